/*
 * Drives SettingsViewModel and SettingsScreen against a real Koin graph. start() registers the
 * Context, one CoroutineScope on Dispatchers.Default, a SharedPreferences named "test", and an
 * AesKeyRepository whose BiometricDelegate uses activityHolder. It then initializes FirebaseHolder
 * before any test runs. Each test acts through the view model or the composed screen, then waits
 * on the theme flow in AppSettings, the view model's state or events, or the
 * JournalEntryRepository. Every wait is bounded to 30 seconds. stop() ends the shared scope before
 * Koin stops. AppStartTest also uses the top-level storeRemotely.
 */
package app.settings

import app.sync.EntrySyncManager
import com.google.firebase.database.FirebaseDatabase
import java.time.LocalDate
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import remote.EncryptedRemoteSnapshot
import android.content.Context
import android.app.Application
import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.robolectric.Robolectric
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.imageloading.LocalScreenStack
import app.imageloading.ScreenStack
import app.navigation.LocalContentPadding
import app.navigation.LocalCoroutineScope
import app.onboarding.OnboardingScreen
import org.junit.Rule
import androidx.fragment.app.FragmentActivity
import app.answerBiometricPrompt
import keystore.AndroidKeyStoreProvider
import org.robolectric.Shadows.shadowOf
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.biometric.EnableBiometricScreen
import app.crypt.JournalEntry
import app.firebase.FirebaseHolder
import app.hash.AesKeyProvider
import app.hash.AesKeyRepository
import app.hash.BiometricDelegate
import app.hash.PinAuthRepository
import app.imageloading.ActivityHolder
import app.modules.authModule
import app.modules.dataModule
import app.modules.settingsModule
import app.modules.shellModule
import app.modules.syncModule
import app.prefs.AppSettings
import app.prefs.AppThemeColor
import app.prefs.AppThemeType
import app.sync2.EncryptionState
import app.sync2.JournalEntryRepository
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import app.cancelAndAwait

/**
 * Puts an entry for today with [text] (id "remote") in the remote store of the signed-in account,
 * as another device of that account does.
 */
