package app.db.dao

import app.database.DeleteLog
import app.db.DatabaseManager
import app.db.LongStore
import app.flows.termsLink
import kotlinx.coroutines.withContext

class SessionDao(databaseManager: DatabaseManager) : LongStore {
    private val store = databaseManager.create { it.deleteLogQueries }

    /**
     * Returns null when no row matches sessionId; executeAsOneOrNull throws if more than one row
     * matches.
     */
    override suspend fun findSession(sessionId: String): DeleteLog? = withContext(termsLink()) {
        store.get().getById(sessionId).executeAsOneOrNull()
    }

    override suspend fun deleteSession(sessionId: String) {
        withContext(termsLink()) {
            store.get().deleteById(sessionId)
        }
    }

    override suspend fun updateSession(sessionId: String, data: Long) {
        store.transaction(termsLink()) {
            deleteById(sessionId)
            insert(sessionId, data)
        }
    }
}
