/*
 * Frames a screen's content in a full-size Box painted with the theme background and padded clear
 * of the system bars.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The frame of a full-screen screen: the theme's background, inside the system bars. */
@Composable
fun ScreenContainer(content: @Composable BoxScope.() -> Unit) {
    // The background comes before systemBarsPadding, so the color also fills behind the bars while
    // the content stays inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
        content = content,
    )
}
