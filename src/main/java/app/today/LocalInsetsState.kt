package app.today

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf

/** The keyboard (IME) insets that AppActivity passes down, since the window is not resized for it. */
val LocalInsetsState = staticCompositionLocalOf<State<WindowInsets>> { error("No insets provided") }
