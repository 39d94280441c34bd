package app.location;

import e6.s_2;

import androidx.compose.ui.Modifier;

import d6.l_2;

import app.sync.Location;

import app.flows.AppInfoKt;

import R.m_2;

/**
 * Contract for a map component that shows or picks a Location. renderMap draws it with read-only,
 * permission-button and callback options, openInMaps shows a location outside it, and isEnabled
 * reports whether it is available. MapsLinkHelper holds a shared openInMaps body.
 */
public interface LocationPicker {
    void renderMap(
            boolean readOnly,
            Location currentLocation,
            Location selectedLocation,
            boolean showPermissionRequestButton,
            l_2 onLocationPermission,  // (Boolean p1) -> Unit
            l_2 onClick,               // (Location p1) -> Unit
            Modifier modifier,
            m_2 composer,
            int $changed
    );

    void openInMaps(Location location);

    boolean isEnabled();

    abstract class MapsLinkHelper {
        public static void openLocationInMaps(LocationPicker locationPicker, Location location) {
            s_2.g(location, "location");
            // The link ends in the latitude and the longitude joined by a comma.
            AppInfoKt.openUrl("https://www.google.com/maps/place/" + location.getLatitude() + "," + location.getLongitude());
        }
    }
}
