/*
 * Repository for group entries: the SyncRepository hooks (removeById, loadAll, idOf, upsert, save)
 * let the base class drive storage, and each one converts between GroupEntryStore rows and
 * GroupEntry through GroupEntryMapper. save takes one network-clock reading before the store's
 * update block runs and stamps the result with it. upsert writes the item unchanged, so within
 * these hooks only save sets updatedAt. The other methods are queries, a flow of the whole table
 * mapped on each emission, a bulk group delete that hands each deleted value to emitDeleted, and
 * stampAll, which UpdatedAtStamper calls with one shared timestamp.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.crypt.GroupEntry
import app.db.GroupEntryStore
import app.flows.parallelMap
import app.mapping.GroupEntryMapper
import app.sync3.SyncRepository
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Entry persistence coordinator. Translates between domain [GroupEntry] and database entries
 * and stamps updates with the current time.
 *
 * @param dataSource The GroupEntryStore to synchronize with.
 * @param ntpManager Provides the current time for timestamping edits.
 */
class GroupEntryRepository(
    private val dataSource: GroupEntryStore,
    private val ntpManager: NetworkClock,
    coroutineScope: CoroutineScope,
) : SyncRepository<GroupEntry>(
    coroutineScope = coroutineScope
) {
    /**
     * Deletes the stored row only; this method passes nothing to emitDeleted itself.
     */
    override suspend fun removeById(id: String) {
        dataSource.deleteEntry(id)
    }

    override suspend fun loadAll(): List<GroupEntry> =
        dataSource.listEntries().parallelMap(GroupEntryMapper::toDomain)

    override fun idOf(item: GroupEntry): String = item.id

    /**
     * Writes the item as given, without the stamp that save adds.
     */
    override suspend fun upsert(item: GroupEntry) {
        dataSource.saveEntry(GroupEntryMapper.toDatabase(item))
    }

    /**
     * The stamp is read once, before the update. The updater gets the stored row as a domain
     * model, and its result is written back with that one stamp.
     */
    override suspend fun save(id: String, updater: (GroupEntry) -> GroupEntry) {
        val now = ntpManager.currentTime()
        dataSource.updateEntry(id) {
            GroupEntryMapper.toStampedDatabase(updater(GroupEntryMapper.toDomain(it)), now)
        }
    }

    /**
     * Deletes the entries of group [groupId] and publishes each deletion.
     */
    suspend fun deleteAllInGroup(groupId: String) {
        // Whatever deleteEntriesInGroup returns is handed to emitDeleted one element at a time; a
        // group with no entries emits nothing.
        dataSource.deleteEntriesInGroup(groupId)
            .forEach(::emitDeleted)
    }

    /**
     * Queries for a specific entry by its unique identifier.
     */
    suspend fun findItem(id: String): GroupEntry? =
        dataSource.findEntry(id)?.let(GroupEntryMapper::toDomain)

    /**
     * The encrypted group entries.
     */
    suspend fun getEncryptedEntries(): List<GroupEntry> =
        dataSource.getEncryptedEntries().map(GroupEntryMapper::toDomain)

    suspend fun hasEncryptedEntries() = dataSource.hasEncryptedEntries()


    /**
     * Observes all entries, mapped to domain models.
     */
    fun observeItems(): Flow<List<GroupEntry>> =
        dataSource.observeEntries()
            .map { entries ->
                entries.parallelMap(GroupEntryMapper::toDomain)
            }

    /**
     * Stamps updatedAt of every group entry with timestamp, in milliseconds; no entry is removed.
     */
    suspend fun stampAll(timestamp: Timestamp) {
        dataSource.setAllTimestamps(timestamp.toEpochMilliseconds())
    }
}
