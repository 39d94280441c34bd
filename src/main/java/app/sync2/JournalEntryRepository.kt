/*
 * Repository for journal entries over EntryStore, with the same SyncRepository hooks as the
 * group-entry repository. Rows become JournalEntry through EntryMapper on the way out and database
 * rows on the way in. save reads the network clock once and hands the stored row to applyUpdate
 * inside the store's update block, while upsert goes through saveItem with no stamp. idOf and
 * keyOf both return the item's id, and stampAll rewrites updatedAt on every row for
 * UpdatedAtStamper.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.crypt.JournalEntry
import app.database.DbEntry
import app.flows.parallelMap
import app.mapping.EntryMapper
import app.db.EntryStore
import app.sync3.SyncRepository
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class JournalEntryRepository(
    private val dataSource: EntryStore,
    private val ntpManager: NetworkClock,
    coroutineScope: CoroutineScope
) : SyncRepository<JournalEntry>(coroutineScope) {

    override suspend fun removeById(id: String) {
        dataSource.deleteEntry(id)
    }

    /**
     * Reads stored rows only.
     */
    override suspend fun loadAll(): List<JournalEntry> {
        // Rows are converted one after another here, while observeItems converts each emitted list
        // with parallelMap.
        return dataSource
            .getAllEntries()
            .map { EntryMapper.toDomain(it) }
    }

    /**
     * Items are keyed by their own id, so upsert and removeById use the same key.
     */
    override fun idOf(item: JournalEntry): String = keyOf(item)

    override suspend fun upsert(item: JournalEntry) {
       saveItem(item)
    }

    override suspend fun save(id: String, updater: (JournalEntry) -> JournalEntry) {
        // Read once before update, so every write inside the block gets the same value.
        val now = ntpManager.currentTime()
        dataSource.updateEntry(id) {
            applyUpdate(updater, now, it)
        }
    }

    suspend fun findItem(id: String): JournalEntry? {
        return dataSource
            .findEntry(id)
            ?.let { EntryMapper.toDomain(it) }

    }


    suspend fun getEncryptedEntries(): List<JournalEntry> {
        return dataSource
            .getEncryptedEntries()
            .map { EntryMapper.toDomain(it) }
    }

    protected fun keyOf(item: JournalEntry): String = item.id

    suspend fun hasEncryptedEntries() = dataSource.hasEncryptedEntries()


    /**
     * Converts with EntryMapper.toDatabase and saves; unlike save, nothing here stamps the row.
     */
    protected suspend fun saveItem(item: JournalEntry) {
        dataSource.saveEntry(EntryMapper.toDatabase(item))
    }

    fun observeItems(): Flow<List<JournalEntry>> {
        return dataSource
            .entriesFlow()
            .map { it.parallelMap(EntryMapper::toDomain) }
    }

    /**
     * Stamps updatedAt of every entry with timestamp, in epoch milliseconds; no row is removed.
     */
    suspend fun stampAll(timestamp: Timestamp) {
        dataSource.setAllTimestamps(timestamp.toEpochMilliseconds())
    }

    /**
     * Converts the row to an item, applies updater, then converts back, stamping the result with
     * now.
     */
    private fun applyUpdate(updater: (JournalEntry) -> JournalEntry, now: Timestamp, entry: DbEntry): DbEntry {
        return EntryMapper.toStampedDatabase(updater(EntryMapper.toDomain(entry)), now)
    }
}
