/*
 * Reads and writes entries through generated queries from the database manager, running each call
 * on the IO dispatcher. entriesFlow re-runs getAll and emits a new list whenever that query
 * reports a change. Saves and updates both delete the row by id and then insert the whole entry in
 * one transaction, with writeEntry as the single insert path.
 */
package app.db.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.database.DbEntry
import app.database.DbEntryQueries
import app.db.DatabaseManager
import app.db.EntryStore
import app.flows.ioDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class EntryDao(databaseManager: DatabaseManager) : EntryStore {
    private val store = databaseManager.create { it.dbEntryQueries }

    override suspend fun findEntry(entryId: String): DbEntry? = withContext(ioDispatcher()) {
        store.get().getById(entryId).executeAsOneOrNull()
    }

    override fun entriesFlow(): Flow<List<DbEntry>> =
        store.flow { getAll().asFlow().mapToList(ioDispatcher()) }

    override suspend fun deleteEntry(entryId: String) {
        withContext(ioDispatcher()) {
            store.get().deleteEntry(entryId)
        }
    }

    /**
     * Reads the current row, passes it to update and rewrites the result under the same id, all
     * inside one transaction.
     */
    override suspend fun updateEntry(entryId: String, update: (DbEntry) -> DbEntry) {
        store.transaction(ioDispatcher()) {
            // An unknown id ends the transaction early, so update is never called and nothing is
            // written.
            val entry = getById(entryId).executeAsOneOrNull() ?: return@transaction
            val updated = update(entry)
            deleteEntry(entryId)
            writeEntry(this, updated)
        }
    }

    override suspend fun setAllTimestamps(nowMs: Long) {
        withContext(ioDispatcher()) {
            store.get().updateUpdatedAt(nowMs)
        }
    }

    override suspend fun getEncryptedEntries(): List<DbEntry> = withContext(ioDispatcher()) {
        store.get().getEncrypted().executeAsList()
    }

    override suspend fun hasEncryptedEntries(): Boolean = withContext(ioDispatcher()) {
        // A count of 0 gives false, and a count of 3 gives true.
        store.get().getEncryptedCount().executeAsOne() > 0L
    }

    override suspend fun getAllEntries(): List<DbEntry> = withContext(ioDispatcher()) {
        store.get().getAll().executeAsList()
    }

    override suspend fun saveEntry(entry: DbEntry) {
        store.transaction(ioDispatcher()) {
            deleteEntry(entry.id)
            writeEntry(this, entry)
        }
    }

    /**
     * Passes the transaction's queries so that the insert joins the caller's transaction.
     */
    private fun writeEntry(tx: DbEntryQueries, entry: DbEntry) {
        tx.insertEntry(
            entry.id, entry.epochDay, entry.text, entry.isDone,
            entry.createdAt, entry.webPreviewUrl, entry.timeHours,
            entry.timeMinutes, entry.isEncrypted, entry.updatedAt,
            entry.locationString
        )
    }
}
