/*
 * Keeps a Compose-observed stack of Voyager screens, records the last stack operation in action,
 * and passes results between screens by key. push, pop, replace and clearAll change the list, and
 * pop, replace and clearAll also remove the dropped screens from ScreenLifecycleStore. setResult
 * emits into a shared flow that awaitResult filters by key, so a result reaches only callers
 * already suspended on that key.
 */
package app.imageloading

import androidx.compose.runtime.derivedStateOf
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import cafe.adriel.voyager.core.screen.Screen
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import stack.StackAction

class ScreenStack {

    /**
     * Has no replay buffer, so a result emitted before anyone awaits its key is not seen by later
     * awaitResult calls.
     */
    private val resultEvents = MutableSharedFlow<ScreenResult>()
    private val screens = emptyList<Screen>().toMutableStateList()
    var action by mutableStateOf<StackAction>(StackAction.Idle)
        private set
    /**
     * Read this only while the stack holds at least one screen, because last() throws on an empty
     * list.
     */
    val topScreen by derivedStateOf { screens.last() }
    val canPop by derivedStateOf { screens.size >= 1 }
    /** The screen on top, or null while only the home layer shows. */
    val currentScreen by derivedStateOf { screens.lastOrNull() }

    suspend fun awaitResult(key: String): Any? {
        // Returns the value of the first result emitted for this key after the call starts
        // collecting. That value may itself be null.
        return ResultFlow(resultEvents, key).firstOrNull()?.value
    }

    fun clearAll() {
        screens.forEach { ScreenLifecycleStore.remove(it) }
        screens.clear()
        action = StackAction.Idle
    }

    fun pop(): Boolean {
        if (!canPop) {
            return false
        }
        // Pop the top off the stack
        val oldScreen = screens.removeLast()
        // Let the store release the removed screen
        ScreenLifecycleStore.remove(oldScreen)
        action = StackAction.Pop
        return true
    }

    fun push(screen: Screen) {
        screens += screen
        action = StackAction.Push
    }

    fun replace(screen: Screen) {
        // Every old screen leaves the lifecycle store before the list is cleared, so afterwards
        // exactly the new screen remains. For example, three screens become one.
        screens.forEach { old -> ScreenLifecycleStore.remove(old) }
        screens.clear()
        screens += screen
        action = StackAction.Replace
    }

    suspend fun setResult(key: String, value: Any?) {
        resultEvents.emit(ScreenResult(key, value))
    }

    private data class ScreenResult(val key: String, val value: Any?)

    private class ResultFlow(private val source: Flow<ScreenResult>, private val key: String) : Flow<ScreenResult> {
        override suspend fun collect(collector: FlowCollector<ScreenResult>) {
            source.collect(ResultFilterCollector(collector, key))
        }

        private class ResultFilterCollector(private val collector: FlowCollector<ScreenResult>, private val key: String) : FlowCollector<ScreenResult> {
            override suspend fun emit(value: ScreenResult) {
                if (value.key == key) {
                    collector.emit(value)
                }
            }
        }
    }
}
