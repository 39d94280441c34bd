/*
 * Small numeric helpers. dpToPx reads a value from composer.z(w0_2.e()) and calls i0 on it with
 * the given number, and intDpToPx widens an int and delegates to dpToPx. The rest guard or convert
 * floats, longs and booleans.
 */
package app.flows;

import androidx.compose.ui.platform.w0_2;

public abstract class DensityUtilsKt {
    public static final float dpToPx(float f, R.m_2 composer, int changed) {
        composer.e(946215999);
        float px = ((Q0.e_2)composer.z(w0_2.e())).i0(f);
        composer.L();
        return px;
    }

    public static final float intDpToPx(int value, R.m_2 composer, int changed) {
        composer.e(1050662482);
        // The changed value passed on is always 0, whatever the caller passed.
        float f = DensityUtilsKt.dpToPx((float)value, composer, 0);
        composer.L();
        return f;
    }

    public static final boolean isNonZero(long l) {
        return l != 0L;
    }

    public static final float finiteOrDefault(float value, float fallback) {
        // Both infinities and NaN fall back, so finiteOrDefault(1f/0f, 2f) gives 2f, while any
        // finite value is returned as is.
        return Float.isInfinite(value) || Float.isNaN(value) ? fallback : value;
    }

    public static float finiteOrZero$default(float value, float fallback, int mask, Object marker) {
        // Bit 1 of mask sets the fallback to 0, so non-finite values become 0f.
        if ((mask & 1) != 0) {
            fallback = 0.0f;
        }
        return DensityUtilsKt.finiteOrDefault(value, fallback);
    }

    public static final long boolToLong(boolean flag) {
        return flag ? 1L : 0L;
    }
}
