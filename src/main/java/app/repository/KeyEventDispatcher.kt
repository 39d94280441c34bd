/*
 * Keeps an ordered list of key handlers and asks them, newest first, to consume each key event.
 */
package app.repository

import androidx.compose.ui.input.key.KeyEvent

/**
 * Routes hardware keys from the activity to the composables that registered a handler with
 * KeyEventHandler. The most recently registered handler sees a key first; the first one that
 * returns true consumes it.
 */
class KeyEventDispatcher {
    private val handlers = mutableListOf<(KeyEvent) -> Boolean>()

    fun register(handler: (KeyEvent) -> Boolean) {
        handlers += handler
    }

    /**
     * Removes by equality, so the registered lambda instance itself must be passed; if that
     * instance was registered twice, one copy stays.
     */
    fun unregister(handler: (KeyEvent) -> Boolean) {
        handlers -= handler
    }

    fun onKey(event: KeyEvent): Boolean = handlers.asReversed().any { it(event) }
}
