/*
 * Singleton content for a text-button row scope that resolves the secondary text-button label
 * through StringLoader and draws it with TextElements.text; invoke casts its three untyped
 * arguments and calls render.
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

final class SecondaryTextButtonContent implements Lambda3 {
   public static final SecondaryTextButtonContent INSTANCE = new SecondaryTextButtonContent();

   public final void render(RowContentScope $this$TextButton, UiComposer $composer, int $changed) {
      Preconditions.checkNotNullParameter($this$TextButton, "$this$TextButton");

      // Bits outside the mask are ignored: changed 48 masks to 16, so a skipping composer skips,
      // while changed 0 always draws.
      if ((($changed & 81) != 16 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getSecondaryTextButtonLabel(StringKeys.StringsScope.INSTANCE), $composer, 0);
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
