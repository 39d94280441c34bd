/*
 * Draws a row of count round dots, the first filled of them at full opacity and the rest at half,
 * all in the colour chosen by active. drawDotRow lays out the row and calls drawDot once per dot.
 * Both functions fold changed and defaults into a dirty mask and skip the body when every slot
 * reads unchanged. Each ends by giving the scope from x() a lambda that calls it again with the
 * caller's arguments.
 */
package app.keypad;

import D.g_2;

import Q0.i_2;

import Q5.J_2;

import R.B1_2;
import R.K0_2;
import R.U0_2;
import R.W0_2;
import R.f_2;
import R.j_2;
import R.m_2;
import R.w1_2;
import R.x_2;

import androidx.compose.foundation.layout.q_2;

import e6.s_2;

import g0.k_2;

import j0.r0_2;

import s.c_2;

import v0.G_2;

import x.K_2;
import x.N_2;
import x.b_2;

/**
 * Row of round dots: the first filled ones get full opacity, the rest half, and active sets the
 * color of all of them.
 */
public abstract class PinDots {

    /**
     * The dot size and the row spacing of 10 both go through i_2.o, so they share units.
     */
    private static final float dotSize = i_2.o(14);
    /**
     * Both colours come from the same call with 0.7 as the second argument and differ only in the
     * base value, r0_2.b.i() or r0_2.b.f().
     */
    private static final long idleColor = r0_2.s(r0_2.b.i(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);
    private static final long activeColor = r0_2.s(r0_2.b.f(), 0.7F, 0.0F, 0.0F, 0.0F, 14, null);

    /**
     * Draws one dot. changed holds three bits per parameter (enabled bits 0-2, active 3-5,
     * modifier 6-8). Bits 1, 2 and 4 of defaults mark a parameter left at its default.
     */
    private static final void drawDot(final boolean enabled, final boolean active, androidx.compose.ui.d_2 modifier, m_2 composer, final int changed, final int defaults) {
        int dirty;
        final androidx.compose.ui.d_2 resolvedModifier;
        m_2 restartComposer = composer.p(-1428469905);
        // Compose changed-flags: mark each parameter as default, changed or unchanged
        if ((defaults & 1) != 0) {
            // Each parameter slot ends as 6 when left at its default, as 4 or 2 by what
            // restartComposer.c returns when the caller's slot is 0, or else as the caller's own
            // bits; this slot is mask 14.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.c(enabled) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int activeDefault = defaults & 2;
        if (activeDefault != 0) {
            // The same values one slot up: 48, 32 and 16 are 6, 4 and 2 shifted left by 3.
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.c(active) ? 32 : 16;
        }
        // Kept in a variable because the body reuses it to pick the default modifier; 384, 256 and
        // 128 below are 6, 4 and 2 shifted left by 6.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.O(modifier) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged value in all three slots. The body is skipped only
        // then, and only when the composer check also passes.
        if ((dirty & 731) != 146 || !restartComposer.s()) {
            // Mask 731 keeps bit 0 and the lowest and highest bit of each three-bit slot. A
            // default slot (6) therefore reads like an unchanged one (2), and a changed slot (4)
            // does not. Example: a changed enabled gives 4 + 16 + 128 = 148, and 148 & 731 = 144,
            // not 146, so the body runs.
            androidx.compose.ui.d_2 baseModifier = modifierDefault != 0 ? androidx.compose.ui.d_2.a_5 : modifier;
            // A disabled dot targets 0.5 opacity. Color follows active, so both parameters must
            // stay in the dirty bits.
            w1_2 alphaState = c_2.d(enabled ? 1.0f : 0.5f, null, 0.0f, null, null, restartComposer, 0, 30);
            w1_2 colorState = r.w_2.a(active ? activeColor : idleColor, null, null, null, restartComposer, 0, 14);
            androidx.compose.ui.d_2 dotModifier = g0.e_2.a(q_2.p(k_2.a(baseModifier, alphaOf(alphaState)), dotSize), g_2.e());
            long color = colorOf(colorState);
            androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.b(dotModifier, color, null, 2, null), restartComposer, 0);
            resolvedModifier = baseModifier;
        } else {
            // In the skipped branch the modifier is kept as passed, null included. A null from
            // drawDotRow comes with defaults 4, which the restart repeats, so it is swapped for
            // the default again there.
            restartComposer.A();
            resolvedModifier = modifier;
        }
        // The lambda captures changed and defaults, not dirty, so a restart works out every slot
        // afresh.
        U0_2 scope = restartComposer.x();
        if (scope != null) {
            // The restart callback repeats the call with the same arguments, passing changed | 1
            // through K0_2.a.
            scope.a((nextComposer, nextChanged) -> drawDotUpdate(enabled, active, resolvedModifier, changed, defaults, (m_2) nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Throws ClassCastException unless the state holds a Number; colorOf likewise needs an r0_2.
     */
    private static final float alphaOf(w1_2 state) {
        return ((Number) state.getValue_2()).floatValue();
    }

    private static final long colorOf(w1_2 state) {
        return ((r0_2) state.getValue_2()).C();
    }

    /**
     * ignored is the int the scope supplies; the call uses changed with bit 0 set instead.
     */
    private static final J_2 drawDotUpdate(boolean enabled, boolean active, androidx.compose.ui.d_2 modifier, int changed, int defaults, m_2 composer, int ignored) {
        drawDot(enabled, active, modifier, composer, K0_2.a(changed | 1), defaults);
        return J_2.a;
    }

    /**
     * Draws count dots spaced 10 apart. changed slots hold count, filled, active and modifier.
     * Bits 1, 2, 4 and 8 of defaults mark parameters left at their default.
     */
    public static final void drawDotRow(final int count, final int filled, final boolean active, androidx.compose.ui.d_2 modifier, m_2 composer, final int changed, final int defaults) {
        int dirty;
        final androidx.compose.ui.d_2 resolvedModifier;
        m_2 restartComposer = composer.p(1754067336);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            // count and filled are ints, so their slots come from h rather than c, which is used
            // for active and for drawDot's booleans.
            dirty = (changed & 14) == 0 ? changed | (restartComposer.h(count) ? 4 : 2) : changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.h(filled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.c(active) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            // Slot four, the modifier: 3072, 2048 and 1024 are 6, 4 and 2 shifted left by 9.
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.O(modifier) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024: every slot reads unchanged.
        if ((dirty & 5851) != 1170 || !restartComposer.s()) {
            // Mask 5851 applies the same rule to four slots plus bit 0. Example: a changed filled
            // gives 2 + 32 + 128 + 1024 = 1186, and 1186 & 5851 = 1154, not 1170, so the row is
            // drawn again.
            androidx.compose.ui.d_2 baseModifier = (defaults & 8) != 0 ? androidx.compose.ui.d_2.a_5 : modifier;
            b_2.e_2 arrangement = b_2.a.n(i_2.o(10));
            restartComposer.e(693286680);
            G_2 measurePolicy = K_2.a(arrangement, d0.c_2.a.l(), restartComposer, 6);
            restartComposer.e(-1323940314);
            int compositeKeyHash = j_2.a(restartComposer, 0);
            x_2 localMap = restartComposer.D();
            x0.g_2.a_2 uiNode = x0.g_2.t;
            d6.a_2 nodeConstructor = uiNode.a();
            d6.q_2 materializer = v0.w_2.a(baseModifier);
            if (!(restartComposer.v() instanceof f_2)) {
                j_2.c();
            }
            restartComposer.r();
            if (restartComposer.m()) {
                restartComposer.Q(nodeConstructor);
            } else {
                restartComposer.F();
            }
            m_2 updater = B1_2.a(restartComposer);
            B1_2.b(updater, measurePolicy, uiNode.c());
            B1_2.b(updater, localMap, uiNode.e());
            d6.p_2 setHash = uiNode.b();
            // Stores the key hash only for a new node or when the stored value differs.
            if (updater.m() || !s_2.b(updater.f(), compositeKeyHash)) {
                updater.G(compositeKeyHash);
                updater.l(compositeKeyHash, setHash);
            }
            materializer.h(W0_2.a(W0_2.b(restartComposer)), restartComposer, 0);
            restartComposer.e(2058660585);
            N_2 rowScope = N_2.a;
            restartComposer.e(160589730);
            // With count 4 and filled 2, index 0 and 1 pass index + 1 <= filled, and index 2 and 3
            // do not.
            int index = 0;
            // The first "filled" dots are shown fully opaque
            while (index < count) {
                // (dirty >> 3) & 112 moves active's slot (bits 6-8) down to drawDot's active slot.
                // Enabled gets 0, so it is checked each time. Defaults 4 swaps the null modifier
                // for the default. filled <= 0 enables none, filled >= count enables all, and
                // count <= 0 draws nothing.
                drawDot(index + 1 <= filled, active, null, restartComposer, (dirty >> 3) & 112, 4);
                index++;
            }
            // These calls close the groups opened above, innermost first. Keep the count and order
            // matched.
            restartComposer.L();
            restartComposer.L();
            restartComposer.M();
            restartComposer.L();
            restartComposer.L();
            resolvedModifier = baseModifier;
        } else {
            restartComposer.A();
            resolvedModifier = modifier;
        }
        // Same restart pattern as drawDot, capturing count, filled, active and the resolved
        // modifier with the caller's changed and defaults.
        U0_2 scope = restartComposer.x();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> drawDotRowUpdate(count, filled, active, resolvedModifier, changed, defaults, (m_2) nextComposer, (Integer) nextChanged));
        }
    }

    private static final J_2 drawDotRowUpdate(int count, int filled, boolean active, androidx.compose.ui.d_2 modifier, int changed, int defaults, m_2 composer, int ignored) {
        drawDotRow(count, filled, active, modifier, composer, K0_2.a(changed | 1), defaults);
        return J_2.a;
    }
}
