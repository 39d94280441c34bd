/*
 * Marks every stored row as changed at one network-clock moment and records that moment as the
 * last sync time, so all three repositories and the sync manager agree on it.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.time.Timestamp

/**
 * Stamps updatedAt of every entry, group entry and group with the current network time, then
 * passes that time to the sync manager.
 */
class UpdatedAtStamper(
    private val entryRepository: JournalEntryRepository,
    private val groupRepository: EntryGroupRepository,
    private val groupEntryRepository: GroupEntryRepository,
    private val syncManager: SyncManager,
    private val ntpManager: NetworkClock,
) {

    suspend fun stampAll() {
        // One timestamp serves every stamp and the saved update, so all repositories share the
        // same time.
        val timestamp: Timestamp = ntpManager.currentTime()

        // Because lastUpdate equals this stamp, the delete rule in merge (updatedAt below
        // lastUpdate) spares every stamped row on the next sync.
        entryRepository.stampAll(timestamp)
        groupEntryRepository.stampAll(timestamp)
        groupRepository.stampAll(timestamp)
        // Saved only after all three stamps return; a throw in any of them skips it.
        syncManager.saveLastUpdate(timestamp.toEpochMilliseconds())
    }
}
