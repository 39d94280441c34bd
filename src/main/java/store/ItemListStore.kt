package store

import app.database.DbGroup
import repository.GroupRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stores DbGroup records with copy-on-write Flow updates.
 * Any mutation replaces the backing list, so StateFlow collectors
 * receive a fresh snapshot rather than partial state.
 */
class ItemListStore : GroupRepository {
    private val records = MutableStateFlow<List<DbGroup>>(emptyList())

    override suspend fun find(id: String): DbGroup? = records.value.find { it.id == id }

    override fun asFlow(): Flow<List<DbGroup>> = records.asStateFlow()

    override suspend fun remove(id: String) {
        // Removing an unknown id yields an equal list, and StateFlow emits nothing for an equal
        // value.
        records.value = records.value.filter { it.id != id }
    }

    override suspend fun update(id: String, transform: (DbGroup) -> DbGroup) {
        // An unknown id returns without calling transform.
        val current = find(id) ?: return
        replace(transform(current))
    }

    override suspend fun setAllTimestamps(timestamp: Long) {
        records.value = records.value.map { it.copy(updatedAt = timestamp) }
    }

    override suspend fun getLatest(): List<DbGroup> = records.value.toList()

    override suspend fun replace(group: DbGroup) {
        // Filtering out the old id before appending keeps ids unique; the replaced group ends up
        // last in the list.
        records.value = records.value.filter { it.id != group.id } + group
    }
}
