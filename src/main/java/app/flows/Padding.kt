/*
 * A composable extension that returns a copy of a PaddingValues with extra space added per side.
 * Start and end are resolved against the current layout direction, so added start space lands on
 * the right in right-to-left layouts. The result is remembered, so recompositions get the same
 * instance until an input changes.
 */
package app.flows

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Adds the four values to the matching sides of padding; two sides go through layoutDirection,
 * so the result depends on it.
 */
@Composable
fun PaddingValues.plusPadding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues {
    // Reading the composition local makes the result follow the direction of the surrounding
    // layout.
    val layoutDirection = LocalLayoutDirection.current
    // The cached value is rebuilt when any input or the layout direction changed
    return remember(this, start, top, end, bottom, layoutDirection) {
        PaddingValues(
            start = start + calculateStartPadding(layoutDirection),
            top = top + calculateTopPadding(),
            end = end + calculateEndPadding(layoutDirection),
            bottom = bottom + calculateBottomPadding(),
        )
    }
}
