/*
 * Drawable resource ids from the osmdroid library for the two map markers.
 */
package app.imageloading

/** Marker icons of the map: the device's position and the chosen place (osmdroid's own). */
object MapIcons {
    val currentIcon: Int = org.osmdroid.library.R.drawable.person

    val selectedIcon: Int = org.osmdroid.library.R.drawable.marker_default
}
