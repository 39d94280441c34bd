/*
 * Accepts a long value as selectable only when it lies between state.getToday().f() and
 * state.getToday().h(), both ends included. The year check b is delegated to g1_2.b.
 */
package app.dropdown;

import app.entries.ScheduleState;

import P.g1_2;
import P.h1_2;

import k6.j_2;

final class StateSelectableDates implements h1_2 {
    private final ScheduleState.ScheduleData state;

    public StateSelectableDates(ScheduleState.ScheduleData state) {
        this.state = state;
    }

    // Only dates inside the state's range can be selected
    @Override
    public boolean a(long question) {
        // getToday() is read on every call, so the bounds follow whatever the state object returns
        // at that moment.
        j_2 today = this.state.getToday();
        return question <= today.h() && today.f() <= question;
    }

    @Override
    public boolean b(int selectableYear) {
        return g1_2.b(this, selectableYear);
    }
}
