package app.flows

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Today in the device's zone as an epoch day (0 is 1970-01-01), despite the name: callers compare
 * it with an entry's epochDay.
 */
fun currentDayOfMonth(): Int = now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toEpochDays().toInt()
