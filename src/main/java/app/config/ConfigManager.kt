/*
 * Wraps Remote Config's fetch-and-activate so that callers get a flag instead of an exception. It
 * first waits for FirebaseHolder to finish initializing.
 */
package app.config

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.firebase.FirebaseHolder
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

/**
 * The app's remote configuration (Firebase Remote Config).
 */
class ConfigManager(private val firebaseHolder: FirebaseHolder) {

    /**
     * Fetches the remote values and activates them. [FetchResult.isUpdated] tells whether the
     * configuration is now up to date, that is whether fetching and activating went through, with
     * or without new values.
     */
    suspend fun fetchAndActivate(): FetchResult {
        firebaseHolder.awaitInitialized()
        return try {
            FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            FetchResult(isUpdated = true)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops. Every other failure
            // becomes isUpdated false.
            throw e
        } catch (e: Exception) {
            FetchResult(isUpdated = false)
        }
    }

    class FetchResult(val isUpdated: Boolean)
}
