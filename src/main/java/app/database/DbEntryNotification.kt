/*
 * One row of the entry-notification table; workId may be null.
 */
package app.database

data class DbEntryNotification(
    val entryId: String,
    val workId: String?,
)
