/*
 * Centers the map camera on each location that a flow emits to this collector.
 */
package app.location

import app.sync.Location
import kotlinx.coroutines.flow.FlowCollector

class LocationCollector(
    private val mapController: MapCameraController,
) : FlowCollector<Location?> {
    override suspend fun emit(value: Location?) {
        // Null values are ignored, so the camera stays where it was.
        if (value != null) {
            mapController.centerOn(value, true)
        }
    }
}
