/*
 * Formats dates as text. formatLocalDate turns a date into a date-time through DateTimeKt and
 * passes it to formatDateTime. formatDateTime converts that date-time to a k_2 value in the zone
 * from s_2.Companion.b() and formats its o() value with the pattern through m7.l_2.
 */
package app.flows;

import A6.k_2;
import A6.l_2;
import A6.o_2;
import A6.s_2;
import A6.t_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormatKt {
    public static final String formatLocalDate(l_2 date, String pattern) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Passing mask 1 makes the default helper drop the time, so the date is formatted with
        // hour, minute and second all zero.
        return DateFormatKt.formatDateTime(DateTimeKt.toDateTimeWithDefault$default(date, null, 1, null), pattern);
    }

    public static final String formatDateTime(o_2 dateTime, String pattern) {
        Intrinsics.checkNotNullParameter(dateTime, "<this>");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        k_2 timestamp = t_2.b(dateTime, s_2.Companion.b());
        String formatted = new m7.l_2(timestamp.o(), m7.f_2.b).l(pattern);
        // Fails fast if the formatter gives back null instead of text.
        Intrinsics.checkNotNullExpressionValue(formatted, "toString(...)");
        return formatted;
    }
}
