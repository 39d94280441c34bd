/*
 * Keeps group entries in the SQL database through the generated entry queries and a transactor
 * that the database manager builds once. Lookups, counts and single-statement writes run on the IO
 * dispatcher. Save, update and group-wide deletion run inside a transaction, so their several
 * statements go together. Observers get a flow that re-runs the select-all query and maps it to a
 * list on the IO dispatcher. Encrypted entries can be counted or listed on their own.
 */
package app.db.dao

import app.database.Database
import app.database.DbGroupEntry
import app.database.GroupEntryQueries
import app.db.DatabaseManager
import app.db.GroupEntryStore
import app.db.Transactor
import app.flows.ioDispatcher
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class GroupEntryDao(databaseManager: DatabaseManager) : GroupEntryStore {

    private val transactor: Transactor<GroupEntryQueries> = databaseManager.create { groupEntryQueriesOf(it) }

    private fun groupEntryQueriesOf(db: Database): GroupEntryQueries =
        db.groupEntryQueries

    override fun observeEntries(): Flow<List<DbGroupEntry>> = transactor.flow {
        observeEntries(this)
    }

    override suspend fun listEntries(): List<DbGroupEntry> = withContext(ioDispatcher()) {
        transactor.get().getAll().executeAsList()
    }

    override suspend fun hasEncryptedEntries(): Boolean = withContext(ioDispatcher()) {
        // The count query yields one row. Any value above zero, for example 3, gives true, and 0
        // gives false.
        transactor.get().getEncryptedCount().executeAsOne() > 0
    }

    override suspend fun findEntry(id: String): DbGroupEntry? = withContext(ioDispatcher()) {
        transactor.get().getById(id).executeAsOneOrNull()
    }

    override suspend fun saveEntry(entry: DbGroupEntry) {
        transactor.transaction(ioDispatcher()) {
            replaceEntry(entry)
        }
    }

    override suspend fun updateEntry(id: String, updater: (DbGroupEntry) -> DbGroupEntry) {
        transactor.transaction(ioDispatcher()) {
            applyEntryUpdate(id, updater)
        }
    }

    override suspend fun deleteEntry(id: String) {
        withContext(ioDispatcher()) {
            transactor.get().deleteById(id)
        }
    }

    override suspend fun setAllTimestamps(nowMs: Long) {
        withContext(ioDispatcher()) {
            transactor.get().updateAllTimestamps(nowMs)
        }
    }

    override suspend fun getEncryptedEntries(): List<DbGroupEntry> = withContext(ioDispatcher()) {
        transactor.get().getEncrypted().executeAsList()
    }

    // Deletes every entry of the group in one transaction and returns the deleted ids.
    override suspend fun deleteEntriesInGroup(groupId: String): List<String> {
        // The list is filled inside the transaction block and returned after transaction
        // completes. A caller therefore gets the ids only when the transaction call returns
        // normally.
        val result = mutableListOf<String>()
        transactor.transaction(ioDispatcher()) {
            drainGroupEntries(groupId, result)
        }
        return result
    }

    // Replaces a stored entry with the updater's result; does nothing if the id is unknown.
    private fun GroupEntryQueries.applyEntryUpdate(id: String, updater: (DbGroupEntry) -> DbGroupEntry) {
        // The stored row is passed to the updater. The old row is removed by the original id, and
        // the updater's result is inserted with every column it carries, so a changed id or group
        // moves the entry.
        getById(id).executeAsOneOrNull()?.let {
            val updated = updater(it)
            deleteById(id)
            insertEntry(this, updated)
        }
    }

    private fun GroupEntryQueries.drainGroupEntries(groupId: String, result: MutableList<String>) {
        // The full id list is read before any delete, so removing rows does not disturb the loop.
        // For example, ids [a, b] end as result [a, b] in query order, and a group with no entries
        // leaves the result empty.
        for (entryId in getIdsByGroupId(groupId).executeAsList()) {
            deleteById(entryId)
            result.add(entryId)
        }
    }

    private fun GroupEntryQueries.replaceEntry(entry: DbGroupEntry) {
        deleteById(entry.id)
        insertEntry(this, entry)
    }

    private fun insertEntry(queries: GroupEntryQueries, entry: DbGroupEntry) {
        // Every column is copied from the entry. A replace therefore stores the group, done flag,
        // preview URL, encryption flag and location string exactly as given.
        queries.insert(
            id = entry.id,
            groupId = entry.groupId,
            text = entry.text,
            isDone = entry.isDone,
            createdAt = entry.createdAt,
            webPreviewUrl = entry.webPreviewUrl,
            isEncrypted = entry.isEncrypted,
            updatedAt = entry.updatedAt,
            locationString = entry.locationString,
        )
    }

    private fun observeEntries(queries: GroupEntryQueries) =
        queries.getAll().asFlow().mapToList(ioDispatcher())
}
