/*
 * Groups get the same contract as entries: a Flow of the group list, suspending reads by id or in
 * full, upsert, update by id, delete and bulk timestamp stamping.
 */
package app.db

import app.database.DbGroup
import kotlinx.coroutines.flow.Flow

/**
 * The store of groups (table DbGroup).
 */
interface GroupStore {
    fun observeGroups(): Flow<List<DbGroup>>

    /** Every group. */
    suspend fun getAllGroups(): List<DbGroup>

    /**
     * The nullable result covers an id with no group.
     */
    suspend fun findGroup(id: String): DbGroup?

    /** Inserts the group or replaces the one with the same id. */
    suspend fun saveGroup(group: DbGroup)

    /** Does nothing when no group has id. */
    suspend fun updateGroup(id: String, updater: (DbGroup) -> DbGroup)

    suspend fun deleteGroup(id: String)

    /** Stamps updatedAt of every group with the given epoch milliseconds. */
    suspend fun setAllTimestamps(nowMs: Long)
}
