/*
 * Singleton content for a text-button row scope that resolves the link label through StringLoader
 * and draws it with TextElements.text; invoke is the untyped Lambda3 entry point, which casts all
 * three arguments and calls render.
 */
package app.settings;

import material.TextElements;

import runtime.UiComposer;

import app.resources.strings.StringKeys;
import app.resources.strings.StringResources;

import checks.Preconditions;

import core.UnitValue;

import functions.Lambda3;

import layout.RowContentScope;

import localization.StringLoader;

final class LinkContent implements Lambda3 {
   public static final LinkContent INSTANCE = new LinkContent();

   public final void render(RowContentScope $this$TextButton, UiComposer $composer, int $changed) {
      Preconditions.checkNotNullParameter($this$TextButton, "$this$TextButton");

      // Skips only when changed & 81 is 16 and the composer is skipping; changed 80 masks to 80,
      // so it draws.
      if ((($changed & 81) != 16 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getLinkLabel(StringKeys.StringsScope.INSTANCE), $composer, 0);
         TextElements.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
      } else {
         $composer.skipToEnd();
      }
   }

   @Override
   public Object invoke(Object receiver, Object composer, Object changed) {
      this.render((RowContentScope)receiver, (UiComposer)composer, ((Number)changed).intValue());
      return UnitValue.INSTANCE;
   }
}
