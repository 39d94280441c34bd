/*
 * Starts the app the way a launch does and drives it with Compose test queries. Robolectric runs
 * the real Application class, which starts Koin and the start-up jobs, before AppActivity opens.
 * launch() installs the key store provider and a test WorkManager before each start. restart()
 * imitates a new process on the same stored data by running stop() and then the Application's
 * onCreate again. stop() closes the activity, disposes the tabs' screen models, and ends the
 * shared scope before Koin stops. Tests cover the sign-in screen in two languages, the home tabs,
 * the today shortcut, entry encryption, PIN and biometric unlock after a restart, sign-out, the
 * start tab, dynamic colour and sync.
 */
package ru.lorvaria.dailyplanner

import androidx.compose.ui.test.hasClickAction
import app.hash.AuthType
import app.resources.strings.settings_biometric_enter
import androidx.compose.ui.test.isToggleable
import app.settings.storeRemotely
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cancelAndAwait
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import app.answerBiometricPrompt
import app.crypt.JournalEntry
import app.crypt.isEncryptedRecord
import app.flows.currentEpochDay
import app.resources.strings.Res
import app.resources.strings.entry_menu_decrypt
import app.resources.strings.entry_menu_encrypt
import app.sync2.EncryptionState
import app.sync2.JournalEntryRepository
import app.time.Timestamp
import keystore.AndroidKeyStoreProvider
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import app.entries.PlannerScreen
import app.firebase.FirebaseHolder
import app.hash.PinAuthRepository
import app.prefs.AppSettings
import app.session.SessionManager
import app.session.SessionState
import app.settings.SettingsScreen
import cafe.adriel.voyager.core.model.ScreenModelStore
import app.groups.GroupsScreen
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.java.KoinJavaComponent
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as the launcher does: the real Application (Koin and the start-up jobs), then
 * AppActivity, and writes a screenshot of what it shows to target/screenshots/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = DailyPlannerApp::class)
class AppStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * launch() sets this, and stop() closes it after every test, so every test must call launch().
     */
    private lateinit var scenario: ActivityScenario<AppActivity>

    private fun launch(intent: Intent? = null) {
        // The host stands in for the device's key store, which encryption and biometric login use.
        AndroidKeyStoreProvider.install()
        // Robolectric runs no androidx.startup initializers: WorkManager gets its test set-up.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            ApplicationProvider.getApplicationContext(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // With no intent the activity starts as the launcher starts it; otherwise the given intent
        // opens it, as the shortcut test does.
        scenario = if (intent == null) ActivityScenario.launch(AppActivity::class.java) else ActivityScenario.launch(intent)
    }

    private fun signIn() {
        // Koin is already running here, because Robolectric created the Application before the
        // test began.
        val auth = KoinJavaComponent.get<PinAuthRepository>(PinAuthRepository::class.java)
        runBlocking {
            auth.registerUser("ann@mail.io", "secret1")
            auth.setPin("1234", "secret1")
        }
    }

    /** A new process on the same data: Koin stops as after each test, the Application starts again. */
    private fun restart() {
        stop()
        // onCreate runs again on the same Application instance, which is why stop() must end Koin
        // first: startKoin throws while a context is still running.
        ApplicationProvider.getApplicationContext<DailyPlannerApp>().onCreate()
        launch()
    }

    private fun session() =
        runBlocking { KoinJavaComponent.get<SessionManager>(SessionManager::class.java).events().first() }

    /**
     * The key press goes straight to the activity's onKeyDown, as a hardware key would.
     */
    private fun key(code: Int) = scenario.onActivity { it.onKeyDown(code, KeyEvent(KeyEvent.ACTION_DOWN, code)) }

    /**
     * Ends the app as its process would: Voyager keeps the tabs' screen models in a store of the
     * process, so they end here with the Koin that made them rather than serve the next start.
     */
    @After
    fun stop() {
        scenario.close()
        // The tab screens are disposed by hand, so their screen models leave the store before the
        // Koin that made them stops.
        listOf(PlannerScreen, GroupsScreen, SettingsScreen).forEach(ScreenModelStore::onDispose)
        KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java).cancelAndAwait()
        stopKoin()
    }

    /**
     * With substring set, any node whose text contains the given text counts as a match.
     */
    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun screenshot(name: String) {
        lateinit var bitmap: Bitmap
        scenario.onActivity { activity ->
            val root = activity.window.decorView
            // The bitmap matches the size of the decor view and is drawn inside onActivity, on the
            // activity's thread.
            bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
        }
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality of 100 does not change the output.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // An empty file would mean nothing was written.
        assertTrue(out.length() > 0)
    }

    @Test
    fun signedOutStartShowsSignIn() {
        launch()
        // The sign-in screen's button may appear only after the start-up work finishes, so the
        // test waits for it.
        waitFor("Log in")
        screenshot("start")
        compose.onNodeWithText("Account login").assertIsDisplayed()
        compose.onNodeWithText("Sign up").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "ru")
    fun signedOutStartShowsSignInInRussian() {
        launch()
        // The qualifier "ru" makes the app load its Russian texts.
        waitFor("Войти")
        screenshot("start-ru")
        compose.onNodeWithText("Авторизация").assertIsDisplayed()
        compose.onNodeWithText("Зарегистрироваться").assertIsDisplayed()
    }

    @Test
    fun signedInStartShowsTheHomeScreenWithItsTabs() {
        signIn()
        launch()
        // the planner tab first, on today's date
        waitFor("Today, ", substring = true)
        screenshot("home")
        for (tab in listOf("List", "Groups", "Settings")) {
            // A tab title can match more than one node, so only the first match is checked.
            compose.onAllNodesWithText(tab).onFirst().assertIsDisplayed()
        }
    }

    @Test
    fun theTodayShortcutOpensTheEditorOnANewEntryForTodayAndEscapeClosesIt() {
        signIn()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // single() requires exactly one dynamic shortcut once the user is signed in.
        val shortcut = ShortcutManagerCompat.getDynamicShortcuts(context).single()
        launch(shortcut.intent)
        // the editor, titled with today's date, over the home screen
        waitFor(LocalDate.now().format(DateTimeFormatter.ofPattern("d MMMM, EEE", Locale.ENGLISH)))
        screenshot("shortcut")
        // While the editor is open, the home screen's date title must not be composed.
        compose.onAllNodesWithText("Today, ", substring = true).assertCountEquals(0)
        // Escape closes the editor, and the planner's "Today, " title shows again.
        scenario.onActivity { it.onKeyDown(KeyEvent.KEYCODE_ESCAPE, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE)) }
        waitFor("Today, ", substring = true)
    }

    @Test
    fun encryptFromTheEntryMenuRaisesThePromptATapShowsTheEntryAndDecryptRestoresIt() {
        signIn()
        val entries = KoinJavaComponent.get<JournalEntryRepository>(JournalEntryRepository::class.java)
        val stamp = Timestamp.fromEpochMilliseconds(1_000)
        runBlocking {
            entries.insertOrUpdate(JournalEntry("e", currentEpochDay(), "Buy milk", false, stamp, stamp, null, null,
                EncryptionState.WithoutEncryption, null))
        }
        // Each call reads the entry again from the repository, so later checks see its current
        // state.
        fun stored() = runBlocking { entries.findItem("e")!! }
        fun menu(item: StringResource) {
            // Once encrypted, the entry shows as asterisks, so the long press looks for whichever
            // text it currently shows.
            compose.onAllNodesWithText(if (stored().isEncryptedRecord) "******" else "Buy milk").onFirst()
                .performTouchInput { longClick() }
            val label = runBlocking { getString(item) }
            waitFor(label)
            compose.onNodeWithText(label).performClick()
            // Each menu action here is confirmed with a biometric prompt.
            answerBiometricPrompt()
        }
        launch()
        waitFor("Buy milk")
        menu(Res.string.entry_menu_encrypt)
        compose.waitUntil(10_000) { stored().isEncryptedRecord }
        // The stored text is no longer the plain text.
        assertTrue(stored().text != "Buy milk")
        // a tap unlocks the entry into a preview; the stored entry stays encrypted
        compose.onNodeWithText("******").performClick()
        answerBiometricPrompt()
        waitFor("Buy milk")
        assertTrue(stored().isEncryptedRecord)
        menu(Res.string.entry_menu_decrypt)
        compose.waitUntil(10_000) { !stored().isEncryptedRecord }
        assertEquals("Buy milk", stored().text)
    }

    @Test
    fun aRestartAsksForThePinAndTheRightPinUnlocksAndSyncs() {
        signIn()
        launch()
        waitFor("Today, ", substring = true)
        restart()
        waitFor("Enter your PIN")
        screenshot("pin")
        assertEquals(SessionState.Guest, session())
        // Sync is turned on while the session is still locked, so the unlock below leads to a
        // sync. A snapshot in the remote store at the end shows that it ran.
        KoinJavaComponent.get<AppSettings>(AppSettings::class.java).isSyncEnabled.set(true)
        // a wrong PIN from the hardware keys keeps the screen and the lock
        for (digit in "4321") key(KeyEvent.KEYCODE_0 + (digit - '0'))
        compose.onNodeWithText("Enter your PIN").assertIsDisplayed()
        assertEquals(SessionState.Guest, session())
        // The on-screen keypad's buttons are labelled with their digits.
        for (digit in "1234") compose.onNodeWithText("$digit").performClick()
        // The PIN screen must disappear before the session reads Active.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Enter your PIN").fetchSemanticsNodes().isEmpty() }
        assertEquals(SessionState.Active, session())
        val snapshot = runBlocking {
            val uid = KoinJavaComponent.get<FirebaseHolder>(FirebaseHolder::class.java).authRepository().getCurrentUser()!!.uid
            FirebaseDatabase.getInstance().getReference("snapshots").child(uid).get().await().getValue(String::class.java)
        }
        assertNotNull(snapshot)
    }

    @Test
    fun signOutAfterARestartShowsSignIn() {
        signIn()
        launch()
        waitFor("Today, ", substring = true)
        restart()
        waitFor("Enter your PIN")
        // Escape puts the PIN aside; the session stays locked
        key(KeyEvent.KEYCODE_ESCAPE)
        // Once the PIN screen is set aside, the home tabs show while the session stays locked.
        waitFor("Settings")
        openTab("Settings")
        waitFor("Log out")
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        waitFor("Log out now?")
        // The dialog's confirm button is the last "Log out" node; the first one is the row in the
        // settings list.
        compose.onAllNodesWithText("Log out").onLast().performClick()
        waitFor("Log in")
        compose.onNodeWithText("Account login").assertIsDisplayed()
    }

    @Test
    fun biometricLoginTurnedOnWithThePinUnlocksARestartWithTheBiometricKey() {
        signIn()
        launch()
        openTab("Settings")
        val biometricLogin = runBlocking { getString(Res.string.settings_biometric_enter) }
        waitFor(biometricLogin)
        tapSwitch(biometricLogin)
        // Turning the switch on opens the PIN check, which the test detects by its "0" key.
        waitFor("0")
        for (digit in "1234") compose.onNodeWithText("$digit").performClick()
        answerBiometricPrompt()
        val auth = KoinJavaComponent.get<PinAuthRepository>(PinAuthRepository::class.java)
        // The auth type becomes Biometric only after both the PIN and the prompt have been
        // answered.
        compose.waitUntil(10_000) { runBlocking { auth.getAuthType() } == AuthType.Biometric }
        restart()
        waitFor("Enter your PIN")
        // the keypad's action key, beside 0, is the biometric key
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        answerBiometricPrompt()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Enter your PIN").fetchSemanticsNodes().isEmpty() }
        assertEquals(SessionState.Active, session())
    }

    private fun openTab(title: String) = compose.onAllNodesWithText(title).onFirst().performClick()

    /** Taps the switch on the row of [label]: the one at the label's height. */
    private fun tapSwitch(label: String) {
        // The test scrolls the label into view first, then takes the vertical centre of its bounds
        // within the root.
        val y = compose.onNodeWithText(label).performScrollTo().fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
        // The first toggleable node whose top-to-bottom range contains that centre is taken. If
        // none matches, the index is -1 and the click below fails.
        val index = switches.fetchSemanticsNodes().indexOfFirst { y in it.boundsInRoot.top..it.boundsInRoot.bottom }
        switches[index].performClick()
    }

    @Test
    fun theStartTabSwitchMakesTheNextStartOpenOnGroups() {
        signIn()
        launch()
        waitFor("Today, ", substring = true)
        openTab("Settings")
        waitFor("Start on the Groups tab")
        tapSwitch("Start on the Groups tab")
        compose.waitUntil(10_000) { KoinJavaComponent.get<AppSettings>(AppSettings::class.java).openAppOnGroups.get() }
        // Only the activity is closed, while Koin and the stored data stay, so the next launch
        // reads the setting in the same process.
        scenario.close()
        launch()
        // The Groups tab shows its empty-list text, since this account has no groups.
        waitFor("You have no groups yet. Create one to sort entries.")
    }

    @Test
    fun theDynamicColourSwitchKeepsTheSettingsTab() {
        signIn()
        launch()
        openTab("Settings")
        waitFor("Dynamic colors")
        tapSwitch("Dynamic colors")
        compose.waitUntil(10_000) { KoinJavaComponent.get<AppSettings>(AppSettings::class.java).appTheme.get().useDynamic }
        compose.waitForIdle()
        // The theme change redraws the UI, and the Settings tab must still be the one on screen.
        compose.onNodeWithText("Dynamic colors").assertExists()
    }

    @Test
    fun turningSyncOnBringsAnEntryOfAnotherDeviceIntoThePlanner() {
        signIn()
        // The remote entry is stored before launch, while sync is still off.
        storeRemotely("from the other phone")
        launch()
        openTab("Settings")
        waitFor("Synchronization")
        tapSwitch("Synchronization")
        // The test waits until the repository holds the entry with id "remote", the one that
        // storeRemotely wrote.
        compose.waitUntil(10_000) { runBlocking { KoinJavaComponent.get<JournalEntryRepository>(JournalEntryRepository::class.java).findItem("remote") } != null }
        openTab("List")
        waitFor("from the other phone")
    }
}
