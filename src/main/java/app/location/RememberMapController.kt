/*
 * Provides a Koin-resolved MapCameraController that lives as long as the calling composable, and
 * keeps its camera state saved and restored across the host lifecycle. A launched effect restores
 * state once per controller. A lifecycle observer restores on create and resume and saves on
 * pause, and it is handed to MapLifecycleDisposable when the effect leaves.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.java.KoinJavaComponent

@Composable
fun rememberMapController(): MapCameraController {
    // Read on each composition, so a change of owner restarts the DisposableEffect below.
    val lifecycleOwner = LocalLifecycleOwner.current
    val mapController = remember {
        // Resolved once while this call stays in composition; recomposition reuses the same
        // instance.
        KoinJavaComponent.get<MapCameraController>(MapCameraController::class.java)
    }

    // Runs once per controller instance, before any lifecycle event arrives.
    LaunchedEffect(mapController) {
        // addObserver delivers the events up to the current state to a new observer, so ON_CREATE
        // and ON_RESUME may call restoreState again right after this call.
        mapController.restoreState()
    }

    // A new lifecycleOwner disposes the old registration, removing its observer, before observing
    // the new one.
    DisposableEffect(mapController, lifecycleOwner) {
        observeLifecycle(lifecycleOwner, mapController, this)
    }

    return mapController
}

private fun observeLifecycle(
    lifecycleOwner: LifecycleOwner,
    mapController: MapCameraController,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    val lifecycle = lifecycleOwner.lifecycle
    // The lambda captures this controller, so each registration drives only the controller it was
    // created for.
    val observer = LifecycleEventObserver { owner, event -> onLifecycleEvent(mapController, owner, event) }
    lifecycle.addObserver(observer)
    return MapLifecycleDisposable(mapController, lifecycle, observer)
}

private fun onLifecycleEvent(
    mapController: MapCameraController,
    owner: LifecycleOwner,
    event: Lifecycle.Event,
) {
    when (event) {
        // Create and resume restore, pause saves; other events are ignored.
        Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_RESUME -> mapController.restoreState()
        Lifecycle.Event.ON_PAUSE -> mapController.saveState()
        else -> {}
    }
}
