package app.sync3

import app.connectivity.ConnectivityChecker
import app.crypt.Tombstone
import app.db.DeleteLogStore
import app.time.Timestamp

class TimeRepository(
    private val dataSource: DeleteLogStore,
    private val ntpManager: ConnectivityChecker
) {
    /**
     * Null when no delete log exists for id; otherwise deletedAt millis become an Instant.
     */
    suspend fun fetchTime(id: String) = dataSource.findDeleteLog(id)?.run {
        Tombstone(this.id, Timestamp.fromEpochMilliseconds(deletedAt))
    }

    suspend fun syncOffset(id: String) {
        val offset = ntpManager.isOnline().toEpochMilliseconds()
        dataSource.saveDeleteLog(id, offset)
    }

    suspend fun refresh(id: String) {
        dataSource.removeDeleteLog(id)
    }

}
