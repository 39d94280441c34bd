/*
 * Keeps scheduled entry notifications and their stored records in step. Scheduling first looks the
 * entry up, then writes its record and asks the scheduler. Unscheduling cancels with the
 * scheduler, then deletes the record. Because of this order, a record is written only for an entry
 * that existed when it was scheduled.
 */
package app.sync2

class EntryNotificationManager(
    private val scheduler: Scheduler,
    private val entryRepository: JournalEntryRepository,
    private val entryNotificationRepository: EntryNotificationRepository,
) {
    fun observeNotifications() = entryNotificationRepository.observeItems()

    /**
     * If the entry no longer exists, it ends up cancelled, with its record deleted and nothing
     * scheduled again.
     */
    suspend fun rescheduleEntry(entryId: String) {
        unscheduleEntry(entryId)
        scheduleEntry(entryId)
    }

    /**
     * The ids are read before cancelAll, which leaves the records alone. An id whose entry is gone
     * keeps its old record but gets no new notification.
     */
    suspend fun scheduleAll() {
        val entryIds = entryNotificationRepository.fetchAll()
        scheduler.cancelAll()
        entryIds.forEach { entryId ->
            scheduleEntry(entryId)
        }
    }

    private suspend fun scheduleEntry(entryId: String) {
        // IDs that entryRepository does not find are skipped, with no update and nothing
        // scheduled.
        entryRepository.findItem(entryId) ?: return
        // No work id is given, so the record is written with null.
        entryNotificationRepository.updateRecord(entryId)
        scheduler.scheduleNotification(entryId)
    }

    /**
     * Acts as a toggle. It always cancels first, then reschedules only if the ID was not
     * scheduled, and returns true exactly in that case.
     */
    suspend fun toggleSchedule(entryId: String): Boolean {
        // Checked before cancelling, because unscheduleEntry deletes the record this reads.
        val isScheduled = entryNotificationRepository.hasRecord(entryId)
        unscheduleEntry(entryId)
        if (!isScheduled) scheduleEntry(entryId)
        return !isScheduled
    }

    suspend fun unscheduleEntry(entryId: String) {
        scheduler.cancelNotification(entryId)
        entryNotificationRepository.deleteRecord(entryId)
    }
}
