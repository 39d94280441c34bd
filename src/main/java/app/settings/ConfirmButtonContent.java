/*
 * Singleton row-scoped content that resolves the confirm button label through StringLoader and
 * draws it with TextElements.text; invoke is the untyped Lambda3 entry point, which casts its
 * arguments and forwards them to render.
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

final class ConfirmButtonContent implements Lambda3 {
   public static final ConfirmButtonContent INSTANCE = new ConfirmButtonContent();

   public final void render(RowContentScope $this$Button, UiComposer $composer, int $changed) {
      Preconditions.checkNotNullParameter($this$Button, "$this$Button");

      // Skips only when changed masked with 81 equals 16 and the composer is skipping: changed 16
      // with isSkipping true skips, and changed 0 always draws.
      if ((($changed & 81) != 16 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getConfirmButtonLabel(StringKeys.StringsScope.INSTANCE), $composer, 0);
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
