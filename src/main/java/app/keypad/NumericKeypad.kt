/*
 * Draws a grid of round keys that reports digits through onDigit and an optional backspace or
 * biometric key, and routes hardware keys to the same callbacks while it is composed. On-screen
 * digits give haptic feedback; icon keys do not. With four rows the grid is 4 × 80 + 3 × 12 = 356
 * dp tall.
 */
package app.keypad

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.keyboard.KeyEventHandler

/**
 * Keys and empty slots share this size, so the three columns line up.
 */
private val buttonSize = 80.dp
private val spacing = 12.dp

/**
 * Compose keypad: rows 1-3, 4-6 and 7-9, then an empty slot, 0 and an optional action key.
 * Hardware keys: digits go to onDigit, backspace only when the action key is Backspace. The
 * Biometric action key calls onBiometric.
 */
@Composable
fun NumericKeypad(
    onDigit: (Int) -> Unit,
    onBackspace: () -> Unit,
    actionKey: ActionKey = ActionKey.None,
    onBiometric: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    KeyEventHandler { event ->
        // Hardware digits skip the haptic feedback that on-screen digit keys give.
        if (event.type != KeyEventType.KeyDown) return@KeyEventHandler false
        // The native Android key code separates the top-row digits from the numpad by range.
        val code = event.nativeKeyEvent.keyCode
        when {
            // The digit codes are consecutive, so subtraction gives the digit: KEYCODE_5 minus
            // KEYCODE_0 is 5. let { true } reports the key as consumed after the callback runs.
            code in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 -> onDigit(code - KeyEvent.KEYCODE_0).let { true }
            // The numpad digits form their own consecutive range and are read the same way;
            // NUMPAD_7 minus NUMPAD_0 is 7.
            code in KeyEvent.KEYCODE_NUMPAD_0..KeyEvent.KEYCODE_NUMPAD_9 -> onDigit(code - KeyEvent.KEYCODE_NUMPAD_0).let { true }
            code == KeyEvent.KEYCODE_DEL && actionKey == ActionKey.Backspace -> onBackspace().let { true }
            else -> false
        }
    }
    // Each row is 3 × 80 + 2 × 12 = 264 dp wide.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
        // Rows run from 1 at the top, phone style, rather than from 7 as on a calculator.
        listOf(listOf(1, 2, 3), listOf(4, 5, 6), listOf(7, 8, 9)).forEach { row ->
            Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
                row.forEach { DigitKey(it, onDigit) }
            }
        }
        // The last row keeps three equal slots, so 0 sits under 8 whatever the action key is.
        Row(horizontalArrangement = Arrangement.spacedBy(spacing)) {
            // Empty slot left of the zero key.
            Box(Modifier.size(buttonSize))
            DigitKey(0, onDigit)
            when (actionKey) {
                ActionKey.Backspace -> IconKey(Icons.AutoMirrored.Filled.ArrowBack, onBackspace)
                ActionKey.Biometric -> IconKey(Icons.Filled.Face, onBiometric)
                ActionKey.None -> Box(Modifier.size(buttonSize))
            }
        }
    }
}

@Composable
private fun DigitKey(digit: Int, onDigit: (Int) -> Unit) {
    val haptic = LocalHapticFeedback.current
    // clip comes before clickable and background, so the ripple and the fill both stay inside the
    // circle.
    Box(
        modifier = Modifier
            .size(buttonSize)
            .clip(CircleShape)
            .clickable {
                // Feedback is performed before onDigit, so it still happens if onDigit throws.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onDigit(digit)
            }
            .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(digit.toString(), fontSize = 32.sp)
    }
}

@Composable
private fun IconKey(imageVector: ImageVector, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(buttonSize).clip(CircleShape).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(imageVector, contentDescription = null)
    }
}
