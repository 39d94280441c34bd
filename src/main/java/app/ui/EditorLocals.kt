/*
 * Small composition helpers: a keyboard-visibility state read from the insets that
 * LocalInsetsState supplies, and a remembered text style.
 */
package app.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.today.LocalInsetsState

/** Whether the soft keyboard shows, derived from the IME insets the home screen provides. */
object LocalKeyboardVisible {
    val current: State<Boolean>
        @Composable get() {
            val insets = LocalInsetsState.current
            val density = LocalDensity.current
            // derivedStateOf lets readers recompose only when the answer flips, not on every inset
            // change: a bottom inset of 300 px gives true and 0 gives false. The state is rebuilt
            // when insets or density change.
            return remember(insets, density) { derivedStateOf { insets.value.getBottom(density) > 0 } }
        }
}

/** A text style of [color] and [fontSize], kept while both stay the same. */
@Composable
fun rememberTextStyle(color: Color, fontSize: TextUnit): TextStyle =
    remember(color, fontSize) { TextStyle(color = color, fontSize = fontSize) }
