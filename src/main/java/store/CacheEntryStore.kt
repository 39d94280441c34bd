/*
 * Keeps DbEntry records in a list held by a MutableStateFlow and swaps in a whole new list on each
 * change, so collectors of asFlow see complete snapshots. find, getLatest and the isEncrypted
 * queries read the current value, while remove, replace and setAllTimestamps write a new list.
 * update chains find, then the caller's transform, then replace.
 */
package store

import app.database.DbEntry
import repository.EntryStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stores DbEntry records with copy-on-write Flow updates.
 * Mirrors the behaviour of [RecordStore] but for the [DbEntry] type.
 */
class CacheEntryStore : EntryStore {
    private val records = MutableStateFlow<List<DbEntry>>(emptyList())

    override suspend fun find(id: String): DbEntry? = records.value.find { it.id == id }

    override fun asFlow(): Flow<List<DbEntry>> = records.asStateFlow()

    override suspend fun remove(id: String) {
        records.value = records.value.filter { it.id != id }
    }

    override suspend fun update(id: String, transform: (DbEntry) -> DbEntry) {
        // An unknown id returns before transform runs, so update never inserts a record.
        val current = find(id) ?: return
        replace(transform(current))
    }

    override suspend fun setAllTimestamps(timestamp: Long) {
        records.value = records.value.map { it.copy(updatedAt = timestamp) }
    }

    override suspend fun getOnceRecords(): List<DbEntry> =
        records.value.filter { it.isEncrypted == 1.toLong() }

    override suspend fun hasOnceRecords(): Boolean =
        records.value.any { it.isEncrypted == 1.toLong() }

    override suspend fun getLatest(): List<DbEntry> = records.value.toList()

    override suspend fun replace(entry: DbEntry) {
        // Any record with the same id is dropped and the new one is appended, so an updated entry
        // moves to the end of the list; with no match this acts as an insert.
        records.value = records.value.filter { it.id != entry.id } + entry
    }
}
