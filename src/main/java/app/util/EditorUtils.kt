/*
 * Compose helpers: a suspend wait on a State's value, and a modifier that masks a horizontal
 * list's edges to fade them.
 */
package app.util

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first

/** Suspends until the state's value passes [predicate]. */
suspend fun <T> State<T>.collectStateValue(predicate: (T) -> Boolean) {
    // snapshotFlow emits the current value first, so this returns at once when that value already
    // passes.
    snapshotFlow { value }.first(predicate)
}

/**
 * Fades the start and end of a horizontal list where more items lie beyond the edge.
 */
fun Modifier.fadingEdges(listState: LazyListState): Modifier = this
    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    .drawWithContent {
        // The content is drawn first so the masks below can cut its alpha; Offscreen compositing
        // confines DstIn to this layer instead of whatever lies behind.
        drawContent()
        val edge = 24.dp.toPx()
        if (listState.canScrollBackward) {
            // The mask runs from transparent at x 0 to opaque at 24 dp, so only the first 24 dp
            // fade; the end mask mirrors this at the right edge.
            drawRect(
                Brush.horizontalGradient(listOf(Color.Transparent, Color.Black), endX = edge),
                blendMode = BlendMode.DstIn,
            )
        }
        if (listState.canScrollForward) {
            drawRect(
                Brush.horizontalGradient(listOf(Color.Black, Color.Transparent), startX = size.width - edge, endX = size.width),
                blendMode = BlendMode.DstIn,
            )
        }
    }
