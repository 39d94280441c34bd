/*
 * Backs the generic SyncRepository with the group store, converting between database rows and
 * EntryGroup through EntryGroupMapper in both directions. Reads and the observed flow map every
 * row to the domain model. save stamps the updated group with the network clock's time, upsert
 * stores the group as given, and stampAll overwrites every group's stamp in a single store call.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.crypt.EntryGroup
import app.db.GroupStore
import app.mapping.EntryGroupMapper
import app.sync3.SyncRepository
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Group persistence coordinator.
 */
class EntryGroupRepository(
    private val dataSource: GroupStore,
    private val ntpManager: NetworkClock,
    coroutineScope: CoroutineScope,
) : SyncRepository<EntryGroup>(
    coroutineScope = coroutineScope
) {

    override suspend fun removeById(id: String) {
        dataSource.deleteGroup(id)
    }

    override suspend fun loadAll(): List<EntryGroup> =
        dataSource.getAllGroups().map(EntryGroupMapper::toDomain)

    /**
     * Groups are keyed by their own id field, the same id that removeById and save take.
     */
    override fun idOf(item: EntryGroup): String = item.id

    /**
     * Stores the group without a stamp, unlike save.
     */
    override suspend fun upsert(item: EntryGroup) {
        dataSource.saveGroup(EntryGroupMapper.toDatabase(item))
    }

    /**
     * The stamp is read once, before the update. The updater sees the stored group as a domain
     * model, and the result is stored with that stamp.
     */
    override suspend fun save(id: String, updater: (EntryGroup) -> EntryGroup) {
        val now = ntpManager.currentTime()
        // Mapping to the domain model and back happens inside the store's update callback, so the
        // updater only ever sees EntryGroup values.
        dataSource.updateGroup(id) {
            EntryGroupMapper.toStampedDatabase(updater(EntryGroupMapper.toDomain(it)), now)
        }
    }

    /**
     * Queries for a specific group by its unique identifier.
     */
    suspend fun findGroup(id: String): EntryGroup? =
        dataSource.findGroup(id)?.let(EntryGroupMapper::toDomain)

    /**
     * Every store emission re-maps the whole list, not only the rows that changed.
     */
    fun observeGroups(): Flow<List<EntryGroup>> =
        dataSource.observeGroups().map { groups ->
            groups.map(EntryGroupMapper::toDomain)
        }

    /**
     * Stamps updatedAt of every group with timestamp, in milliseconds; no group is removed.
     */
    suspend fun stampAll(timestamp: Timestamp) {
        // For example, a Timestamp at one second past the epoch is stored as 1000 in every group's
        // updatedAt.
        dataSource.setAllTimestamps(timestamp.toEpochMilliseconds())
    }
}
