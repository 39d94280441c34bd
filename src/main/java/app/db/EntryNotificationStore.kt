/*
 * Declares reads and writes of reminder records, keyed by entryId, that EntryNotificationDao
 * implements, including a flow of the full record list.
 */
package app.db

import app.database.DbEntryNotification
import kotlinx.coroutines.flow.Flow

/**
 * The store of reminder records (table DbEntryNotification): which entry has a reminder, and the
 * id of its scheduled work.
 */
interface EntryNotificationStore {
    /**
     * Null when entryId has no record.
     */
    suspend fun findRecord(entryId: String): DbEntryNotification?

    fun observeRecords(): Flow<List<DbEntryNotification>>

    suspend fun deleteRecord(entryId: String)

    /** Every record. */
    suspend fun getAllRecords(): List<DbEntryNotification>

    /** Inserts the record of entryId or replaces it. */
    suspend fun updateRecord(entryId: String, workId: String?)

    suspend fun clearRecords()

    suspend fun hasRecord(entryId: String): Boolean
}
