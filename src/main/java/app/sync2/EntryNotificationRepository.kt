/*
 * Wraps the notification store as records keyed by entry id, each optionally holding a work id.
 * Most calls pass straight through. fetchAll and observeItems reduce records to entry ids, and the
 * flow also debounces and deduplicates them.
 */
package app.sync2

import app.db.EntryNotificationStore
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class EntryNotificationRepository(private val dataSource: EntryNotificationStore) {

    suspend fun hasRecord(id: String): Boolean = dataSource.hasRecord(id)

    suspend fun deleteRecord(id: String) {
        dataSource.deleteRecord(id)
    }

    /**
     * Only records are removed; no scheduler is called, so any notifications already scheduled are
     * not cancelled here.
     */
    suspend fun clearAll() {
        dataSource.clearRecords()
    }

    /**
     * Ids come in the store's order, and duplicates are kept.
     */
    suspend fun fetchAll(): List<String> {
        return dataSource.getAllRecords()
            .map { it.entryId }
    }


    /**
     * Null when no notification matches the id.
     */
    suspend fun findWorkId(id: String): String? {
        return dataSource.findRecord(id)?.workId
    }


    /**
     * Leaving workId out passes null to update.
     */
    suspend fun updateRecord(
        id: String,
        workId: String? = null
    ) {
        dataSource.updateRecord(id, workId)
    }

    // Debounced set of entry ids, emitted only when it changes.
    @OptIn(FlowPreview::class)
    fun observeItems(): Flow<Set<String>> {
        // Debounce waits for 50 ms of quiet, so a burst of writes yields one set. Sets compare by
        // content, so a reordered or duplicated id does not emit again.
        return dataSource
            .observeRecords()
            .map { entries -> entries.map { it.entryId } }
            .debounce(50)
            .map { list -> list.toHashSet() }
            .distinctUntilChanged()
    }
}
