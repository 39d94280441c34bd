/*
 * Ties a key handler to the lifetime of the calling composable through the KeyEventDispatcher from
 * Koin.
 */
package app.keyboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.input.key.KeyEvent
import app.repository.KeyEventDispatcher
import org.koin.java.KoinJavaComponent

/**
 * Receives the activity's hardware keys while this composable is in the composition. The handler
 * returns true when it consumed the key.
 */
@Composable
fun KeyEventHandler(handler: (KeyEvent) -> Boolean) {
    val current by rememberUpdatedState(handler)
    DisposableEffect(Unit) {
        val dispatcher = KoinJavaComponent.get<KeyEventDispatcher>(KeyEventDispatcher::class.java)
        // Registered once per entry into the composition. This wrapper reads the newest handler
        // through rememberUpdatedState, and the same instance is passed to unregister so it can be
        // matched.
        val registered: (KeyEvent) -> Boolean = { current(it) }
        dispatcher.register(registered)
        onDispose { dispatcher.unregister(registered) }
    }
}
