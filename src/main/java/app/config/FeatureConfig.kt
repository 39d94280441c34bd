/*
 * Refreshes the remote values, registers a default of true, and reads the switch into a
 * FeatureConfig.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.tasks.await

/** The remote switches the settings tab reads: whether the account section is offered. */
class FeatureConfig(val isFeatureAvailable: Boolean)

/**
 * Activates the remote values and reads the switches; the account section is on unless the remote
 * configuration turns it off.
 */
suspend fun ConfigManager.getConfig(): FeatureConfig {
    /**
     * The result is ignored, so a failed fetch still reads the last activated or default value.
     */
    fetchAndActivate()
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    /**
     * Without an activated remote value for the key, the switch reads true.
     */
    remoteConfig.setDefaultsAsync(mapOf(FEATURE_AVAILABLE_KEY to true)).await()
    return FeatureConfig(isFeatureAvailable = remoteConfig.getBoolean(FEATURE_AVAILABLE_KEY))
}

private const val FEATURE_AVAILABLE_KEY = "is_feature_available"
