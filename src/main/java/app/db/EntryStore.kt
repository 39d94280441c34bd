/*
 * Suspending calls read, save, rewrite and delete day entries, while entriesFlow gives a Flow that
 * emits the entry list for observers to collect instead of polling.
 */
package app.db

import app.database.DbEntry
import kotlinx.coroutines.flow.Flow

/**
 * The store of day entries (table DbEntry).
 */
interface EntryStore {
    /**
     * Looks an entry up by entryId; the nullable result leaves the no-match case to the caller.
     */
    suspend fun findEntry(entryId: String): DbEntry?

    fun entriesFlow(): Flow<List<DbEntry>>

    suspend fun deleteEntry(entryId: String)

    /** Does nothing when no entry has entryId. */
    suspend fun updateEntry(entryId: String, update: (DbEntry) -> DbEntry)

    /** Stamps updatedAt of every entry with the given epoch milliseconds. */
    suspend fun setAllTimestamps(nowMs: Long)

    /** The encrypted entries. */
    suspend fun getEncryptedEntries(): List<DbEntry>

    /** Whether any entry is encrypted. */
    suspend fun hasEncryptedEntries(): Boolean

    /** Every entry. */
    suspend fun getAllEntries(): List<DbEntry>

    /** Inserts the entry or replaces the one with the same id. */
    suspend fun saveEntry(entry: DbEntry)
}
