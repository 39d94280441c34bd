/*
 * Singleton composable body, wrapped by EditorComposables as actionIconSlot, that emits content by
 * passing r_2.a(...) and the composer to v0_2.b unless Compose lets it skip.
 */
package app.editor;

import N.r_2;

import P.v0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class ActionIconSlot implements Function2 {
    public static final ActionIconSlot INSTANCE = new ActionIconSlot();
    @Override
    public Object invoke(Object object, Object object2) {
        invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {
        // 0xB keeps bits 0, 1 and 3 of n. With n = 2 and skipping on, the group is skipped; n = 3
        // gives 3 & 11 = 3, so it emits.
        if ((n & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            v0_2.b(r_2.a(J.c_2.b_2.a), null, null, 0L, composer, 48, 12);
        }
    }
}
