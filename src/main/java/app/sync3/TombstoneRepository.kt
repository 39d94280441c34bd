/*
 * Records when items were deleted, as delete logs keyed by id with network-clock millis, and reads
 * them back as Tombstone values for the sync merge.
 */
package app.sync3

import app.connectivity.NetworkClock
import app.crypt.Tombstone
import app.db.DeleteLogStore
import app.time.Timestamp

class TombstoneRepository(
    private val dataSource: DeleteLogStore,
    private val ntpManager: NetworkClock
) {
    /**
     * Null when no delete log exists for id; otherwise deletedAt millis become an Instant.
     */
    suspend fun findTombstone(id: String) = dataSource.findDeleteLog(id)?.run {
        Tombstone(this.id, Timestamp.fromEpochMilliseconds(deletedAt))
    }

    suspend fun saveTombstone(id: String) {
        // Network time, so SyncManager compares it with remote updatedAt on the same clock.
        val deletedAt = ntpManager.currentTime().toEpochMilliseconds()
        dataSource.saveDeleteLog(id, deletedAt)
    }

    suspend fun removeTombstone(id: String) {
        dataSource.removeDeleteLog(id)
    }

}
