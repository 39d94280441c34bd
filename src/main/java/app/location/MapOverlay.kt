/*
 * Links an osmdroid MapView and its camera controller to Compose state. A launched effect centres
 * the camera on the device or selected location, a permission gate asks for a runtime permission
 * and reports grant or deny, a tap overlay turns taps into Location values, and updateMarker keeps
 * one titled marker per role in step with a nullable location. OsmMapPicker calls these helpers
 * from its render and view-update code.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import app.sync.Location
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import org.osmdroid.events.MapEventsReceiver
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker

/**
 * Delegates to syncMarkerState. followLocation chooses between continuous tracking and a single
 * centring on the first device fix.
 */
@Composable
fun updateMarkerState(
    mapController: MapCameraController,
    followLocation: Boolean,
    location: State<Location?>,
    marker: State<Location?>,
) {
    syncMarkerState(mapController, followLocation, location, marker)
}

@Composable
private fun syncMarkerState(
    mapController: MapCameraController,
    followLocation: Boolean,
    location: State<Location?>,
    marker: State<Location?>,
) {
    // Keyed on controller and followLocation, so changing either cancels the running collection
    // and starts over.
    LaunchedEffect(mapController, followLocation) {
        if (followLocation) {
            // The device location wins; the marker is used only while location is null, and every
            // change re-centers the camera.
            snapshotFlow { pickLocation(location, marker) }
                .collect(LocationCollector(mapController))
        } else {
            // first suspends until location turns non-null, so with no device fix the camera never
            // moves. After one centring the effect ends.
            val found = snapshotFlow { currentLocation(location) }.filterNotNull().first()
            // Centers at most once, and only when a non-null location came back.
            if (found != null) mapController.centerOn(found, true)
        }
    }
}

/**
 * With a device location of (1, 2) and a marker at (3, 4) this yields (1, 2). With no device
 * location it yields (3, 4), and with both null it yields null.
 */
private fun pickLocation(
    location: State<Location?>,
    marker: State<Location?>,
): Location? = location.value ?: marker.value

private fun currentLocation(
    location: State<Location?>,
): Location? = location.value

/**
 * The check runs again whenever key changes, so the caller's choice of key decides how often the
 * permission is requested.
 */
@Composable
fun requestPermission(
    permission: String,
    key: Any,
    onDeny: () -> Unit = {},
    onGrant: () -> Unit = {},
) {
    permissionGate(permission, key, onDeny, onGrant)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun permissionGate(
    permission: String,
    key: Any,
    onDeny: () -> Unit = {},
    onGrant: () -> Unit = {},
) {
    // Latest callbacks are read through state, so new lambdas take effect without restarting the
    // effect or the permission request.
    val denyLatest = rememberUpdatedState(onDeny)
    val grantLatest = rememberUpdatedState(onGrant)
    // The system dialog's result goes through invokeGrantOrDeny with whichever callbacks are
    // current when the result arrives.
    val state = rememberPermissionState(permission) { granted ->
        invokeGrantOrDeny(grantLatest, denyLatest, granted)
    }
    // A new key runs the check again; if not granted, the result arrives through the callback,
    // which picks grant or deny.
    LaunchedEffect(key) {
        // When the permission is already granted, onGrant runs directly with no dialog, and onDeny
        // is never called on this path.
        if (state.status.isGranted) {
            grantLatest.value()
        } else {
            state.launchPermissionRequest()
        }
    }
}

private fun invokeGrantOrDeny(
    onGrantLatest: State<() -> Unit>,
    onDenyLatest: State<() -> Unit>,
    granted: Boolean,
) {
    if (granted) onGrantLatest.value() else onDenyLatest.value()
}

fun addMapTapListener(
    mapView: MapView,
    onTap: (Location) -> Unit,
) {
    addTapOverlay(mapView, onTap)
}

fun toLocation(point: GeoPoint): Location = toLocationPoint(point)

private fun addTapOverlay(
    mapView: MapView,
    onTap: (Location) -> Unit,
) {
    val receiver = object : MapEventsReceiver {
        // Each confirmed single tap is converted to a Location and passed on. Returning false
        // leaves the event unconsumed for other overlays.
        override fun singleTapConfirmedHelper(p: GeoPoint): Boolean {
            onTap(toLocation(p))
            return false
        }

        // Long presses are ignored and not consumed.
        override fun longPressHelper(p: GeoPoint): Boolean = false
    }
    // Each call adds another overlay, so calling this twice on one view would deliver each tap
    // twice.
    mapView.overlays.add(MapEventsOverlay(receiver))
}

/**
 * Only latitude and longitude are carried over, and the GeoPoint's altitude is not.
 */
private fun toLocationPoint(point: GeoPoint): Location =
    Location(point.latitude, point.longitude)

/**
 * Always returns a new OsmMapPicker.
 */
fun createLocationPicker(): LocationPicker = OsmMapPicker()

/**
 * Adds, moves or removes the marker identified by [title] on the map.
 */
fun updateMarker(
    mapView: MapView,
    location: Location?,
    title: String,
    iconRes: Int,
    anchorX: Float = 0.5f,
    anchorY: Float = 0.5f,
) {
    // An overlay matches when its title equals title; only the first match is moved or removed, so
    // titles must be unique on one map.
    val existing = mapView.overlays.filterIsInstance<Marker>().find { it.title == title }
    when {
        existing == null && location == null -> {} // nothing to remove
        existing == null && location != null -> {
            val marker = Marker(mapView)
            marker.position = GeoPoint(location.latitude, location.longitude)
            marker.title = title
            marker.icon = ContextCompat.getDrawable(mapView.context, iconRes)
            // Anchor values are fractions of the icon: 0.5, 0.5 centres it on the point, and 0.5,
            // 1.0 puts its bottom edge there.
            marker.setAnchor(anchorX, anchorY)
            mapView.overlays.add(marker)
        }
        // Removal is the only way a marker is dropped, and a later non-null location re-adds it
        // with the iconRes passed at that time.
        existing != null && location == null -> mapView.overlays.remove(existing)
        // On update the icon is kept; only position and anchor change, so a new iconRes applies
        // only to newly added overlays.
        existing != null && location != null -> {
            existing.position = GeoPoint(location.latitude, location.longitude)
            existing.setAnchor(anchorX, anchorY)
        }
    }
    // Redraws on every call, even when nothing was added or removed.
    mapView.invalidate()
}
