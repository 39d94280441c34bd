/*
 * Runs an optional callback on the value from editorHost.a().c(), then makes up to three calls on
 * editorHost.b() depending on that value afterwards. With a null callback, editorHost comes back
 * untouched.
 */
package G7;

import A7.e_2;

import D7.d_2;

import java.util.Collection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class a_2 {
    public static final e_2 a(e_2 editorHost, Function1 preferencesStore) {
        Intrinsics.checkNotNullParameter(editorHost, "<this>");
        if (preferencesStore != null) {
            A7.a_2 draft = editorHost.a().c();
            I7.a_2 snapshot = draft.c();
            preferencesStore.invoke(draft);
            // draft.c() is captured before the callback runs, so f is called only when the
            // callback left a value unequal by equals.
            if (!Intrinsics.areEqual(draft.c(), snapshot)) {
                editorHost.b().f(editorHost.a());
            }
            if (!((Collection)draft.e()).isEmpty()) {
                editorHost.b().g(editorHost.a());
            }
            // The instanceof test guards the cast, so i is reached only when draft.f() is true and
            // editorHost.a() is a d_2.
            if (draft.f() && editorHost.a() instanceof d_2) {
                editorHost.b().i((d_2)editorHost.a());
            }
            return editorHost;
        }
        return editorHost;
    }
}
