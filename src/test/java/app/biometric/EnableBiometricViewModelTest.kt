/*
 * Runs the enable-biometric screen model against real auth, settings and key classes under
 * Robolectric. The test registers a user, sets a PIN, enters a wrong PIN and then the right one,
 * answers the biometric prompt, and expects the auth type to become Biometric. Koin is started at
 * construction with only the Context, because the event logger reads it. After each test the scope
 * is cancelled and awaited before Koin is stopped.
 */
package app.biometric

import android.content.Context
import android.os.Looper
import app.config.ConfigManager
import app.firebase.FirebaseHolder
import androidx.fragment.app.FragmentActivity
import app.answerBiometricPrompt
import app.hash.AesKeyRepository
import app.hash.BiometricDelegate
import app.imageloading.ActivityHolder
import keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import app.hash.AuthType
import app.hash.CredentialStore
import app.hash.PinAuthRepository
import app.prefs.AppSettings
import app.sync2.FirebaseEventLogger
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class EnableBiometricViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val settings = SharedPreferencesSettings(context.getSharedPreferences("test", Context.MODE_PRIVATE))
    // The event logger asks Koin's Context whether the build is a debug one.
    private val koin = startKoin { modules(module { single { context } }) }
    /**
     * initialize is a suspend call, so runBlocking runs it during construction, before the auth
     * repository and ConfigManager receive the holder.
     */
    private val firebase = FirebaseHolder(context).also { runBlocking { it.initialize(Json) } }

    /** The app's own key provider on the host's key store, its prompt shown over an activity. */
    private val biometricKey = ActivityHolder().let { holder ->
        AndroidKeyStoreProvider.install()
        // setup drives the activity to resumed, and the holder hands it to BiometricDelegate so
        // the prompt has an activity to show over.
        holder.setActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        AesKeyRepository(BiometricDelegate(context, holder), settings, Json)
    }

    /**
     * The auth repository is built from the same settings store as the key repository, so the auth
     * type it reports reflects what the view model enabled.
     */
    private val auth = PinAuthRepository(
        firebase, CredentialStore(settings), settings, AppSettings(settings), biometricKey, ConfigManager(firebase),
    )

    /**
     * This Default-dispatcher scope is given to the event logger and torn down in stop.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    @After
    fun stop() {
        // The logger's coroutines must be finished before Koin is stopped, hence this order.
        scope.cancelAndAwait()
        stopKoin()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Unlike awaitOnMain, this waits on a boolean and never throws. After 300 tries, about 3
        // s, it returns and leaves the following assertion to fail.
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(10) }
    }

    @Test
    fun wrongPinMarksDotsRightPinTurnsBiometricUnlockOn() = runBlocking {
        auth.registerUser("kim@mail.io", "secret1")
        auth.setPin("2468", "secret1")
        val vm = EnableBiometricViewModel(auth, FirebaseEventLogger(firebase, scope))
        var done = false
        // Unconfined runs the collector in the emitting thread straight away, so done flips as
        // soon as Done is emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { vm.events.collect { done = it == BiometricAction.Done } }

        "2469".forEach { vm.appendDigit(it.digitToInt()) }
        // The PIN check finishes asynchronously, so the test waits for the error flag before
        // asserting it.
        idleUntil { vm.state.value.isPinError }
        assertTrue(vm.state.value.isPinError)
        // the next digits start a new PIN, with no backspace first
        "2468".forEach { vm.appendDigit(it.digitToInt()) }
        // The right PIN leads to the prompt, which is answered as a known finger so that the key
        // can be stored.
        answerBiometricPrompt()
        idleUntil { done }
        assertTrue(done)
        // first() reads the auth type currently stored, not a later change.
        assertEquals(AuthType.Biometric, auth.watchAuthTypeChanges().first())
    }
}