fun storeRemotely(text: String) = runBlocking {
    // Created and updated times are both set to now, and the entry is dated today's epoch day as
    // an Int.
    val now = Timestamp.fromEpochMilliseconds(System.currentTimeMillis())
    val entry = JournalEntry("remote", LocalDate.now().toEpochDay().toInt(), text, false, now, now, null, null,
        EncryptionState.WithoutEncryption, null)
    // awaitInitialized makes sure Firebase is ready before the current user is read below.
    val firebase = KoinJavaComponent.get<FirebaseHolder>(FirebaseHolder::class.java).apply { awaitInitialized() }
    // The entry is sealed by the same EntrySyncManager the app's sync uses, so a later sync can
    // decode it.
    val sealed = KoinJavaComponent.get<EntrySyncManager>(EntrySyncManager::class.java).encryptAndSerializeEntry(entry)
    // The snapshot carries only this entry, keyed by its id; the other two maps are left empty.
    val snapshot = EncryptedRemoteSnapshot(mapOf(entry.id to sealed), emptyMap(), emptyMap())
    // The JSON string is written under snapshots/<uid>, replacing what was stored there, and
    // await() suspends until the write completes. The !! requires a signed-in user, so callers
    // sign in first.
    FirebaseDatabase.getInstance().getReference("snapshots").child(firebase.authRepository().getCurrentUser()!!.uid)
        .setValue(KoinJavaComponent.get<Json>(Json::class.java).encodeToString(EncryptedRemoteSnapshot.serializer(), snapshot))
        .await()
}

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * An empty compose rule starts no activity of its own; the tests build their activities with
     * Robolectric and set the content themselves.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The holder is shared with the BiometricDelegate in Koin, so a test can hand it the activity
     * that biometric prompts need.
     */
    private val activityHolder = ActivityHolder()

    @Before
    fun start() {
        startKoin {
            modules(module {
                single<Context> { context }
                // SupervisorJob keeps one failing child from cancelling the other jobs that share
                // this scope.
                single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }
                single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
                single<AesKeyProvider> { AesKeyRepository(BiometricDelegate(context, activityHolder), get(), get()) }
            }, shellModule, dataModule, authModule, syncModule, settingsModule)
        }
        // Firebase must finish initializing before a view model or repository reads the account.
        runBlocking { get<FirebaseHolder>(FirebaseHolder::class.java).initialize(get(kotlinx.serialization.json.Json::class.java)) }
    }

    @After
    fun stop() {
        // The scope is ended before stopKoin because its jobs come from this Koin graph and would
        // otherwise outlive it into the next test.
        get<CoroutineScope>(CoroutineScope::class.java).cancelAndAwait()
        stopKoin()
    }

    private fun signIn() = get<PinAuthRepository>(PinAuthRepository::class.java).let { auth ->
        await {
            auth.registerUser("ann@mail.example", "secret1")
            auth.setPin("1234", "secret1")
        }
    }

    /**
     * Every view model a test uses has start() called on it before the test acts.
     */
    private fun viewModel() = get<SettingsViewModel>(SettingsViewModel::class.java).also { it.start() }

    /**
     * withTimeout turns a wait that never ends into a TimeoutCancellationException after 30
     * seconds, instead of a test that hangs.
     */
    private fun <T> await(block: suspend () -> T) = runBlocking { withTimeout(30_000) { block() } }

    /**
     * The theme's StateFlow lets the tests wait until a write shows up in the stored theme.
     */
    private fun theme() = get<AppSettings>(AppSettings::class.java).appTheme.stateFlow()

    @Test
    fun accentColourDarkThemeAndDynamicColourAreStored() {
        val viewModel = viewModel()
        // selectTheme takes an index into AppThemeColor.entries, so the test passes Green's
        // position rather than the enum value.
        viewModel.selectTheme(AppThemeColor.entries.indexOf(AppThemeColor.Green))
        // The test waits instead of asserting at once, because the stored theme may change only
        // after this call returns.
        await { theme().first { it.appThemeColor == AppThemeColor.Green } }
        viewModel.selectType(AppThemeType.Night)
        await { theme().first { it.appThemeType == AppThemeType.Night } }
        // dynamic colour drops the chosen accent colour
        viewModel.toggleDynamicTheme()
        val stored = await { theme().first { it.useDynamic } }
        // Turning dynamic colour on clears the accent colour to null but keeps the Night type
        // chosen before.
        assertEquals(null, stored.appThemeColor)
        assertEquals(AppThemeType.Night, stored.appThemeType)
    }

    @Test
    fun syncSwitchTurnsSyncOnAndOff() {
        val viewModel = viewModel()
        val setting = get<AppSettings>(AppSettings::class.java).isSyncEnabled
        viewModel.toggleSync()
        // The view model's state and the stored setting must agree after each toggle.
        await { viewModel.state.first { it.isSyncEnabled } }
        assertTrue(setting.get())
        viewModel.toggleSync()
        await { viewModel.state.first { !it.isSyncEnabled } }
        assertFalse(setting.get())
    }

    @Test
    fun synchronizeBringsAnEntryOfAnotherDevice() {
        // storeRemotely needs a signed-in account with sync on, so these two steps come first.
        signIn()
        get<AppSettings>(AppSettings::class.java).isSyncEnabled.set(true)
        storeRemotely("from the other phone")
        val viewModel = viewModel()
        // A plain activity hosts the screen with the three composition locals it reads.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(
                LocalScreenStack provides ScreenStack(),
                LocalContentPadding provides remember { mutableStateOf(PaddingValues()) },
                LocalCoroutineScope provides rememberCoroutineScope(),
            ) { SettingsScreen(viewModel) }
        }
        // The test waits until the Synchronize button has been composed before clicking it.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Synchronize").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Synchronize").performClick()
        val entries = get<JournalEntryRepository>(JournalEntryRepository::class.java)
        // single() also fails if more than the one remote entry arrived.
        assertEquals("from the other phone", await { entries.observeItems().first { it.isNotEmpty() } }.single().text)
    }

    @Test
    fun encryptedEntriesStayAndSyncStaysOffWhenTheKeyPromptIsCancelled() {
        // Installs the key store provider, which encryption and biometric keys need.
        AndroidKeyStoreProvider.install()
        // A started FragmentActivity in the holder gives the biometric prompt somewhere to appear.
        activityHolder.setActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val t = Timestamp.fromEpochMilliseconds(1_000)
        await {
            // An entry already marked Encrypted is written straight into the repository, with no
            // prompt involved.
            get<JournalEntryRepository>(JournalEntryRepository::class.java).insertOrUpdate(
                JournalEntry("e1", 1, "c2VjcmV0", false, t, t, null, null, EncryptionState.Encrypted, null), false,
            )
        }
        val viewModel = viewModel()
        viewModel.toggleSync()
        // Turning sync on while an encrypted entry exists first opens the dialog about decrypting
        // local entries.
        await { viewModel.state.first { it.isDecryptLocalEntriesDialogVisible } }
        viewModel.confirmDialog()
        // Cancelling the prompt must close the dialog, keep sync off, and leave the entry's stored
        // text as it was.
        answerBiometricPrompt(cancel = true)
        await { viewModel.state.first { !it.isDecryptLocalEntriesDialogVisible } }
        assertFalse(get<AppSettings>(AppSettings::class.java).isSyncEnabled.get())
        assertEquals("c2VjcmV0", await { get<JournalEntryRepository>(JournalEntryRepository::class.java).findItem("e1")!!.text })
    }

    @Test
    fun enablingBiometricsOpensThePinCheck() {
        val viewModel = viewModel()
        val event = runBlocking(Dispatchers.Default) {
            // UNDISPATCHED starts collecting before toggleBiometricLogin runs, so its navigation
            // event cannot be emitted before anyone listens.
            val next = async(start = CoroutineStart.UNDISPATCHED) { viewModel.events.first() }
            viewModel.toggleBiometricLogin()
            withTimeout(30_000) { next.await() }
        }
        assertEquals(NavigationEvent.Navigate(EnableBiometricScreen), event)
    }

    @Test
    fun signOutAfterConfirmation() {
        signIn()
        val viewModel = viewModel()
        // The test waits until the account is loaded into the state before reading the email.
        await { viewModel.state.first { it.isAuthorized && it.authEnabled } }
        assertEquals("ann@mail.example", viewModel.state.value.email)
        viewModel.openSignOutDialog()
        await { viewModel.state.first { it.isLogOutDialogVisible } }
        viewModel.signOut()
        // Signing out must both drop the authorization and close the dialog.
        await { viewModel.state.first { !it.isAuthorized && !it.isLogOutDialogVisible } }
    }

    @Test
    fun screenOpensPrivacyPolicyFeedbackMailAndSignIn() {
        // The test keeps its own ScreenStack so it can read which screen the Sign in button
        // opened.
        val stack = ScreenStack()
        val viewModel = viewModel()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(
                LocalScreenStack provides stack,
                LocalContentPadding provides remember { mutableStateOf(PaddingValues()) },
                LocalCoroutineScope provides rememberCoroutineScope(),
            ) { SettingsScreen(viewModel) }
        }
        // The version label must be on screen.
        compose.onNodeWithText("1.0.9 (11)").assertExists()
        // The shadow Application records started activities, and nextStartedActivity returns them
        // in order, one per call.
        val app = shadowOf(context as Application)
        compose.onNodeWithText("Privacy policy").performScrollTo().performClick()
        // The privacy policy opens as an intent whose data is the policy page.
        assertEquals("http://203.0.113.10/planner_privacy_policy.html", app.nextStartedActivity.dataString)
        compose.onNodeWithText("Write to the developer").performScrollTo().performClick()
        // The test waits for the UI to settle before reading the mail intent.
        compose.waitForIdle()
        assertEquals(Intent.ACTION_SENDTO, app.nextStartedActivity.action)
        // The Sign in row can appear late, so the test waits until it is composed.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("Sign in").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
        assertEquals(OnboardingScreen, stack.currentScreen)
    }
}
