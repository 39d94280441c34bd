/*
 * Singleton row-scoped content that resolves the secondary button label through StringLoader and
 * draws it with TextElements.text; invoke is the untyped Lambda3 entry point, which casts the
 * receiver, the composer and the boxed changed value before calling render.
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

final class SecondaryButtonContent implements Lambda3 {
   public static final SecondaryButtonContent INSTANCE = new SecondaryButtonContent();

   public final void render(RowContentScope $this$Button, UiComposer $composer, int $changed) {
      Preconditions.checkNotNullParameter($this$Button, "$this$Button");

      // Skips only when changed & 81 is 16 and the composer is skipping; changed 1 masks to 1, so
      // it draws.
      if ((($changed & 81) != 16 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getSecondaryButtonLabel(StringKeys.StringsScope.INSTANCE), $composer, 0);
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
