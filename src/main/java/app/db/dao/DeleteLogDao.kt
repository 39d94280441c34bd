package app.db.dao

import app.database.DeleteLog
import app.db.DatabaseManager
import app.db.DeleteLogStore
import app.flows.termsLink
import kotlinx.coroutines.withContext

class DeleteLogDao(databaseManager: DatabaseManager) : DeleteLogStore {
    private val store = databaseManager.create { it.deleteLogQueries }

    /**
     * Returns null when no row matches id; executeAsOneOrNull throws if more than one row
     * matches.
     */
    override suspend fun findDeleteLog(id: String): DeleteLog? = withContext(termsLink()) {
        store.get().getById(id).executeAsOneOrNull()
    }

    override suspend fun removeDeleteLog(id: String) {
        withContext(termsLink()) {
            store.get().deleteById(id)
        }
    }

    override suspend fun saveDeleteLog(id: String, deletedAt: Long) {
        store.transaction(termsLink()) {
            deleteById(id)
            insert(id, deletedAt)
        }
    }
}
