package app.sync2

/**
 * Schedules the reminder of an entry at its day and time (AndroidScheduler, on WorkManager).
 */
interface Scheduler {
    /** Cancels every scheduled reminder and forgets them. */
    suspend fun cancelAll()

    /** Schedules the reminder of the entry, replacing one already scheduled. */
    suspend fun scheduleNotification(entryId: String)

    /** Cancels the entry's reminder, if any. */
    suspend fun cancelNotification(entryId: String)
}
