/*
 * Two static helpers: provideContext fetches the Android Context registered in the global Koin
 * container, and awaitNothing returns Unit at once, ignoring its scope and continuation.
 */
package app.firebase;

import org.koin.java.KoinJavaComponent;

import android.content.Context;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import scope.Scope;

public abstract class FirebaseModulesKt {
    public static final Object provideContext() {
        return KoinJavaComponent.get(Context.class);
    }

    public static final Object awaitNothing(final Scope scope, final Continuation continuation) {
        return Unit.INSTANCE;
    }
}
