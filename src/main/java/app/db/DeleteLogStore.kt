/*
 * Declares the suspend operations on deletion records that DeleteLogDao implements over the
 * DbDeleteLog queries.
 */
package app.db

import app.database.DeleteLog

/**
 * The store of deletion records (table DbDeleteLog): when an item was deleted.
 */
interface DeleteLogStore {
    suspend fun findDeleteLog(id: String): DeleteLog?

    suspend fun removeDeleteLog(id: String)

    /** Inserts the deletion record of id or replaces it. */
    suspend fun saveDeleteLog(id: String, deletedAt: Long)
}
