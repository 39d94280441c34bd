package app.flows

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Small helper for lazily created, suspending cached values.
 *
 * Many coroutines may request the same value; a mutex makes sure only one of them
 * runs the factory at a time, and the created value is cached per instance.
 */
public class MutexCachedValue<T : Any>(
    private val factory: suspend () -> T
) {
    private val mutex = Mutex()
    @Volatile
    private var cached: T? = null

    suspend fun getOrCreate(): T {
        // Lock-free fast path; @Volatile makes a value stored under the lock visible here.
        cached?.let { return it }
        return mutex.withLock {
            // Re-checks under the lock, because another caller may have created the value
            // meanwhile. If the factory throws, nothing is cached.
            cached ?: factory().also { cached = it }
        }
    }
}
