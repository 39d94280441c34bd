/*
 * Draws a PIN progress row of small circles. The dots below the filled count use an animated
 * active colour and the rest use a faint idle colour.
 */
package app.keypad

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * A row of totalDots dots, the first filledCount of them filled. While isError is set the filled
 * dots take the error colour (the PIN screens use it for a wrong or mismatching PIN).
 */
@Composable
fun PinDots(totalDots: Int, filledCount: Int, isError: Boolean, modifier: Modifier = Modifier) {
    // Animates between the primary and error colours whenever isError flips, so filled dots fade
    // into the error colour instead of jumping, and each recomposition reads the current animated
    // value.
    val activeColor by animateColorAsState(
        if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    )
    // Unfilled dots use the background's content colour at 20% opacity.
    val idleColor = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.2f)
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Index counts from zero, so with totalDots 4 and filledCount 2 only dots 0 and 1 are
        // active. A filledCount above totalDots fills every dot, and zero or a negative count
        // fills none.
        repeat(totalDots) { index ->
            Box(
                Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(if (index < filledCount) activeColor else idleColor)
            )
        }
    }
}
