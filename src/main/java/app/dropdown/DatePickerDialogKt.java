/*
 * Shows a date-picker dialog for a schedule. showDatePickerDialog builds a StateSelectableDates
 * rule from the given state and creates a picker state from it and state.getRows(). It then hands
 * U_2.a the onDismiss callback plus three lambdas: the confirm button, the dismiss button and the
 * picker body. Confirm turns the picked value into an instant, or falls back to TimeKt.now(), and
 * passes it to onSelect. A lambda registered on the scope from $composer.x() re-enters the method
 * through showDatePickerDialogWrapper with the same arguments.
 */
package app.dropdown;

import app.entries.ScheduleState;

import P.U_2;
import P.Y_2;
import P.Z_2;

import Q5.J_2;

import R.K0_2;
import R.U0_2;
import R.m_2;

import app.flows.DateTimeKt;
import app.flows.TimeKt;

import d6.a_2;
import d6.l_2;
import d6.p_2;
import d6.q_2;

public abstract class DatePickerDialogKt {
    public static final void showDatePickerDialog(final ScheduleState.ScheduleData state, final a_2 onDismiss, final l_2 onSelect,
                                                  m_2 $composer, final int $changed) {
        int i;
        $composer = $composer.p(1274546232);
        // Each parameter owns three bits of i: state uses mask 14 (bits 1–3), onDismiss uses 112
        // (bits 4–6) and onSelect uses 896 (bits 7–9). A slot the caller left empty gets the first
        // value (4, 32, 256) when the check on $composer returns true, otherwise the second (2,
        // 16, 128).
        if (($changed & 14) == 0) {
            i = $changed | ($composer.O(state) ? 4 : 2);
        } else {
            i = $changed;
        }
        if (($changed & 112) == 0) {
            i |= $composer.k(onDismiss) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            i |= $composer.k(onSelect) ? 256 : 128;
        }
        // 731 keeps bit 0 and the low two bits of each slot. It equals 146 (2 + 16 + 128) only
        // when all three slots hold the second value and bit 0 is clear, so a $changed with bit 0
        // set always reaches the else branch.
        if ((i & 731) == 146 && $composer.s()) {
            $composer.A();
        } else {
            // Remembered selectable-dates rule, recreated when the state changes
            $composer.e(1273098854);
            // The rule is rebuilt and stored through G only when state's slot took the first value
            // (4), or when the stored value equals m_2.a.a(). Otherwise the object returned by f()
            // is reused.
            boolean invalid$iv = (i & 14) == 4;
            Object it$iv = $composer.f();
            if (invalid$iv || it$iv == m_2.a.a()) {
                it$iv = new StateSelectableDates(state);
                $composer.G(it$iv);
            }
            final StateSelectableDates obj = (StateSelectableDates) it$iv;
            $composer.L();
            // datePickerState is captured by both the confirm lambda and the body lambda, so the
            // value the body shows and the value confirm reads come from one object.
            final Z_2 datePickerState = Y_2.K(null, null, state.getRows(), 0, obj, $composer, 512, 11);
            U_2.a(onDismiss,
                    Z.c_2.b($composer, -541194550, true, new p_2() {

                        // Passes the picked date, or the current time when nothing is picked
                        private static final J_2 onConfirm(Z_2 $datePickerState, l_2 $onSelect) {
                            // Example: if f() returns 86400000L, onSelect gets
                            // DateTimeKt.instantFromMillis(86400000L); if it returns null,
                            // onSelect gets TimeKt.now().
                            Long it = $datePickerState.f();
                            $onSelect.invoke(it != null ? DateTimeKt.instantFromMillis(it.longValue()) : TimeKt.now());
                            return J_2.a;
                        }

                        public final void confirmButton(m_2 composer, int $changed) {
                            if (($changed & 11) == 2 && composer.s()) {
                                composer.A();
                                return;
                            }
                            composer.e(-262511148);
                            // Both checks are OR-ed, so a change in either datePickerState or
                            // onSelect, or an empty stored value, creates a new confirm lambda.
                            // Otherwise the stored a_2 is reused.
                            boolean invalid$iv$iv = (composer.O(datePickerState)) | (composer.O(onSelect));
                            Object it$iv$iv = composer.f();
                            if (invalid$iv$iv || it$iv$iv == m_2.a.a()) {
                                it$iv$iv = (a_2) () -> onConfirm(datePickerState, onSelect);
                                composer.G(it$iv$iv);
                            }
                            a_2 function0 = (a_2) it$iv$iv;
                            composer.L();
                            P.p_2.b(function0, null, false, null, null, null, null,
                                    null,
                                    null, DatePickerButtonLabels.INSTANCE.getConfirmLabel(), composer, 805306368, 510);
                        }

                        @Override
                        public Object invoke(Object o1, Object o2) {
                            confirmButton((m_2) o1, ((Number) o2).intValue());
                            return J_2.a;
                        }
                    }),
                    null,
                    Z.c_2.b($composer, -471546676, true, new p_2() {
                        public final void dismissButton(m_2 composer, int $changed) {
                            if (($changed & 11) == 2 && composer.s()) {
                                composer.A();
                                return;
                            }
                            // Dismiss passes onDismiss itself, the same object given as U_2.a's
                            // first argument.
                            P.p_2.b(onDismiss, null, false, null, null, null, null, null, null, DatePickerButtonLabels.INSTANCE.getDismissLabel(), composer, 805306368, 510);
                        }

                        @Override
                        public Object invoke(Object o1, Object o2) {
                            dismissButton((m_2) o1, ((Number) o2).intValue());
                            return J_2.a;
                        }
                    }),
                    null,
                    0.0f,
                    null,
                    null,
                    Z.c_2.b($composer, 542142305, true, new q_2() {

                        public final void content(x.k_2 $this$DatePickerDialog, m_2 composer, int $changed) {
                            // 81 keeps bit 0 and the low two bits of the second and third slots;
                            // 16 is the value that lets the body be skipped.
                            if (($changed & 81) == 16 && composer.s()) {
                                composer.A();
                            } else {
                                Y_2.b(datePickerState, null, null, null, null, false, null, composer, 0, 126);
                            }
                        }

                        @Override
                        public Object h(Object o1, Object o2, Object o3) {
                            content((x.k_2) o1, (m_2) o2, ((Number) o3).intValue());
                            return J_2.a;
                        }
                    }),
                    $composer,
                    (i >> 3 & 14) | 100666416, 244);
        }
        // The re-run lambda is registered only when x() is non-null. It captures the original
        // $changed, not the computed i.
        U0_2 $this$updateScope = $composer.x();
        if ($this$updateScope != null) {
            $this$updateScope.a((composer, i2) -> showDatePickerDialogWrapper(state, onDismiss, onSelect, $changed, (m_2) composer, (Integer) i2));
        }
    }

    /**
     * Ignores the incoming int i and passes $tmp3 with bit 0 set through K0_2.a as the new
     * $changed.
     */
    private static final J_2 showDatePickerDialogWrapper(ScheduleState.ScheduleData $tmp0, a_2 $tmp1, l_2 $tmp2, int $tmp3, m_2 composer, int i) {
        showDatePickerDialog($tmp0, $tmp1, $tmp2, composer, K0_2.a($tmp3 | 1));
        return J_2.a;
    }
}
