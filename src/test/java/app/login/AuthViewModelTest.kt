/*
 * Walks AuthViewModel's sign-up and sign-in flows against a Koin graph built from the real shell,
 * data, auth and sync modules under Robolectric. model() resolves a view model and starts
 * collecting its events into messages or the closed flag. until polls the main looper for up to 30
 * s. fill, submitExpecting and digits wrap the form and PIN calls. Expected messages are read from
 * the same string resources with the same arguments, so they match whatever text the resources
 * load.
 */
package app.login

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import app.firebase.FirebaseHolder
import app.hash.AesKeyProvider
import app.hash.AesKeyRepository
import app.hash.BiometricDelegate
import app.imageloading.ActivityHolder
import app.modules.authModule
import app.modules.dataModule
import app.modules.shellModule
import app.modules.syncModule
import app.resources.strings.Res
import app.resources.strings.auth_password_has_space
import app.resources.strings.auth_password_too_short
import app.resources.strings.auth_passwords_different
import app.resources.strings.auth_user_already_exist
import app.session.SessionManager
import app.session.SessionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Collections
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Synchronized because the Unconfined collectors append on whatever thread emits, while the
     * test thread reads the list.
     */
    private val messages: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Set by any event that is not ShowMessage.
     */
    private var closed = false

    @Before
    fun start() {
        val platform = module {
            single<Context> { context }
            single<CoroutineScope> { scope }
            single<SharedPreferences> { context.getSharedPreferences("planner_prefs", Context.MODE_PRIVATE) }
            // The key provider is built by hand over a new ActivityHolder. Its other dependencies
            // come from the graph.
            single<AesKeyProvider> { AesKeyRepository(BiometricDelegate(context, ActivityHolder()), get(), get()) }
        }
        startKoin { modules(platform, shellModule, dataModule, authModule, syncModule) }
        // Blocks until the holder resolved here is initialised with the graph's Json, before any
        // view model is made.
        runBlocking { get<FirebaseHolder>(FirebaseHolder::class.java).initialize(get<Json>(Json::class.java)) }
    }

    @After
    fun stop() {
        scope.cancelAndAwait()
        stopKoin()
    }

    /**
     * Each call resolves a model and adds another collector on the shared scope. All collectors
     * feed the same messages list and closed flag.
     */
    private fun model() = get<AuthViewModel>(AuthViewModel::class.java).also { vm ->
        scope.launch(Dispatchers.Unconfined) {
            vm.events.collect { if (it is LogInEvent.ShowMessage) messages += it.message else closed = true }
        }
    }

    /** Runs the main looper until [done] holds. */
    private fun until(what: String, done: () -> Boolean) {
        // 3000 rounds of 10 ms bound the wait near 30 s. On timeout, the name passed in tells
        // which step stalled.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    private fun text(res: StringResource, vararg args: String) = runBlocking { getString(res, *args) }

    private fun AuthViewModel.fill(email: String, pwd: String, confirm: String) {
        setEmail(TextFieldValue(email))
        setPassword(TextFieldValue(pwd))
        setPasswordConfirmation(TextFieldValue(confirm))
        // Waits until the confirmation, the last field set, shows in the state, so the submit that
        // follows sees the whole form.
        until("form") { state.value.pwdConfirm.text == confirm }
    }

    private fun AuthViewModel.submitExpecting(message: String) {
        // Only a message added after this count can end the wait, so an earlier message cannot
        // satisfy it.
        val count = messages.size
        submitSignUp()
        until(message) { messages.size > count }
        assertEquals(message, messages.last())
    }

    /**
     * Appends one digit at a time and idles after each, so every digit is handled before the next.
     */
    private fun AuthViewModel.digits(pin: String, append: (Int) -> Unit) =
        pin.forEach { append(it.digitToInt()); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun registerChecksThenPinCreatedAndConfirmed() {
        val vm = model()
        vm.setMode(LogInMode.Register)
        vm.fill("bob@mail.io", "abc12", "abc12")
        // A five-character password fails the length check. The argument 6 fills the minimum into
        // the expected text.
        vm.submitExpecting(text(Res.string.auth_password_too_short, "6"))
        vm.fill("bob@mail.io", "abc 123", "abc 123")
        vm.submitExpecting(text(Res.string.auth_password_has_space))
        vm.fill("bob@mail.io", "abc123", "abc124")
        vm.submitExpecting(text(Res.string.auth_passwords_different))
        // The mismatch also marks the confirmation field as the error.
        assertEquals(ValidationError.Confirmation, vm.state.value.validationError)

        vm.fill("bob@mail.io", "abc123", "abc123")
        vm.submitSignUp()
        until("PIN creation") { vm.state.value.logInMode == LogInMode.CreatePin }
        vm.digits("1234", vm::appendPinDigit)
        until("PIN confirmation") { vm.state.value.logInMode == LogInMode.ConfirmPin }
        // Its last digit differs from the created PIN and raises the PIN error. Removing that
        // digit and typing 4 completes a matching confirmation, which closes the form.
        vm.digits("1235", vm::appendConfirmPinDigit)
        until("mismatch") { vm.state.value.isPinError }
        vm.removeConfirmPinDigit()
        vm.digits("4", vm::appendConfirmPinDigit)
        until("close") { closed }
        // The first session event after closing shows that sign-up left an active session.
        val session = runBlocking { get<SessionManager>(SessionManager::class.java).events().first() }
        assertEquals(SessionState.Active, session)

        // The same e-mail cannot register twice.
        val again = model()
        again.setMode(LogInMode.Register)
        again.fill("bob@mail.io", "abc123", "abc123")
        again.submitExpecting(text(Res.string.auth_user_already_exist))
    }

    @Test
    fun wrongSignInMarksFieldsThenSignInLeadsToPin() {
        val first = model()
        first.setMode(LogInMode.Register)
        first.fill("eve@mail.io", "secret1", "secret1")
        first.submitSignUp()
        until("registered") { first.state.value.logInMode == LogInMode.CreatePin }

        val vm = model()
        vm.setMode(LogInMode.Authorize)
        vm.fill("eve@mail.io", "secret2", "")
        vm.submitLogin()
        // A wrong password marks InvalidCredentials. The e-mail stays filled, so only the password
        // is set again.
        until("error") { vm.state.value.validationError == ValidationError.InvalidCredentials }
        vm.setPassword(TextFieldValue("secret1"))
        vm.submitLogin()
        // Signing in to an account that never made a PIN leads to PIN creation, as registration
        // did.
        until("PIN creation") { vm.state.value.logInMode == LogInMode.CreatePin }
    }
}
