package interaction

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

/**
 * Represents whether this interaction source is currently hovered.
 * This methods updates and tracks the hover interaction, based on the [Enter] and [Exit]
 * interactions
 * emitted by this interaction source.
 */
@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> {

    val isHovered = remember { mutableStateOf(false) }

    // Collection restarts with an empty list whenever the source changes. Interactions emitted
    // before it started are not seen.
    LaunchedEffect(this) {

        // keeps track of all the hover interactions
        val interactions = mutableListOf<Interaction>()

        // gather hover interactions
        this@collectIsHoveredAsState.interactions.collect {
            when (it) {
                is HoverInteraction.Enter -> interactions.add(it)
                is HoverInteraction.Exit -> interactions.remove(it.enter)
            }
            // True while any Enter has no matching Exit. An Exit whose Enter was not recorded
            // removes nothing.
            isHovered.value = interactions.isNotEmpty()
        }

    }

    return isHovered

}
