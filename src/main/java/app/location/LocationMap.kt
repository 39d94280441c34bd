/*
 * Turns LocationPicker into a map of a single place, mapping the interactive and showMarker flags
 * onto its readOnly and selectedLocation arguments.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.sync.Location

/**
 * A small map of one place, as the entry editor shows it: not interactive, it centres on the place
 * and asks for no permission.
 */
@Composable
fun LocationMap(
    location: Location,
    modifier: Modifier = Modifier,
    interactive: Boolean = false,
    showMarker: Boolean = true,
) {
    // No currentLocation is passed, so only the selected marker can appear, and hiding the marker
    // passes null.
    LocationPicker(
        modifier = modifier,
        showPermissionRequestButton = false,
        readOnly = !interactive,
        selectedLocation = if (showMarker) location else null,
    )
}
