/*
 * Gives the user a long-press vibration when a validation error appears, and draws nothing itself.
 */
package app.errors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import app.login.ValidationError

/**
 * Gives haptic feedback each time a validation error appears; the fields it marks show it in
 * their error colour.
 */
@Composable
fun ShowValidationError(error: ValidationError) {
    val haptic = LocalHapticFeedback.current
    // Keyed by error, the effect restarts only when the error changes, so recompositions with the
    // same error do not vibrate again and a change back to None does nothing.
    LaunchedEffect(error) {
        if (error != ValidationError.None) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
}
