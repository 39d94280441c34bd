/*
 * Applies editor events on the screen side. On Close it clears focus, suspends until the keyboard
 * reports hidden, and then pops the current screen. Because emit suspends during that wait, the
 * collecting coroutine takes no further event until the pop is done.
 */
package app.editor

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import app.imageloading.ScreenStack
import app.util.collectStateValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns editor events into focus and navigation actions on the current screen.
 */
internal class EditorEventCollector(
    private val keyboardVisible: State<Boolean>,
    private val focusManager: FocusManager,
    private val navigator: ScreenStack,
) : FlowCollector<EditorEvent> {
    override suspend fun emit(value: EditorEvent) {
        when (value) {
            EditorEvent.Close -> {
                // hide the keyboard and wait until it is gone before leaving the screen
                if (keyboardVisible.value) {
                    // Force clears focus even if the focused field would refuse to release it.
                    focusManager.clearFocus(force = true)
                    // Suspends on the observed state until the predicate sees false.
                    keyboardVisible.collectStateValue { it == false }
                }
                // If the keyboard was already hidden, the screen is popped without waiting.
                navigator.pop()
            }
        }
    }
}
