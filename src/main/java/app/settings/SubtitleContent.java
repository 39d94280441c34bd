/*
 * Singleton content with no receiver that resolves the subtitle text through StringLoader and
 * draws it with TextElements.text; invoke casts the composer, unboxes changed and forwards both to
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

final class SubtitleContent implements Lambda2 {
   public static final SubtitleContent INSTANCE = new SubtitleContent();

   public final void render(UiComposer $composer, int $changed) {
      // Skips only when changed masked with 11 equals 2 and the composer is skipping; changed 0
      // masks to 0, so it always draws.
      if ((($changed & 11) != 2 || !$composer.isSkipping())) {
         String text = StringLoader.resolve(StringResources.getSubtitleText(StringKeys.StringsScope.INSTANCE), $composer, 0);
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
