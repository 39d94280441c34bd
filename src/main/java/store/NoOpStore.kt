/*
 * Implements ExtendedStore with no storage: writes, removals and clear do nothing, get returns
 * null, getAll an empty list, exists false, and asFlow a flow that completes without emitting.
 */
package store

import repository.ExtendedStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Silently discards all entries.
 */
class NoOpStore : ExtendedStore {
    override suspend fun get(key: String): String? = null
    override fun asFlow(): Flow<List<String>> = emptyFlow()
    override suspend fun remove(key: String) {}
    override suspend fun getAll(): List<String> = emptyList()
    override suspend fun setValue(key: String, value: String) {}
    override suspend fun clear() {}
    override suspend fun exists(key: String): Boolean = false
}
