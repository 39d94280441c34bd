package app.flows

import kotlinx.coroutines.CoroutineScope

/**
 * starts the given state holder
 */
class StartTask(private val stateHolder: StateHolderBase<*, *>) {
    suspend fun runSuspend(scope: CoroutineScope) {
        // start() runs synchronously here; only its first call passes true.
        stateHolder.start()
    }
}
