/*
 * Adds four extra amounts to an existing D_2 padding and keeps the sum through the composer. The
 * first and third amounts are added to n_2.g and n_2.f, which read padding with the layout
 * direction from composer.z(w0_2.j()). The second and fourth amounts add to padding.c() and
 * padding.a().
 */
package app.flows;

import androidx.compose.foundation.layout.n_2;
import androidx.compose.ui.platform.w0_2;

import kotlin.jvm.internal.Intrinsics;
import x.D_2;

public abstract class PaddingKt {
    public static final D_2 plusPadding(D_2 padding, float f, float f2, float f3, float f4, R.m_2 composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(padding, "$this$plus");
        composer.e(-277108626);
        // Each set bit in defaults replaces the matching amount with Q0.i_2.o(0): bit 1 for f, 2
        // for f2, 4 for f3 and 8 for f4. For example, defaults 5 zeroes f and f3.
        if ((defaults & 1) != 0) {
            f = Q0.i_2.o(0);
        }
        if ((defaults & 2) != 0) {
            f2 = Q0.i_2.o(0);
        }
        if ((defaults & 4) != 0) {
            f3 = Q0.i_2.o(0);
        }
        if ((defaults & 8) != 0) {
            f4 = Q0.i_2.o(0);
        }
        Q0.v_2 layoutDirection = (Q0.v_2)composer.z(w0_2.j());
        composer.e(-1740706120);
        // The cached value is rebuilt when any input or the layout direction changed
        int invalid = 0;
        // Each input has a three-bit group in changed: padding 0xE, f 0x70, f2 0x380, f3 0x1C00,
        // f4 0xE000. For padding, a group of 0 gives 0^6 = 6, above 4, so the composer compares
        // the value; a group of 4 marks it invalid with no comparison; a group of 2 gives 4 and
        // skips both checks.
        if ((((changed & 0xE) ^ 6) > 4 && composer.O(padding)) || (changed & 6) == 4) {
            invalid = 1;
        }
        if ((((changed & 0x70) ^ 0x30) > 32 && composer.g(f)) || (changed & 0x30) == 32) {
            invalid = 1;
        }
        if ((((changed & 0x380) ^ 0x180) > 256 && composer.g(f2)) || (changed & 0x180) == 256) {
            invalid = 1;
        }
        if ((((changed & 0x1C00) ^ 0xC00) > 2048 && composer.g(f3)) || (changed & 0xC00) == 2048) {
            invalid = 1;
        }
        if ((((changed & 0xE000) ^ 0x6000) > 16384 && composer.g(f4)) || (changed & 0x6000) == 16384) {
            invalid = 1;
        }
        // Layout direction has no bits in changed, so it is compared on every call.
        if (composer.O(layoutDirection)) {
            invalid = 1;
        }
        Object object = composer.f();
        // The sum is recomputed when invalid is set or when f() returns the object from
        // R.m_2.a.a(); otherwise the object from f() is reused.
        if (invalid != 0 || object == R.m_2.a.a()) {
            object = n_2.d(Q0.i_2.o(f + n_2.g(padding, layoutDirection)), Q0.i_2.o(f2 + padding.c()), Q0.i_2.o(f3 + n_2.f(padding, layoutDirection)), Q0.i_2.o(f4 + padding.a()));
            composer.G(object);
        }
        padding = (D_2)object;
        composer.L();
        // Two L() calls pair with the two e() calls above, and both run on every path.
        composer.L();
        return padding;
    }
}
