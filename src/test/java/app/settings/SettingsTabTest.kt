package app.settings

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cancelAndAwait
import app.crypt.JournalEntry
import app.entries.PlannerScreen
import app.firebase.FirebaseHolder
import app.groups.GroupsScreen
import app.hash.PinAuthRepository
import app.prefs.AppSettings
import app.sync.EntrySyncManager
import app.sync2.EncryptionState
import app.sync2.SyncedItemRepository
import app.time.Timestamp
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.ScreenModelStore
import cafe.adriel.voyager.core.model.screenModelScope
import com.google.firebase.database.FirebaseDatabase
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.EncryptedRemoteSnapshot
import ru.lorvaria.dailyplanner.AppActivity
import ru.lorvaria.dailyplanner.DailyPlannerApp

/**
 * Puts an entry for today with [text] (id "remote") in the remote store of the signed-in account,
 * as another device of that account does.
 */
fun storeRemotely(text: String) = runBlocking {
    val now = Timestamp.fromEpochMilliseconds(System.currentTimeMillis())
    val entry = JournalEntry("remote", LocalDate.now().toEpochDay().toInt(), text, false, now, now, null, null,
        EncryptionState.WithoutEncryption, null)
    val firebase = KoinJavaComponent.get<FirebaseHolder>(FirebaseHolder::class.java).apply { awaitInitialized() }
    val sealed = KoinJavaComponent.get<EntrySyncManager>(EntrySyncManager::class.java).encryptAndSerializeGroup(entry)
    val snapshot = EncryptedRemoteSnapshot(mapOf(entry.id to sealed), emptyMap(), emptyMap())
    FirebaseDatabase.getInstance().getReference("snapshots").child(firebase.authRepository().getCurrentUser()!!.uid)
        .setValue(KoinJavaComponent.get<Json>(Json::class.java).encodeToString(EncryptedRemoteSnapshot.serializer(), snapshot))
        .await()
}

/** The Settings tab of the home screen, from the app's start, signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DailyPlannerApp::class)
class SettingsTabTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<AppActivity>

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)

    /**
     * Voyager keeps the tabs' screen models in a store of the process: they end here, with the
     * test that made them, rather than serve the next one.
     */
    @After
    fun stop() {
        scenario.close()
        // (the store's map is internal in Voyager's Kotlin, public in its bytecode)
        val models = ScreenModelStore.javaClass.getMethod("getScreenModels").invoke(ScreenModelStore) as Map<*, *>
        models.values.map { (it as ScreenModel).screenModelScope }.forEach { it.cancelAndAwait() }
        listOf(PlannerScreen, GroupsScreen, SettingsScreen).forEach(ScreenModelStore::onDispose)
        get<CoroutineScope>().cancelAndAwait()
        stopKoin()
    }

    private fun launch() {
        WorkManagerTestInitHelper.initializeTestWorkManager(
            ApplicationProvider.getApplicationContext(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        scenario = ActivityScenario.launch(AppActivity::class.java)
    }

    private fun signIn() = runBlocking {
        get<PinAuthRepository>().registerUser("ann@mail.io", "secret1")
        get<PinAuthRepository>().storeEncryptedPin("1234", "secret1")
    }

    private fun waitFor(text: String, substring: Boolean = false) = compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openTab(title: String) = compose.onAllNodesWithText(title).onFirst().performClick()

    /** Taps the switch on the row of [label]: the one at the label's height. */
    private fun tapSwitch(label: String) {
        val y = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.center.y
        val switches = compose.onAllNodes(isToggleable())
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
        compose.waitUntil(10_000) { get<AppSettings>().openAppOnGroups.get() }
        scenario.close()
        launch()
        waitFor("You have no groups yet. Create one to sort entries.")
    }

    @Test
    fun theDynamicColourSwitchKeepsTheSettingsTab() {
        signIn()
        launch()
        openTab("Settings")
        waitFor("Dynamic colors")
        tapSwitch("Dynamic colors")
        compose.waitUntil(10_000) { get<AppSettings>().appTheme.get().useDynamic }
        compose.waitForIdle()
        compose.onNodeWithText("Dynamic colors").assertExists()
    }

    @Test
    fun turningSyncOnBringsAnEntryOfAnotherDeviceIntoThePlanner() {
        signIn()
        storeRemotely("from the other phone")
        launch()
        openTab("Settings")
        waitFor("Synchronization")
        tapSwitch("Synchronization")
        compose.waitUntil(10_000) { runBlocking { get<SyncedItemRepository>().findItem("remote") } != null }
        openTab("List")
        waitFor("from the other phone")
    }
}
