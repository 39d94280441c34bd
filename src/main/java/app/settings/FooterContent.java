/*
 * Singleton content with no receiver that resolves the footer text through StringLoader and draws
 * it with TextElements.text; invoke casts the composer, unboxes changed and forwards both to
 * render.
 */
package app.settings;

import material.TextElements;

import runtime.UiComposer;

import app.resources.strings.StringKeys;
import app.resources.strings.StringResources;

import core.UnitValue;

import functions.Lambda2;

import localization.StringLoader;

final class FooterContent implements Lambda2 {
   public static final FooterContent INSTANCE = new FooterContent();

   public final void render(UiComposer $composer, int $changed) {
      // Skips only when changed masked with 11 equals 2 while the composer is skipping; changed 3
      // masks to 3, so it draws.
      if ((($changed & 11) != 2 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getFooterText(StringKeys.StringsScope.INSTANCE), $composer, 0);
         TextElements.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
      } else {
         $composer.skipToEnd();
      }
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.render((UiComposer)composer, ((Number)changed).intValue());
      return UnitValue.INSTANCE;
   }
}
