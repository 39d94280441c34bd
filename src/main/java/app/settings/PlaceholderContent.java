/*
 * Singleton content whose text comes from SettingsTexts.placeholderText rather than from a
 * StringLoader lookup; invoke unboxes changed and forwards to render.
 */
package app.settings;

import material.TextElements;

import runtime.UiComposer;

import core.UnitValue;

import functions.Lambda2;

final class PlaceholderContent implements Lambda2 {
   public static final PlaceholderContent INSTANCE = new PlaceholderContent();

   public final void render(UiComposer $composer, int $changed) {
      // Changed 2 masks to 2, so drawing is skipped only if the composer is skipping; any other
      // masked value draws.
      if ((($changed & 11) != 2 || !$composer.isSkipping())) {
         String text = SettingsTexts.INSTANCE.placeholderText($composer, 6);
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
