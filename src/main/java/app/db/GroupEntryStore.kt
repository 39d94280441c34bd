/*
 * Declares the operations on group entries that callers use without touching SQL: a live list
 * flow, one-shot reads, writes keyed by id, and deletes and timestamp updates across a whole group
 * or table.
 */
package app.db

import app.database.DbGroupEntry
import kotlinx.coroutines.flow.Flow

/**
 * The store of group entries (table DbGroupEntry).
 */
interface GroupEntryStore {
    fun observeEntries(): Flow<List<DbGroupEntry>>

    /**
     * A snapshot of every entry at the time of the call.
     */
    suspend fun listEntries(): List<DbGroupEntry>

    /** Whether any group entry is encrypted. */
    suspend fun hasEncryptedEntries(): Boolean

    /**
     * Null when no entry has this id.
     */
    suspend fun findEntry(id: String): DbGroupEntry?

    /** Inserts the entry or replaces the one with the same id. */
    suspend fun saveEntry(entry: DbGroupEntry)

    /** Does nothing when no entry has id. */
    suspend fun updateEntry(id: String, updater: (DbGroupEntry) -> DbGroupEntry)

    suspend fun deleteEntry(id: String)

    /** Stamps updatedAt of every group entry with the given epoch milliseconds. */
    suspend fun setAllTimestamps(nowMs: Long)

    /** The encrypted group entries. */
    suspend fun getEncryptedEntries(): List<DbGroupEntry>

    /** Deletes every entry of the group and returns the deleted ids. */
    suspend fun deleteEntriesInGroup(groupId: String): List<String>
}
