/*
 * Date and time helpers for the day list. They format dates and times for display and convert
 * dates to epoch milliseconds or epoch days. today, nowDateTime and currentEpochDay all read the
 * current instant from now() and place it in the device's current zone. toEpochMillis uses UTC
 * instead.
 */
@file:JvmName("DateTimeKt")

package app.flows

import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

/** Day-list date helpers. */
fun formatDate(date: LocalDate): String {
    // The year is left out for dates in the current year
    val pattern = if (date.year == today().year) "d MMMM, EEE" else "d MMMM yyyy, EEE"
    // Month and weekday names follow the default locale, so the same date prints differently per
    // device language.
    return DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(date.toJavaLocalDate())
}

// Both parts are padded to two digits, e.g. 9 and 5 give "09:05".
fun formatTime(time: LocalTime): String = twoDigits(time.hour) + ":" + twoDigits(time.minute)

// The date at midnight UTC, in epoch milliseconds (the date picker's scale).
fun toEpochMillis(date: LocalDate): Long = date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()

/**
 * This date comes from the device's zone. Near midnight it can differ from the UTC date that
 * toEpochMillis assumes.
 */
fun today(): LocalDate = nowDateTime().date

fun nowDateTime(): LocalDateTime = now().toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Today in the device's zone as an epoch day (0 is 1970-01-01): callers compare
 * it with an entry's epochDay.
 */
fun currentEpochDay(): Int = epochDayOf(nowDateTime())

/**
 * Dates before 1970-01-01 give negative days.
 */
fun epochDayOf(dateTime: LocalDateTime): Int = dateTime.date.toEpochDays().toInt()

/**
 * Only one-character strings get a leading zero, so -5 stays "-5" and 123 stays "123".
 */
fun twoDigits(value: Int): String {
    val text = value.toString()
    return if (text.length == 1) "0$value" else text
}
