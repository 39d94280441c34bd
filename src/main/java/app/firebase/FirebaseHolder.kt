/*
 * Sets up the default Firebase app once and hands out its services. initialize reads the
 * google-services document from the assets, builds FirebaseOptions from it and starts Firebase,
 * then completes a deferred. Every getter awaits that deferred first, so a getter called before or
 * during initialize suspends until set-up ends. Without the document, only the package name is
 * used as the application id.
 */
package app.firebase

import android.content.Context
import android.os.Bundle
import app.logging.Logger
import auth.AuthRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.Json
import java.io.FileNotFoundException

/**
 * Sets up Firebase once at start ([initialize], a start-up job) and hands out its services; each
 * of them waits until the set-up is done.
 */
class FirebaseHolder(private val context: Context) {

    /**
     * Only initialize completes this deferred, and only its first completion counts.
     */
    private val initialized = CompletableDeferred<Unit>()

    /**
     * Reads the project's google-services document from the assets (CONFIG_ASSET) and starts the
     * default Firebase app with it. Without the document the app is set up under the package name
     * alone, which is all that the local stand-ins need.
     */
    suspend fun initialize(json: Json) {
        // Only FileNotFoundException is caught; a malformed document, an empty client list or a
        // missing API key throws out of initialize before initialized is completed.
        val options = try {
            val text = context.assets.open(CONFIG_ASSET).bufferedReader().use { it.readText() }
            val config = json.decodeFromString(FirebaseConfig.Companion.serializer(), text) as FirebaseConfig
            // Only the first client and its first API key are used.
            val client = config.clients.first() as FirebaseClient
            FirebaseOptions.Builder()
                .setApplicationId(client.clientInfo.mobileSdkAppId)
                .setApiKey(client.apiKeys.first().apiKey)
                .setProjectId(config.projectInfo.projectId)
                .setStorageBucket(config.projectInfo.storageBucket)
                .setDatabaseUrl(config.projectInfo.firebaseUrl)
                .build()
        } catch (e: FileNotFoundException) {
            Logger.e("No $CONFIG_ASSET; Firebase set up under the package name", e)
            FirebaseOptions.Builder().setApplicationId(context.packageName).build()
        }
        // The app is started before the deferred completes, so the getInstance calls in the
        // getters find the default app.
        FirebaseApp.initializeApp(context, options)
        initialized.complete(Unit)
    }

    suspend fun awaitInitialized() {
        initialized.await()
    }

    suspend fun authRepository(): AuthRepository {
        awaitInitialized()
        // Each call builds a new repository around the shared FirebaseAuth instance.
        return AuthRepository(FirebaseAuth.getInstance())
    }

    suspend fun analytics(): Analytics {
        awaitInitialized()
        return Analytics(FirebaseAnalytics.getInstance(context))
    }

    /** Firebase Analytics with the calls the app makes. */
    class Analytics(private val android: FirebaseAnalytics) {
        fun logEvent(name: String) {
            // Logs the event with no parameters.
            android.logEvent(name, null as Bundle?)
        }
    }

    private companion object {
        const val CONFIG_ASSET = "google-services.json"
    }
}
