/*
 * Creates one composable lambda around SingletonContent when the class loads, and getContent hands
 * back that same instance on every call.
 */
package app.imageloading;

import Z.ComposableLambdaKt;

import d6.Function2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   public static Function2 content = ComposableLambdaKt.composableLambdaInstance(1692014411, false, SingletonContent.INSTANCE);

   public final Function2 getContent() {
      return content;
   }
}
