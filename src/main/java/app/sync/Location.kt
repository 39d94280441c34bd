package app.sync

import java.io.Serializable

/**
 * A place on the map, in degrees.
 */
data class Location(
    val latitude: Double,
    val longitude: Double,
) : Serializable
