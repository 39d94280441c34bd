/*
 * Holds DbGroupEntry records in a MutableStateFlow list that each write replaces with a new list,
 * so asFlow collectors see whole snapshots. Reads work on the current value, update goes through
 * find and then replace, and removeGroup drops every record with one groupId and returns their
 * ids.
 */
package store

import app.database.DbGroupEntry
import repository.EntryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stores DbGroupEntry records with copy-on-write Flow updates.
 */
class RecordStore : EntryRepository {
    private val records = MutableStateFlow<List<DbGroupEntry>>(emptyList())

    override suspend fun find(id: String): DbGroupEntry? = records.value.find { it.id == id }

    override fun asFlow(): Flow<List<DbGroupEntry>> = records.asStateFlow()

    override suspend fun remove(id: String) {
        records.value = records.value.filter { it.id != id }
    }

    override suspend fun update(id: String, transform: (DbGroupEntry) -> DbGroupEntry) {
        val current = find(id) ?: return
        replace(transform(current))
    }

    override suspend fun setAllTimestamps(timestamp: Long) {
        records.value = records.value.map { it.copy(updatedAt = timestamp) }
    }

    /**
     * Keeps only records whose isEncrypted equals 1L; any other value, including 0, is left out.
     */
    override suspend fun getOnceRecords(): List<DbGroupEntry> =
        records.value.filter { it.isEncrypted == 1.toLong() }

    override suspend fun hasOnceRecords(): Boolean =
        records.value.any { it.isEncrypted == 1.toLong() }

    override suspend fun getLatest(): List<DbGroupEntry> = records.value.toList()

    override suspend fun replace(entry: DbGroupEntry) {
        records.value = records.value.filter { it.id != entry.id } + entry
    }

    override suspend fun removeGroup(groupId: String): List<String> {
        // The ids are taken from the snapshot before it is overwritten, so the returned list is
        // empty when no record has that groupId.
        val removed = records.value.filter { it.groupId == groupId }.map { it.id }
        records.value = records.value.filter { it.groupId != groupId }
        return removed
    }
}
