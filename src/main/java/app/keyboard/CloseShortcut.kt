package app.keyboard

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** The hardware shortcut that closes a screen: Escape pressed. */
fun KeyEvent.isCloseShortcut(): Boolean = type == KeyEventType.KeyDown && key == Key.Escape
