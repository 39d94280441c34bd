/*
 * Lets horizontal drags scroll a LazyListState. composed is needed to read LocalCoroutineScope,
 * and each drag delta launches its own scrollBy in that scope, so several scrolls may run at once.
 */
package app.flows

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.imageloading.imageLoadingFlags
import app.navigation.LocalCoroutineScope
import kotlinx.coroutines.launch

fun Modifier.withLazyListScroll(lazyListState: LazyListState): Modifier {
    // The flag is checked once, when the modifier is built; if it is off, the modifier comes back
    // unchanged.
    if (!imageLoadingFlags.isEnabled) return this
    return composed {
        val coroutineScope = LocalCoroutineScope.current
        // Horizontal drags scroll the list against the drag direction.
        draggable(
            state = rememberDraggableState { delta ->
                coroutineScope.launch { lazyListState.scrollBy(-delta) }
            },
            orientation = Orientation.Horizontal
        )
    }
}
