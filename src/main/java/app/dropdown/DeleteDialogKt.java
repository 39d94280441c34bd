/*
 * Shows a delete-confirmation dialog through g_2.a. The caller passes the item text and two
 * callbacks: onDelete is wired to the confirm button, and onDismiss is wired to both the dismiss
 * button and g_2.a's first argument. The title and button labels come from ButtonLabels. The body
 * text joins the string from u_2.g for the delete prompt, the text passed through TextKt.truncate
 * with 20, and a trailing question mark. The same three-slot $changed bookkeeping as in
 * showDatePickerDialog decides between emitting and skipping, and a scope lambda re-enters through
 * showDeleteDialogWrapper.
 */
package app.dropdown;

import P.L1_2;
import P.g_2;

import Q5.J_2;

import R.K0_2;
import R.U0_2;
import R.m_2;

import app.resources.Res;
import app.resources.strings.StringResources;

import d6.a_2;
import d6.p_2;

import k7.u_2;

import app.flows.TextKt;

public abstract class DeleteDialogKt {
    public static final void showDeleteDialog(final String text, final a_2 onDismiss, final a_2 onDelete, m_2 $composer, final int $changed) {
        int i;
        $composer = $composer.p(2038431980);
        // The slots are text (mask 14), onDismiss (112) and onDelete (896). An empty slot is set
        // to 4, 32 or 256 when the check returns true, otherwise to 2, 16 or 128.
        if (($changed & 14) == 0) {
            i = $changed | ($composer.O(text) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 112) == 0) {
            i |= $composer.k(onDismiss) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            i |= $composer.k(onDelete) ? 256 : 128;
        }
        // 146 = 2 + 16 + 128. The skip branch needs every slot at its second value and bit 0 of i
        // clear.
        if ((i & 731) == 146 && $composer.s()) {
            $composer.A();
        } else {
            g_2.a(onDismiss,
                    Z.c_2.b($composer, -737491036, true, new p_2() {
                        public final void confirmButton(m_2 composer2, int $changed) {
                            if (($changed & 11) == 2 && composer2.s()) {
                                composer2.A();
                                return;
                            }
                            // Confirm calls onDelete directly; this dialog does not also call
                            // onDismiss on that path.
                            P.p_2.b(onDelete,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ButtonLabels.INSTANCE.getConfirmLabel(),
                                    composer2,
                                    805306368,
                                    510);
                        }

                        @Override
                        public Object invoke(Object o1, Object o2) {
                            confirmButton((m_2) o1, ((Number) o2).intValue());
                            return J_2.a;
                        }
                    }),
                    null,
                    Z.c_2.b($composer, -1277920542, true, new p_2() {
                        public final void dismissButton(m_2 composer2, int $changed) {
                            if (($changed & 11) == 2 && composer2.s()) {
                                composer2.A();
                                return;
                            }
                            P.p_2.b(onDismiss,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ButtonLabels.INSTANCE.getDismissLabel(),
                                    composer2,
                                    805306368,
                                    510);
                        }

                        @Override
                        public Object invoke(Object o1, Object o2) {
                            dismissButton((m_2) o1, ((Number) o2).intValue());
                            return J_2.a;
                        }
                    }),
                    null,
                    ButtonLabels.INSTANCE.getTitle(),
                    Z.c_2.b($composer, 58918847, true, new p_2() {
                        // Question text with the item's text shortened to 20 characters
                        public final void text(m_2 composer2, int $changed) {
                            // This test is the negation of the other bodies' skip test: the text
                            // is emitted unless ($changed & 11) == 2 and s() is true. The built
                            // string always ends with "? ", a space after the question mark.
                            if (($changed & 11) != 2 || !composer2.s()) {
                                // Only text is shortened; the prompt string from u_2.g is used in
                                // full, and a single space separates it from the truncated text.
                                L1_2.b(u_2.g(StringResources.getDeletePrompt(Res.StringsScope.INSTANCE), composer2, 0) + " " + TextKt.truncate(text, 20) + "? ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                            } else {
                                composer2.A();
                            }
                        }

                        @Override
                        public Object invoke(Object o1, Object o2) {
                            text((m_2) o1, ((Number) o2).intValue());
                            return J_2.a;
                        }
                    }),
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    0.0f,
                    null,
                    $composer,
                    (i >> 3 & 14) | 1772592, 0, 16276);
        }
        // x() may be null. The lambda keeps the caller's $changed so each re-run starts from the
        // original flags.
        U0_2 $this$updateScope = $composer.x();
        if ($this$updateScope != null) {
            $this$updateScope.a((composer, i2) -> showDeleteDialogWrapper(text, onDismiss, onDelete, $changed, (m_2) composer, (Integer) i2));
        }
    }

    /**
     * Ignores i and passes $tmp3 with bit 0 set through K0_2.a as the new $changed.
     */
    private static final J_2 showDeleteDialogWrapper(String $tmp0, a_2 $tmp1, a_2 $tmp2, int $tmp3, m_2 composer, int i) {
        showDeleteDialog($tmp0, $tmp1, $tmp2, composer, K0_2.a($tmp3 | 1));
        return J_2.a;
    }
}
