/*
 * Implements DeleteLogStore over deleteLogQueries and moves each call onto the ioDispatcher()
 * context. saveDeleteLog runs its two statements in one transaction there.
 */
package app.db.dao

import app.database.DeleteLog
import app.db.DatabaseManager
import app.db.DeleteLogStore
import app.flows.ioDispatcher
import kotlinx.coroutines.withContext

class DeleteLogDao(databaseManager: DatabaseManager) : DeleteLogStore {
    private val store = databaseManager.create { it.deleteLogQueries }

    /**
     * Returns null when no row matches id; executeAsOneOrNull throws if more than one row
     * matches.
     */
    override suspend fun findDeleteLog(id: String): DeleteLog? = withContext(ioDispatcher()) {
        store.get().getById(id).executeAsOneOrNull()
    }

    override suspend fun removeDeleteLog(id: String) {
        withContext(ioDispatcher()) {
            store.get().deleteById(id)
        }
    }

    override suspend fun saveDeleteLog(id: String, deletedAt: Long) {
        // Deleting first keeps the insert from hitting the id primary key when a record already
        // exists. The transaction makes the delete and the insert commit together.
        store.transaction(ioDispatcher()) {
            deleteById(id)
            insert(id, deletedAt)
        }
    }
}
