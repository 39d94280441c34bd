package app.sync2

import app.connectivity.ConnectivityChecker
import app.crypt.EntryGroup
import app.datasource.GroupRepository
import app.mapping.EntryGroupMapper
import app.sync3.SyncRepository
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Group persistence coordinator.
 */
class StampedEntryRepository(
    private val dataSource: GroupRepository,
    private val ntpManager: ConnectivityChecker,
    coroutineScope: CoroutineScope,
) : SyncRepository<EntryGroup>(
    coroutineScope = coroutineScope
) {

    override suspend fun removeById(id: String) {
        dataSource.deleteById(id)
    }

    override suspend fun sync(): List<EntryGroup> =
        dataSource.getAll().map(EntryGroupMapper::toDomain)

    override fun idOf(item: EntryGroup): String = item.id

    /**
     * Stores the group without a stamp, unlike save.
     */
    override suspend fun upsert(item: EntryGroup) {
        dataSource.upsert(EntryGroupMapper.toDatabase(item))
    }

    /**
     * The stamp is read once, before the update. The updater sees the stored group as a domain
     * model, and the result is stored with that stamp.
     */
    override suspend fun save(id: String, updater: (EntryGroup) -> EntryGroup) {
        val now = ntpManager.isOnline()
        dataSource.update(id) {
            EntryGroupMapper.toStampedDatabase(updater(EntryGroupMapper.toDomain(this)), now)
        }
    }

    /**
     * Queries for a specific group by its unique identifier.
     */
    suspend fun findEntry(id: String): EntryGroup? =
        dataSource.find(id)?.let(EntryGroupMapper::toDomain)

    fun observeEntries(): Flow<List<EntryGroup>> =
        dataSource.observe().map { groups ->
            groups.map(EntryGroupMapper::toDomain)
        }

    /**
     * The Timestamp is converted to milliseconds before it reaches the data source.
     */
    suspend fun deleteExpired(timestamp: Timestamp) {
        dataSource.deleteOlderThan(timestamp.millis())
    }
}
