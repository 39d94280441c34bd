/*
 * Picks screen-change animations from a StackAction and layers a covering screen over home.
 * transitionFor pairs an entering and a leaving animation for each action. OverlayLayout keeps
 * home composed underneath while content is drawn after it, on top.
 */
package app.imageloading

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import stack.StackAction

/** Push and Replace move forward, Pop moves back, Idle does not move. */
fun isForward(action: StackAction): Boolean = action == StackAction.Push || action == StackAction.Replace

/** A screen enters from the side it moves to and the other leaves to the opposite side. */
fun transitionFor(action: StackAction): ContentTransform = when (action) {
    // The new screen enters from a full width to the right while the old one drifts a third of its
    // width to the left; at 1080 px wide, that is 1080 to 0 and 0 to -360.
    StackAction.Push, StackAction.Replace ->
        (slideInHorizontally { it } + fadeIn()) togetherWith (slideOutHorizontally { -it / 3 } + fadeOut())
    StackAction.Pop ->
        (slideInHorizontally { -it / 3 } + fadeIn()) togetherWith (slideOutHorizontally { it } + fadeOut())
    StackAction.Idle -> EnterTransition.None togetherWith ExitTransition.None
}

/**
 * Draws [home] with [content] above it. While [overlay] is true a screen covers the home layer,
 * which then keeps its state but is hidden from accessibility and input lookups.
 */
@Composable
fun OverlayLayout(overlay: Boolean, home: @Composable () -> Unit, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // Only the modifier depends on overlay, so home keeps its place in the tree, and its
        // state, when a screen covers it.
        Box(if (overlay) Modifier.fillMaxSize().clearAndSetSemantics { } else Modifier.fillMaxSize()) {
            home()
        }
        content()
    }
}
