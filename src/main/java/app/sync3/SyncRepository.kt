/*
 * Base repository whose public operations run a subclass storage hook, then publish a matching
 * event unless notify is false. The event is launched only after the hook returns, so an exception
 * from storage sends nothing.
 */
package app.sync3

import kotlinx.coroutines.CoroutineScope

abstract class SyncRepository<T>(
    coroutineScope: CoroutineScope
): EventBase(coroutineScope) {

    // Concrete operations.
    suspend fun delete(id: String, notify: Boolean = true) {
        removeById(id)
        if(notify) emitDeleted(id)
    }

    suspend fun insertOrUpdate(item: T, notify: Boolean = true) {
        upsert(item)
        // The event id comes from the subclass's idOf.
        if(notify) emitUpdated(idOf(item))
    }

    suspend fun update(id: String, notify: Boolean = true, transform: (T) -> T) {
        save(id, transform)
        if(notify) emitUpdated(id)
    }

    // Hooks for the subclasses.
    protected abstract fun idOf(item: T): String
    protected abstract suspend fun removeById(id: String)
    protected abstract suspend fun save(id: String, updater: (T) -> T)
    protected abstract suspend fun upsert(item: T)

    abstract suspend fun loadAll(): List<T>
}
