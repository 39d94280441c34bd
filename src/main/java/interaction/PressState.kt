package interaction

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Represents whether this interaction source currently has an active press interaction.
 * This methods updates and tracks the press interaction by responding to [Press], [Release]
 * and [Cancel] interactions
 * emitted by this interaction source.
 */
@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> {

    val isPressed = remember { mutableStateOf(false) }

    // Collection restarts with an empty list whenever the source changes, missing earlier
    // interactions.
    LaunchedEffect(this) {

        // keeps track of all the press interactions
        val interactions = mutableListOf<Interaction>()

        // gather press interactions
        this@collectIsPressedAsState.interactions.collect {
            // Release and Cancel both end the press they name, so several presses at once are
            // tracked separately.
            when(it) {
                is PressInteraction.Press -> interactions.add(it)
                is PressInteraction.Release -> interactions.remove(it.press)
                is PressInteraction.Cancel -> interactions.remove(it.press)
            }
            // True while any Press is still open. A Release or Cancel for an unrecorded Press
            // removes nothing.
            isPressed.value = interactions.isNotEmpty()
        }

    }

    return isPressed

}
