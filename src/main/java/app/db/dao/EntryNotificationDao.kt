/*
 * Implements EntryNotificationStore over dbEntryNotificationQueries. One-shot calls run their
 * query inside withContext(ioDispatcher()). observeRecords turns the getAll query into a flow that
 * maps each emission to a list on that context. updateRecord replaces a record within one
 * transaction.
 */
package app.db.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import app.database.DbEntryNotification
import app.db.DatabaseManager
import app.db.EntryNotificationStore
import app.flows.ioDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class EntryNotificationDao(databaseManager: DatabaseManager) : EntryNotificationStore {
    private val store = databaseManager.create { it.dbEntryNotificationQueries }

    /**
     * Null when entryId has no record; more than one matching row makes executeAsOneOrNull throw.
     */
    override suspend fun findRecord(entryId: String): DbEntryNotification? = withContext(ioDispatcher()) {
        store.get().getByEntryId(entryId).executeAsOneOrNull()
    }

    /**
     * The flow runs the query once when collected, then emits the whole list again each time the
     * table's listeners fire, which happens after every write made through these queries.
     */
    override fun observeRecords(): Flow<List<DbEntryNotification>> =
        store.flow { getAll().asFlow().mapToList(ioDispatcher()) }

    override suspend fun deleteRecord(entryId: String) {
        withContext(ioDispatcher()) {
            store.get().deleteByEntryId(entryId)
        }
    }

    override suspend fun getAllRecords(): List<DbEntryNotification> = withContext(ioDispatcher()) {
        store.get().getAll().executeAsList()
    }

    /**
     * Existing rows for entryId are deleted before the insert, so the record is replaced rather
     * than duplicated; a null workId is stored as given.
     */
    override suspend fun updateRecord(entryId: String, workId: String?) {
        // Deleting first keeps the entryId primary key from rejecting the insert. Inside the
        // transaction, an exception in either step rolls back both.
        store.transaction(ioDispatcher()) {
            deleteByEntryId(entryId)
            insert(entryId, workId)
        }
    }

    override suspend fun clearRecords() {
        withContext(ioDispatcher()) {
            store.get().deleteAll()
        }
    }

    override suspend fun hasRecord(entryId: String): Boolean = withContext(ioDispatcher()) {
        // This existence check also throws if more than one row matches.
        store.get().getByEntryId(entryId).executeAsOneOrNull() != null
    }
}
