/*
 * Singleton composable body, wrapped by EditorComposables as trailingIconSlot, that passes
 * c_2.a(...) and the composer to v0_2.b unless Compose lets it skip.
 */
package app.editor;

import N.c_2;

import P.v0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class TrailingIconSlot implements Function2 {
    public static final TrailingIconSlot INSTANCE = new TrailingIconSlot();
    @Override
    public Object invoke(Object object, Object object2) {
        invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {
        // Only bits 0, 1 and 3 of n are tested. For example, n = 10 masks to 10, not 2, so the
        // content is emitted even when skipping is on.
        if ((n & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            v0_2.b(c_2.a(J.c_2.b_2.a), null, null, 0L, composer, 48, 12);
        }
    }
}
