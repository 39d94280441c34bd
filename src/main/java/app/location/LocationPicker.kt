/*
 * Defines the map-picker interface and a composable entry point that looks up the implementation
 * through Koin and forwards every argument to renderMap. The interface also gives a default
 * openInMaps that builds a Google Maps place address and hands it to openUrl.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flows.openUrl
import app.sync.Location
import org.koin.java.KoinJavaComponent

interface LocationPicker {
    @Composable
    fun renderMap(
        readOnly: Boolean,
        currentLocation: Location?,
        selectedLocation: Location?,
        showPermissionRequestButton: Boolean,
        onLocationPermission: (Boolean) -> Unit,
        onClick: (Location) -> Unit,
        modifier: Modifier,
    )

    /**
     * Numbers are joined by their default string form, so latitude 52.5 and longitude 13.4 end the
     * address in place/52.5,13.4.
     */
    fun openInMaps(location: Location) {
        // Latitude and longitude are joined by a comma with no space.
        openUrl("https://www.google.com/maps/place/" + location.latitude + "," + location.longitude)
    }

    fun isEnabled(): Boolean
}

@Composable
fun LocationPicker(
    modifier: Modifier = Modifier,
    onLocationPermission: (Boolean) -> Unit = {},
    showPermissionRequestButton: Boolean = true,
    onClick: (Location) -> Unit = {},
    readOnly: Boolean = false,
    currentLocation: Location? = null,
    selectedLocation: Location? = null,
) {
    // Resolve the map picker; later passes reuse the remembered one.
    val picker = remember { KoinJavaComponent.get<LocationPicker>(LocationPicker::class.java) }
    // Arguments are passed by position, so their order must match renderMap's parameter list.
    // currentLocation and selectedLocation share a type and would still compile if swapped.
    picker.renderMap(
        readOnly, currentLocation, selectedLocation,
        showPermissionRequestButton, onLocationPermission,
        onClick, modifier,
    )
}
