/*
 * Checks the session state that SessionManager reports for a PinAuthRepository: SignedOut before
 * sign-up, Active once a PIN is set, and Guest after a restart until the right PIN unlocks.
 * start() builds a new repository and credential store over the same SharedPreferences-backed
 * settings. A restart therefore keeps the stored account and PIN but loses the unlocked state held
 * in memory. The FirebaseHolder is created and initialized once for each test instance and shared
 * by every start().
 */
package app.session

import android.content.Context
import app.config.ConfigManager
import app.firebase.FirebaseHolder
import app.hash.AesKeyRepository
import app.hash.BiometricDelegate
import app.hash.CredentialStore
import app.hash.PinAuthRepository
import app.imageloading.ActivityHolder
import app.prefs.AppSettings
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = SharedPreferencesSettings(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * initialize suspends, so it completes inside the field initializer, before any test builds a
     * repository on it.
     */
    private val firebase = FirebaseHolder(context).also { runBlocking { it.initialize(json) } }

    /** A new start of the app: new repository and credential store over the same stored data. */
    private fun start() = PinAuthRepository(
        firebase, CredentialStore(settings), settings, AppSettings(settings),
        AesKeyRepository(BiometricDelegate(context, ActivityHolder()), settings, json), ConfigManager(firebase),
    )

    @Test
    fun signedOutUntilPinSetThenLockedAfterRestartUntilUnlocked() = runBlocking {
        val auth = start()
        assertEquals(SessionState.SignedOut, SessionManager(auth).events().first())
        assertTrue(auth.registerUser("ann@mail.io", "secret1") is PinAuthRepository.AuthResult.Success)
        auth.setPin("1234", "secret1")
        // Setting the PIN with the account password unlocks the current session at once, with no
        // restart needed.
        assertEquals(SessionState.Active, SessionManager(auth).events().first())

        val restarted = start()
        // On a restart, the stored PIN leaves the session locked as Guest, not SignedOut.
        assertEquals(SessionState.Guest, SessionManager(restarted).events().first())
        // A wrong PIN returns false and leaves the session locked; only "1234" unlocks it, after
        // which the session reads Active.
        assertFalse(restarted.unlockWithPin("4321"))
        assertTrue(restarted.unlockWithPin("1234"))
        assertEquals(SessionState.Active, SessionManager(restarted).events().first())
    }

    @Test
    fun aRemoteConfigThatCannotBeFetchedKeepsTheUserSignedIn() = runBlocking {
        val auth = start()
        auth.registerUser("bo@mail.io", "secret1")
        auth.setPin("1234", "secret1")
        // the stand-in's config file is a folder, so the fetch fails
        File(context.filesDir, "remote_config.properties").mkdirs()

        val restarted = start()
        assertEquals(SessionState.Guest, SessionManager(restarted).events().first())
        assertTrue(restarted.unlockWithPin("1234"))
    }
}
