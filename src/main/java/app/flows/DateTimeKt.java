/*
 * Builds, converts and formats dates and times. nowDateTime reads TimeKt.now() in the zone from
 * s_2.Companion.a(), toLocalDate cuts a date-time down to a date, and toDateTime rebuilds a
 * date-time from a date and an optional time. today, currentDayOfMonth and formatDate all go
 * through nowDateTime, so each call reads the clock afresh. toEpochMillis goes the other way,
 * turning a date at zero time into a millisecond value in the zone from s_2.Companion.b().
 */
package app.flows;

import A6.k_2;
import A6.l_2;
import A6.o_2;
import A6.q_2;
import A6.s_2;
import A6.t_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateTimeKt {
    public static final q_2 toTimeOrNull(q_2.a_2 companion, Integer hour, Integer minute) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        // Returns null when either hour or minute is null; otherwise the seconds and the remaining
        // field are left at 0.
        return hour == null || minute == null ? null : new q_2(hour.intValue(), minute.intValue(), 0, 0, 12, null);
    }

    public static final String formatDate(l_2 date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // The year is left out for dates in the current year
        String pattern = date.o() == DateTimeKt.today(l_2.Companion).o() ? "d MMMM, EEE" : "d MMMM yyyy, EEE";
        return DateFormatKt.formatLocalDate(date, pattern);
    }

    public static final String formatTime(q_2 time) {
        Intrinsics.checkNotNullParameter(time, "<this>");
        // Both parts are padded through twoDigits, so 9 and 5 give "09:05".
        return DateTimeKt.twoDigits(time.j()) + ":" + DateTimeKt.twoDigits(time.k());
    }

    public static final l_2 dateFromEpochDay(int day) {
        return l_2.Companion.a(day);
    }

    public static final long toEpochMillis(l_2 date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        o_2 dateTime = DateTimeKt.toDateTimeWithDefault$default(date, null, 1, null);
        // The date is taken at zero hour, minute and second, so the result is the start of that
        // date in the zone from s_2.Companion.b().
        return t_2.b(dateTime, s_2.Companion.b()).o();
    }

    public static final l_2 today(l_2.a_2 companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return DateTimeKt.toLocalDate(DateTimeKt.nowDateTime(o_2.Companion));
    }

    public static final o_2 nowDateTime(o_2.a_2 companion) {
        Intrinsics.checkNotNullParameter(companion, "<this>");
        return t_2.c(TimeKt.now(), s_2.Companion.a());
    }

    public static final int currentDayOfMonth() {
        return DateTimeKt.dayOfMonthOf(DateTimeKt.nowDateTime(o_2.Companion));
    }

    public static final int dayOfMonthOf(o_2 dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        return DateTimeKt.toLocalDate(dateTime).r();
    }

    public static final k_2 instantFromMillis(long millis) {
        return k_2.Companion.a(millis);
    }

    public static final l_2 toLocalDate(o_2 dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        // Only m(), k() and j() of the date-time are passed on, so the time of day is dropped.
        return new l_2(dateTime.m(), dateTime.k(), dateTime.j());
    }

    public static final o_2 toDateTime(l_2 date, q_2 time) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // A null time gives 0 for all three time fields, and the seventh field is always 0.
        return new o_2(date.o(), date.l(), date.j(), time != null ? time.j() : 0, time != null ? time.k() : 0, time != null ? time.l() : 0, 0, 64, null);
    }

    public static o_2 toDateTimeWithDefault$default(l_2 date, q_2 time, int mask, Object marker) {
        // Bit 1 of mask replaces any given time with null, so callers passing mask 1 always get
        // the date at zero time.
        if ((mask & 1) != 0) {
            time = null;
        }
        return DateTimeKt.toDateTime(date, time);
    }

    public static final String twoDigits(int value) {
        String text = String.valueOf(value);
        // Only one-character results get a leading 0: 7 becomes "07", while 12, 123 and -5 come
        // back unchanged.
        return text.length() == 1 ? "0" + value : text;
    }
}
