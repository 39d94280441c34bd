package app.location

import app.sync.Location

/**
 * The map screen: what it was opened for, the device's position, and the place picked (or shown).
 */
data class LocationState(
    val config: KeyedLocation? = null,
    val currentLocation: Location? = null,
    val selectedLocation: Location? = null,
)
