/*
 * Computes calculation(key) and keeps the result through the composer. calculation runs again only
 * when the key counts as changed or when f() returns R.m_2.a.a().
 */
package app.flows;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class RememberKt {
    public static final Object rememberDerived(Object key, Function1 calculation, R.m_2 composer, int changed) {
        boolean keyChanged;
        Intrinsics.checkNotNullParameter(calculation, "calculation");
        composer.e(-1339192469);
        composer.e(40495742);
        // When changed & 0xE is 0, mask is 6 and the key is compared through O. When it is 4, mask
        // is 2, no comparison runs, and invalid becomes true from the check below.
        int mask = (changed & 0xE) ^ 6;
        boolean invalid = true;
        keyChanged = mask > 4 && composer.O(key);
        if (!keyChanged) {
            invalid = (changed & 6) == 4;
        }
        Object value = composer.f();
        if (invalid || value == R.m_2.a.a()) {
            // calculation receives the key itself, and its result, null included, is passed to G.
            value = calculation.invoke(key);
            composer.G(value);
        }
        composer.L();
        composer.L();
        return value;
    }
}
