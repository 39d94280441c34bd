package app.location

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class MapLifecycleDisposable(
    private val mapController: MapCameraController,
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        // Saves even without ON_PAUSE, so leaving composition keeps the map's settings before the
        // observer is removed.
        mapController.saveState()
        lifecycle.removeObserver(observer)
    }
}
