/*
 * Implements the map picker on osmdroid. renderMap combines a remembered camera controller, an
 * optional location-permission request, camera tracking and a hosted MapView. The view is built
 * once in createMapView, and each update pass reapplies the interaction mode and both markers in
 * configureMapView. Both steps read the locations through updated state holders, so the long-lived
 * view always sees fresh values.
 */
package app.location

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.imageloading.MapIcons
import app.sync.Location
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.CustomZoomButtonsDisplay
import org.osmdroid.views.MapView

internal class OsmMapPicker : LocationPicker {
    /**
     * Constant true, so isEnabled always reports this picker as available.
     */
    private val enabled = true

    override fun isEnabled(): Boolean = enabled

    @Composable
    override fun renderMap(
        readOnly: Boolean,
        currentLocation: Location?,
        selectedLocation: Location?,
        showPermissionRequestButton: Boolean,
        onLocationPermission: (Boolean) -> Unit,
        onClick: (Location) -> Unit,
        modifier: Modifier,
    ) {
        // Create and remember a map controller.
        val mapController = rememberMapController()

        // Our internal permission handling
        if (showPermissionRequestButton) {
            // The controller is the key, so the permission is asked once per controller, and the
            // caller gets true or false through onLocationPermission.
            requestPermission(
                "android.permission.ACCESS_FINE_LOCATION",
                mapController,
                onDeny = { onLocationPermission(false) },
                onGrant = { onLocationPermission(true) },
            )
        }

        // Allow these params to be read in the AndroidView update block
        val locationAsState = rememberUpdatedState(currentLocation)
        val markerAsState = rememberUpdatedState(selectedLocation)

        // readOnly acts as followLocation here: a read-only map keeps centring on the device
        // location or else the selected place, while an editable map centres once on the first
        // device fix.
        updateMarkerState(mapController, readOnly, locationAsState, markerAsState)

        // Allow onClick to be read in the AndroidView factory block
        val onClickLatest = rememberUpdatedState(onClick)

        // The factory captures onClickLatest rather than onClick, so a MapView built once
        // still calls the newest onClick.
        AndroidView(
            factory = { context -> createMapView(mapController, onClickLatest, context) },
            modifier = modifier,
            update = { view -> configureMapView(readOnly, locationAsState, markerAsState, view) },
            // Stops the map's tile loading threads when the view leaves.
            onRelease = { view -> view.onDetach() },
        )
    }

    /**
     * Builds the view once per cached factory; all later changes go through configureMapView.
     */
    private fun createMapView(
        mapController: MapCameraController,
        onClickLatest: State<(Location) -> Unit>,
        context: Context,
    ): MapView {
        val mapView = MapView(context)
        // Zoom buttons sit on the right edge, centred vertically.
        mapView.zoomController.display.setPositions(
            false,
            CustomZoomButtonsDisplay.HorizontalPosition.RIGHT,
            CustomZoomButtonsDisplay.VerticalPosition.CENTER,
        )
        // Zoom is bounded to the range 3.0 to 20.0.
        mapView.minZoomLevel = 3.0
        mapView.maxZoomLevel = 20.0
        // The view fills whatever size the Compose modifier gives the AndroidView.
        mapView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )

        // mapController holds this only weakly, so centerOn does nothing once the view's
        // controller is collected.
        mapController.attachController(mapView.controller)

        // The listener is added once, here, so it must read onClick through state rather than
        // capture it. Read at tap time, not when the listener was created.
        addMapTapListener(mapView) { clickedLocation -> onClickLatest.value(clickedLocation) }

        return mapView
    }

    /**
     * Runs on each update with the current state values, so both markers follow the latest
     * locations.
     */
    private fun configureMapView(
        readOnly: Boolean,
        locationAsState: State<Location?>,
        markerAsState: State<Location?>,
        mapView: MapView,
    ) {
        // When read-only, ConsumeTouchListener returns true and swallows every touch; when
        // editable, null removes it.
        mapView.setOnTouchListener(if (readOnly) ConsumeTouchListener.instance else null)
        // Pinch gestures are off in read-only mode and on otherwise, matching the touch listener.
        mapView.setMultiTouchControls(!readOnly)
        // Zoom buttons are hidden only in read-only mode.
        mapView.zoomController.setVisibility(
            if (readOnly) CustomZoomButtonsController.Visibility.NEVER else CustomZoomButtonsController.Visibility.ALWAYS
        )

        // The person icon stands on its feet at the device's position.
        updateMarker(
            mapView, locationAsState.value,
            "CurrentLocationMarker", MapIcons.currentIcon,
            anchorY = 1.0f,
        )
        // Each marker gets its own tag string and icon.
        updateMarker(
            mapView, markerAsState.value,
            "SelectedLocationMarker", MapIcons.selectedIcon,
        )
    }
}
