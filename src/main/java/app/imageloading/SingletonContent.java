/*
 * Wraps ContentKt.Content as a two-argument function so that it can be stored and called as a
 * composable lambda; one shared instance is used.
 */
package app.imageloading;

import Q5.Unit;

import R.Composer;

import d6.Function2;

final class SingletonContent implements Function2 {
   public static final SingletonContent INSTANCE = new SingletonContent();

   public final void Content(Composer $composer, int $changed) {
      // Recompose unless nothing changed and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         ContentKt.Content($composer, 0);
      } else {
         $composer.skipToGroupEnd();
      }
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      // The second argument must be a Number carrying the change flags; anything else throws
      // ClassCastException.
      this.Content(composer, ((Number) p2).intValue());
      return Unit.INSTANCE;
   }
}
