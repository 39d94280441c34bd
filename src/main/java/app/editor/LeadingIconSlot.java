/*
 * Singleton composable body, wrapped by EditorComposables as leadingIconSlot, that passes
 * g_2.a(...) and the composer to v0_2.b unless Compose lets it skip.
 */
package app.editor;

import N.g_2;

import P.v0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

final class LeadingIconSlot implements Function2 {
    public static final LeadingIconSlot INSTANCE = new LeadingIconSlot();
    @Override
    public Object invoke(Object object, Object object2) {
        invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int n) {
        // Masking with 0xB keeps bits 0, 1 and 3. A result of 2 with skipping on jumps to the
        // group end; n = 7 gives 3, so it emits.
        if ((n & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            v0_2.b(g_2.a(J.c_2.b_2.a), null, null, 0L, composer, 48, 12);
        }
    }
}
