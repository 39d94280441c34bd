package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Represents whether this interaction source currently has focus.
 * This methods updates and tracks the focus, based on the [Focus] and [Unfocus] interactions
 * emitted by this interaction source.
 */
@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> {

    val isFocused = remember { mutableStateOf(false) }

    // Collection restarts with an empty list whenever the source changes. Interactions emitted
    // before it started are not seen.
    LaunchedEffect(this) {

        // keeps track of all the focus interactions
        val interactions = mutableListOf<Interaction>()

        // gather focus interactions
        this@collectIsFocusedAsState.interactions.collect {
            when(it) {
                is FocusInteraction.Focus -> interactions.add(it)
                is FocusInteraction.Unfocus -> interactions.remove(it.focus)
            }
            // True while any Focus has no matching Unfocus. An Unfocus whose Focus was not
            // recorded removes nothing.
            isFocused.value = interactions.isNotEmpty()
        }

    }

    return isFocused

}
