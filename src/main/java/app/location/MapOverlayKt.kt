package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.core.content.ContextCompat
import app.sync.Location
import org.osmdroid.views.MapView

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
            val found = s6.h_2.v(s6.h_2.s(snapshotFlow { currentLocation(location) }))
            // Centers at most once, and only when a non-null location came back.
            if (found != null) mapController.centerOn(found, true)
        }
    }
}

private fun pickLocation(
    location: State<Location?>,
    marker: State<Location?>,
): Location? = location.value ?: marker.value

private fun currentLocation(
    location: State<Location?>,
): Location? = location.value

@Composable
fun requestPermission(
    permission: String,
    key: Any,
    onDeny: () -> Unit = {},
    onGrant: () -> Unit = {},
) {
    permissionGate(permission, key, onDeny, onGrant)
}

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
    val state = r2.d_2.a(permission) { granted ->
        invokeGrantOrDeny(grantLatest, denyLatest, granted)
    }
    // A new key runs the check again; if not granted, the result arrives through the callback,
    // which picks grant or deny.
    LaunchedEffect(key) {
        if (r2.g_2.f(state.status)) {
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

fun toLocation(point: Y7.d_2): Location = toLocationPoint(point)

private fun addTapOverlay(
    mapView: MapView,
    onTap: (Location) -> Unit,
) {
    val receiver = object : S7.a_2 {
        override fun a(p: Y7.d_2): Boolean {
            onTap(toLocation(p))
            return false
        }

        override fun b(p: Y7.d_2): Boolean = false
    }
    mapView.overlays.add(a8.b_2(receiver))
}

private fun toLocationPoint(point: Y7.d_2): Location =
    Location(point.b(), point.a())

fun createMapProvider(): LocationPicker = OsmMapPicker()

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
    // An overlay matches when its u() equals title; only the first match is moved or removed, so
    // titles must be unique on one map.
    val existing = mapView.overlays.filterIsInstance<a8.c_2>().find { it.u() == title }
    when {
        existing == null && location == null -> {} // nothing to remove
        existing == null && location != null -> {
            val marker = a8.c_2(mapView)
            marker.N(Y7.d_2(location.latitude, location.longitude))
            marker.A(title)
            marker.L(ContextCompat.getDrawable(mapView.context, iconRes))
            marker.J(anchorX, anchorY)
            mapView.overlays.add(marker)
        }
        existing != null && location == null -> mapView.overlays.remove(existing)
        // On update the icon is kept; only position and anchor change, so a new iconRes applies
        // only to newly added overlays.
        existing != null && location != null -> {
            existing.N(Y7.d_2(location.latitude, location.longitude))
            existing.J(anchorX, anchorY)
        }
    }
    // Redraws on every call, even when nothing was added or removed.
    mapView.invalidate()
}
