/*
 * A list header row for one date. It holds the formatted text, the epoch day and whether that day
 * is today, with equality and printing made to match these fields.
 */
package app.entries

import app.flows.currentEpochDay
import app.flows.formatDate
import kotlinx.datetime.LocalDate

/**
 * All derived fields are fixed at construction. today does not change if the value from
 * DateTimeKt changes while this item lives. copy builds a new item and so recomputes it.
 */
data class DateItem(val date: LocalDate) {
    val text: String = formatDate(date)
    val epochDay: Int = date.toEpochDays().toInt()
    val isToday: Boolean = currentEpochDay() == epochDay

    // label and text always hold the same string.
    val label: String = text
    /**
     * A fixed tag, the same for every DateItem.
     */
    val type: String = "DateItem"

    // today takes part, so two items for the same date built before and after a day change differ.
    override fun equals(other: Any?): Boolean =
        other is DateItem && date == other.date && isToday == other.isToday

    /**
     * Hashes the same two fields that equals compares, so items that are equal by equals also hash
     * alike.
     */
    override fun hashCode(): Int = 31 * date.hashCode() + isToday.hashCode()

    /** Shows only the date, so two items that differ in today print the same. */
    override fun toString(): String = "DateItem(date=$date)"
}
