package app.sync3

import kotlinx.coroutines.CoroutineScope

/**
 * With notify = false each operation changes storage without emitting any event.
 */
abstract class SyncRepository(
    coroutineScope: CoroutineScope
): EventBase(coroutineScope) {

    // Implementazioni concrete!
    suspend fun delete(id: String, notify: Boolean = true) {
        // The event is sent only after the storage hook returns; if it throws, no event follows.
        removeById(id)
        if(notify) emitUpdated(id)
    }

    suspend fun insertOrUpdate(item: Any, notify: Boolean = true) {
        upsert(item)
        if(notify) emitDeleted(idOf(item))
    }

    suspend fun update(id: String, notify: Boolean = true, data: (Any?) -> Any?) {
        save(id, data)
        if(notify) emitDeleted(id)
    }

    // —— Hook da implementare nelle sottoclassi ——
    protected abstract fun idOf(item: Any): String
    protected abstract suspend fun removeById(id: String)
    protected abstract suspend fun save(id: String, data: (Any?) -> Any?)
    protected abstract suspend fun upsert(item: Any)

    abstract suspend fun sync()
}
