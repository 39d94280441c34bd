/*
 * Reads the device position from LocationManager's GPS and network providers, either once from
 * their last-known fixes or as a stream of updates. Both paths check fine-location permission
 * first and ask only the providers that are enabled at that moment.
 */
package app.sync

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * The device's position from the platform's LocationManager (GPS and network providers).
 */
class LocationProvider(
    private val context: Context,
    private val locationManager: LocationManager,
) {
    /**
     * Only fine location counts, so a grant of coarse location alone reads as no permission.
     */
    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** The newest last-known fix of the enabled providers, or null when none has one. */
    @SuppressLint("MissingPermission")
    suspend fun currentLocation(): Location? {
        // Returning before any LocationManager call keeps the location calls from running without
        // the permission. The call then returns null, the same as having no fix.
        if (!hasPermission()) return null
        return providers()
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?.let { Location(it.latitude, it.longitude) }
    }

    /** Every new fix of the enabled providers, for as long as it is collected. */
    @SuppressLint("MissingPermission")
    fun locationUpdates(): Flow<Location> = callbackFlow {
        // trySend does not suspend. When the flow's buffer is full, that fix is dropped rather
        // than blocking the callback.
        val listener = LocationListener { trySend(Location(it.latitude, it.longitude)) }
        // Without permission, no updates are requested. The flow stays open and emits nothing
        // until its collector cancels.
        if (hasPermission()) {
            providers().forEach {
                // The same listener is registered with every enabled provider: a 5 s interval, no
                // minimum distance, and callbacks on the main looper.
                locationManager.requestLocationUpdates(it, UPDATE_INTERVAL_MS, 0f, listener, Looper.getMainLooper())
            }
        }
        // awaitClose keeps the flow running. On cancel, one removeUpdates call detaches the
        // listener from all providers.
        awaitClose { locationManager.removeUpdates(listener) }
    }

    /**
     * Checked on each call, so a provider enabled later is used only by later calls or
     * collections.
     */
    private fun providers(): List<String> =
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .filter { locationManager.isProviderEnabled(it) }

    private companion object {
        const val UPDATE_INTERVAL_MS = 5_000L
    }
}
