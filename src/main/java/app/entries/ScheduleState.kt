/*
 * The planner screen state is either a loading state that holds only the scheduled entry ids, or
 * full data with the day groups, dialog flags and derived ranges. Both expose the same scheduled
 * set, so the scheduling checks work in either state.
 */
package app.entries

/**
 * Both states carry the set of scheduled entry ids, and isScheduled is only a membership test on
 * that set. A switch between Loading and Data can therefore keep the set.
 */
sealed interface ScheduleState {
    /**
     * Each variant supplies the set through its constructor.
     */
    val scheduledEntries: Set<String>

    fun isScheduled(entryId: String): Boolean = scheduledEntries.contains(entryId)

    /**
     * Immutable screen state. yearRange, dateMillisRange and itemCount are derived once in the
     * constructor and never updated.
     */
    data class ScheduleData(
        val groups: List<ListGroup>,
        val showDatePicker: Boolean = false,
        val editMode: Boolean = false,
        val deleteItem: EditTextItem? = null,
        val shortMode: Boolean = false,
        override val scheduledEntries: Set<String> = emptySet(),
        val canEncrypt: Boolean = false,
        val encryptedItemPreview: EditTextItem? = null,
        val showNoNotificationPermissionToast: Boolean = false,
    ) : ScheduleState {
        // Constructor parameters are assigned before these initializers run, so groups is set;
        // groups must not be empty, because both spans use minOf and maxOf.
        val yearRange: IntRange = yearSpan()
        val dateMillisRange: LongRange = millisSpan()

        // Only each group's items are counted; headers and edit rows are not, unlike
        // ListGroup.itemCount. Example: groups with 3 and 0 items give 3 here, not 7.
        val itemCount: Int = groups.sumOf { it.items.size }

        /**
         * Returns the number of rows, headers and edit rows included, before the first group whose
         * header has this epochDay. Example: groups of 3 and 1 items, asking for the second day's
         * number gives 5. With no match it returns the total, here 8, which is one past the last
         * row. If two groups share an epochDay, the first one wins. With no groups the result is
         * 0.
         */
        fun getItemOffset(epochDay: Int): Int {
            var accumulator = 0
            for (group in groups) {
                if (group.header.epochDay == epochDay) return accumulator
                // Adds header and edit rows through ListGroup.itemCount, so the offset counts list
                // rows.
                accumulator += group.itemCount
            }
            return accumulator
        }

        // This empty companion lets ScheduleDataBuilder declare build as ScheduleData.build.
        companion object
    }

    /**
     * Carries only the scheduled entry set, so scheduled ids stay queryable while the groups are
     * not yet present.
     */
    data class LoadingState(override val scheduledEntries: Set<String> = emptySet()) : ScheduleState
}
