package app.db

import app.database.DeleteLog

/**
 * The store of deletion records (table DbDeleteLog): when an item was deleted.
 */
interface LongStore {
    suspend fun findSession(sessionId: String): DeleteLog?

    suspend fun deleteSession(sessionId: String)

    /** Inserts the deletion record of sessionId or replaces it. */
    suspend fun updateSession(sessionId: String, data: Long)
}
