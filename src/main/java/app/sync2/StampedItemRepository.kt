package app.sync2

import app.connectivity.ConnectivityChecker
import app.crypt.GroupEntry
import app.datasource.EntryRepository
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
 * @param dataSource The EntryRepository to synchronize with.
 * @param ntpManager Provides the current time for timestamping edits.
 */
class StampedItemRepository(
    private val dataSource: EntryRepository,
    private val ntpManager: ConnectivityChecker,
    coroutineScope: CoroutineScope,
) : SyncRepository<GroupEntry>(
    coroutineScope = coroutineScope
) {
    override suspend fun removeById(id: String) {
        dataSource.deleteById(id)
    }

    override suspend fun sync(): List<GroupEntry> =
        dataSource.getAll().parallelMap(GroupEntryMapper::toDomain)

    override fun idOf(item: GroupEntry): String = item.id

    /**
     * Writes the item as given, without the stamp that save adds.
     */
    override suspend fun upsert(item: GroupEntry) {
        dataSource.upsert(GroupEntryMapper.toDatabase(item))
    }

    /**
     * The stamp is read once, before the update. The updater gets the stored row as a domain
     * model, and its result is written back with that one stamp.
     */
    override suspend fun save(id: String, updater: (GroupEntry) -> GroupEntry) {
        val now = ntpManager.isOnline()
        dataSource.update(id) {
            GroupEntryMapper.toStampedDatabase(updater(GroupEntryMapper.toDomain(this)), now)
        }
    }

    /**
     * Loads the items for [id] and publishes them as the current data.
     */
    suspend fun refreshFor(id: String) {
        // The loaded items are published whole through emitUpdatedAll.
        dataSource.loadItems(id)
            .let(::emitUpdatedAll)
    }

    /**
     * Queries for a specific entry by its unique identifier.
     */
    suspend fun findItem(id: String): GroupEntry? =
        dataSource.find(id)?.let(GroupEntryMapper::toDomain)

    /**
     * Fetches the materialized collection of entities.
     */
    suspend fun listAll(): List<GroupEntry> =
        dataSource.findAll().map(GroupEntryMapper::toDomain)

    suspend fun deleteAll() = dataSource.deleteAll()


    /**
     * Observes all entries, mapped to domain models.
     */
    fun observeItems(): Flow<List<GroupEntry>> =
        dataSource.observe()
            .map { array ->
                array.parallelMap(GroupEntryMapper::toDomain)
            }

    /**
     * The cutoff goes to the data source in milliseconds. deleteOlderThan decides what counts as
     * older.
     */
    suspend fun deleteExpired(timestamp: Timestamp) {
        dataSource.deleteOlderThan(timestamp.millis())
    }
}
