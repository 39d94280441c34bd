/*
 * Maps string ids to Long values in an insertion-ordered map; get wraps a hit as DeleteLog(id,
 * value) and returns null for an unknown id.
 */
package store

import app.database.DeleteLog
import repository.LongStore

/**
 * Stores long values in memory, keyed by string ID.
 */
class InMemoryLongStore : LongStore {
    private val entries = LinkedHashMap<String, Long>()

    override suspend fun get(id: String): DeleteLog? {
        return entries[id]?.let { DeleteLog(id, it) }
    }

    override suspend fun remove(id: String) {
        entries.remove(id)
    }

    override suspend fun put(id: String, value: Long) {
        entries[id] = value
    }
}
