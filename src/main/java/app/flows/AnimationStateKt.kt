/*
 * Suspending helpers animate a Compose MutableState or wait on a State. The Float and Offset
 * versions supply the matching VectorConverter, with zero velocity and a spring by default, then
 * hand off to the generic animateTo. That function runs Compose's animate from the state's current
 * value and stores every frame's value back in the state.
 */
package app.flows

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.first

suspend fun MutableState<Float>.animateFloatTo(
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring()
) {
    animateTo(Float.VectorConverter, targetValue, initialVelocity, animationSpec)
}

suspend fun <T, V : AnimationVector> MutableState<T>.animateTo(
    converter: TwoWayConverter<T, V>,
    targetValue: T,
    initialVelocity: T,
    animationSpec: AnimationSpec<T>
) {
    // The start is read once, and each frame overwrites the state until the target is reached.
    animate(converter, value, targetValue, initialVelocity, animationSpec) { newValue, _ ->
        this.value = newValue
    }
}

suspend fun MutableState<Offset>.animateLongPairTo(
    targetValue: Offset,
    initialVelocity: Offset = Offset.Zero,
    animationSpec: AnimationSpec<Offset> = spring()
) {
    animateTo(Offset.VectorConverter, targetValue, initialVelocity, animationSpec)
}

suspend fun <T> State<T>.awaitState(predicate: (T) -> Boolean): T =
    snapshotFlow { value }.first { predicate(it) }
