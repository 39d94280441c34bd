/*
 * Renders one DateItem as a text row. renderItem picks the text, font size and color from
 * item.isToday(). Today's item gets the label from u_2.g, a comma and the item text, size 26 and
 * the color from q_2.b.a(). Other items get the plain text, size 20 and no color. It then calls
 * showText, which fills defaults for omitted arguments, chains SizeKt.h, BackgroundKt.b and
 * PaddingKt.l onto the modifier, and emits the text in the column that the following calls set up.
 */
package app.dropdown;

import I0.q_2;

import P.G0_2;
import P.L1_2;

import Q0.i_2;
import Q0.y_2;

import Q5.J_2;

import R.B1_2;
import R.K0_2;
import R.U0_2;
import R.W0_2;
import R.j_2;
import R.m_2;
import R.x_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import app.entries.DateItem;

import app.resources.Res;
import app.resources.strings.StringResources;

import d6.a_2;
import d6.p_2;

import e6.s_2;

import k7.u_2;

import v0.G_2;
import v0.w_2;

import x0.g_2;

public abstract class ItemRowKt {
    public static final void renderItem(final DateItem item, Modifier $this$renderItem, m_2 $composer, final int $changed, final int $default) {
        int i;
        $composer = $composer.p(966876509);
        // $default bit 1 marks item as omitted and forces its slot to 6 (4 | 2). Bit 2 marks the
        // modifier as omitted, forces 48 (32 | 16), and later swaps in Modifier.Companion.
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 14) == 0) {
            i = ($composer.O(item) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($default & 2) != 0) {
            i |= 48;
        } else if (($changed & 112) == 0) {
            i |= $composer.O($this$renderItem) ? 32 : 16;
        }
        // Skip when nothing relevant changed since the last composition
        if ((i & 91) == 18 && $composer.s()) {
            $composer.A();
        } else {
            if (($default & 2) != 0) {
                $this$renderItem = Modifier.Companion;
            }
            $composer.e(939853654);
            // Today's entry is prefixed with a label and shown larger and colored
            String finalText = !item.isToday() ? item.getText() : u_2.g(StringResources.getTodayLabel(Res.StringsScope.INSTANCE), $composer, 0) + ", " + item.getText();
            $composer.L();
            // showText's own default is also 20, so only today's size differs from what an omitted
            // fontSize would give.
            long fontSize = y_2.f(item.isToday() ? 26 : 20);
            q_2 color = !item.isToday() ? null : q_2.b.a();
            Modifier $this$showText$iv = $this$renderItem;
            // (i << 6) & 7168 moves the modifier slot from bits 4–6 to bits 10–12, where showText
            // reads its fourth parameter; for example, 32 becomes 2048. Item's slot is dropped
            // because showText gets derived values, not the item.
            showText(finalText, fontSize, color, $this$showText$iv, $composer, (i << 6) & 7168, 0);
        }
        U0_2 $this$updateScope = $composer.x();
        if ($this$updateScope != null) {
            // The captured modifier is the value after defaulting to Modifier.Companion.
            final Modifier modifier = $this$renderItem;
            $this$updateScope.a((composer, i2) ->
                    renderItemWrapper(item, modifier, $changed, $default, (m_2) composer, (Integer) i2));
        }
    }

    /**
     * Ignores i and re-enters renderItem with $tmp2 OR 1 passed through K0_2.a, keeping the
     * original $default.
     */
    private static final J_2 renderItemWrapper(DateItem $tmp0, Modifier $tmp1, int $tmp2, int $tmp3, m_2 composer, int i) {
        renderItem($tmp0, $tmp1, composer, K0_2.a($tmp2 | 1), $tmp3);
        return J_2.a;
    }

    public static final void showText(final String text, long fontSize, q_2 color,
                                      Modifier $this$showText,
                                      m_2 $composer, final int $changed, final int $default) {
        int i;
        $composer = $composer.p(577716950);
        // There are four slots: text (mask 14), fontSize (112), color (896) and modifier (7168).
        // $default bits 1, 2, 4 and 8 force them to 6, 48, 384 and 3072.
        if (($default & 1) != 0) {
            i = $changed | 6;
        } else if (($changed & 14) == 0) {
            i = ($composer.O(text) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        if (($default & 2) != 0) {
            i |= 48;
        } else if (($changed & 112) == 0) {
            i |= $composer.i(fontSize) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            i |= 384;
        } else if (($changed & 896) == 0) {
            i |= $composer.O(color) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            i |= 3072;
        } else if (($changed & 7168) == 0) {
            i |= $composer.O($this$showText) ? 2048 : 1024;
        }
        // 5851 keeps bit 0 and the low two bits of all four slots. It matches 1170 = 2 + 16 + 128
        // + 1024 only when every slot holds its second value and bit 0 is clear.
        if ((i & 5851) == 1170 && $composer.s()) {
            $composer.A();
        } else {
            // Defaults are applied only on the emitting branch; the skip branch leaves the
            // parameters as passed.
            if (($default & 2) != 0) {
                fontSize = y_2.f(20);
            }
            if (($default & 4) != 0) {
                color = null;
            }
            if (($default & 8) != 0) {
                $this$showText = Modifier.Companion;
            }
            Modifier modifier = BackgroundKt.b(SizeKt.h($this$showText, 0.0f, 1, null), G0_2.a.a($composer, G0_2.b).a(), null, 2, null);
            // PaddingKt.l wraps the result of BackgroundKt.b, so padding comes after the
            // background step in the chain. The values are 16, 16, 16 and 8 in PaddingKt.l's
            // argument order.
            Modifier paddings = PaddingKt.l(modifier, i_2.o(16), i_2.o(16), i_2.o(16), i_2.o(8));
            // Column layout holding the text
            $composer.e(-483455358);
            G_2 measurePolicy = x.i_2.a(x.b_2.a.g(), d0.c_2.a.k(), $composer, 0);
            $composer.e(-1323940314);
            int compositeKeyHash = j_2.a($composer, 0);
            x_2 $composer$iv = $composer.D();
            g_2.a_2 from$iv$iv = g_2.t;
            a_2 factory$iv$iv = from$iv$iv.a();
            d6.q_2 materializerOf = w_2.a(paddings);
            if (!($composer.v() instanceof R.f_2)) {
                j_2.c();
            }
            $composer.r();
            if ($composer.m()) {
                $composer.Q(factory$iv$iv);
            } else {
                $composer.F();
            }
            m_2 $this$update$iv$iv = B1_2.a($composer);
            B1_2.b($this$update$iv$iv, measurePolicy, from$iv$iv.c());
            B1_2.b($this$update$iv$iv, $composer$iv, from$iv$iv.e());
            p_2 function2 = from$iv$iv.b();
            // The composite key hash is stored and passed with function2 only when m() is true or
            // the stored value differs, which avoids repeating that work when the hash is
            // unchanged.
            if ($this$update$iv$iv.m() || !s_2.b($this$update$iv$iv.f(), Integer.valueOf(compositeKeyHash))) {
                $this$update$iv$iv.G(Integer.valueOf(compositeKeyHash));
                $this$update$iv$iv.l(Integer.valueOf(compositeKeyHash), function2);
            }
            materializerOf.h(W0_2.a(W0_2.b($composer)), $composer, 0);
            $composer.e(2058660585);
            // The flags keep text's slot as is (i & 14), move fontSize from bits 4–6 to 10–12 (i
            // << 6 & 7168), and move color from bits 7–9 to 16–18 (i << 9 & 458752). This matches
            // L1_2.b's first, fourth and sixth parameters.
            L1_2.b(text, null, 0L, fontSize, null, color, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, (i & 14) | (i << 6 & 7168) | (i << 9 & 458752), 0, 131030);
            // The three L() calls close, in reverse order, the three e(...) groups opened above,
            // with M() between them. Adding or removing one side without the other unbalances the
            // groups.
            $composer.L();
            $composer.M();
            $composer.L();
            $composer.L();
        }
        U0_2 $this$updateScope = $composer.x();
        if ($this$updateScope != null) {
            // The defaulted values are captured, and $default goes along, so a re-run applies the
            // same defaults again.
            final long finalFontSize = fontSize;
            final q_2 finalColor = color;
            final Modifier finalModifier = $this$showText;
            $this$updateScope.a((composer, i2) -> showTextWrapper(text,
                    finalFontSize,
                    finalColor,
                    finalModifier,
                    $changed,
                    $default,
                    (m_2) composer,
                    (Integer) i2));
        }
    }

    /**
     * Ignores i and re-enters showText with $tmp4 OR 1 passed through K0_2.a.
     */
    private static final J_2 showTextWrapper(String $tmp0, long $tmp1, q_2 $tmp2, Modifier $tmp3, int $tmp4, int $tmp5, m_2 composer, int i) {
        showText($tmp0, $tmp1, $tmp2, $tmp3, composer, K0_2.a($tmp4 | 1), $tmp5);
        return J_2.a;
    }
}
