/*
 * Drives the planner's EntryListViewModel and the EntryEditorViewModel through the app's real Koin
 * modules. Test singles supply the Context, a Default coroutine scope, preferences, the lifecycle,
 * the time watcher and a scheduler that records ids. Each test starts Koin, stores entry a on
 * today, and then reads state by polling the main looper through awaitOnMain. The data and item
 * helpers wait for a schedule state, or an item, that passes a check. Teardown restores the
 * default time zone, disposes the model, cancels and awaits the scope, and stops Koin, in that
 * order.
 */
package app.entries

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import org.robolectric.Robolectric
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.destinations.Destination
import app.imageloading.LocalScreenStack
import app.imageloading.ScreenStack
import app.navigation.LocalContentPadding
import app.navigation.LocalCoroutineScope
import app.today.LocalInsetsState
import org.junit.Rule
import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.text.input.TextFieldValue
import app.crypt.JournalEntry
import app.editor.EditorEvent
import app.editor.EditorInput
import app.editor.EntryEditorViewModel
import app.flows.currentEpochDay
import app.flows.toEpochMillis
import app.di2.createModule
import app.modules.authModule
import app.modules.dataModule
import app.modules.plannerModule
import app.modules.settingsModule
import app.modules.shellModule
import app.modules.syncModule
import app.sync2.EncryptionState
import app.sync2.Scheduler
import app.sync2.JournalEntryRepository
import app.sync2.TimeChangeWatcher
import app.sync2.TimeObserver
import app.time.Time
import app.time.Timestamp
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.TimeZone as JavaTimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.awaitOnMain
import app.cancelAndAwait

/** The planner's and the entry editor's jobs through their view models, joined as the app joins them. */
@RunWith(RobolectricTestRunner::class)
class PlannerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val scheduled = mutableListOf<String>()
    private val zone = JavaTimeZone.getDefault()
    /**
     * This is computed when the test instance is made, before start creates the model, and it is
     * the day every assertion counts from.
     */
    private val today = currentEpochDay()
    private lateinit var vm: EntryListViewModel
    /**
     * This is a getter, so each use looks the repository up in the Koin context that the current
     * test started.
     */
    private val entries get() = KoinJavaComponent.get<JournalEntryRepository>(JournalEntryRepository::class.java)

    @Before
    fun start() {
        startKoin {
            // The test module comes after createModule, and Koin lets later definitions replace
            // earlier ones, so these singles are the ones the app modules resolve.
            modules(createModule(context), module {
                single<Context> { context }
                single<CoroutineScope> { scope }
                single<SharedPreferences> { context.getSharedPreferences("prefs", Context.MODE_PRIVATE) }
                single<Lifecycle> { ProcessLifecycleOwner.get().lifecycle }
                single<TimeObserver> { TimeChangeWatcher(context) }
                // Scheduling is routed into the scheduled list that reminderOnAndOff checks.
                single<Scheduler> { RecordingScheduler() }
            }, shellModule, dataModule, authModule, syncModule, settingsModule, plannerModule)
        }
        // Entry a is stored before the model is fetched, so every test starts with exactly one
        // entry, on today.
        runBlocking { entries.insertOrUpdate(entry("a", today)) }
        vm = KoinJavaComponent.get(EntryListViewModel::class.java)
    }

    @After
    fun stop() {
        // Restores the zone that thePickedDayIsTakenInUtcWestOfGreenwich changes, so later tests
        // run in the original one.
        JavaTimeZone.setDefault(zone)
        vm.onDispose()
        scope.cancelAndAwait()
        stopKoin()
    }

    /**
     * Both timestamps are 1,000 ms after the epoch, the text is "text " plus the id, and the entry
     * is not done and not encrypted.
     */
    private fun entry(id: String, day: Int) = Timestamp.fromEpochMilliseconds(1_000).let {
        JournalEntry(id, day, "text $id", false, it, it, null, null, EncryptionState.WithoutEncryption, null)
    }

    /**
     * Polls until the state is ScheduleData that passes check. Any other state, or data that fails
     * the check, keeps it waiting.
     */
    private fun data(check: (ScheduleState.ScheduleData) -> Boolean = { true }) =
        awaitOnMain { (vm.state.value as? ScheduleState.ScheduleData)?.takeIf(check) }

    /**
     * Searches the items of every day group for the id. The check makes it wait until the item
     * shows an expected change.
     */
    private fun item(id: String, check: (EditTextItem) -> Boolean = { true }) =
        awaitOnMain { data().groups.flatMap { it.items }.firstOrNull { it.id == id && check(it) } }

    @Test
    fun daysStartTodayAndShowTheirEntries() {
        // With entry a stored on today, the first day group is today, flagged as today, and holds
        // only "text a".
        val groups = data().groups
        assertEquals(today, groups.first().header.epochDay)
        assertTrue(groups.first().header.isToday)
        assertEquals(listOf("text a"), groups.first().items.map { it.text })
        // The day after today has no entries yet.
        assertTrue(groups[1].items.isEmpty())
    }

    @Test
    fun addOpensTheEditorOnANewEntryOfTodayThatTheDayThenShows() {
        val events = mutableListOf<Entry>()
        // UNDISPATCHED starts collecting on this thread at once, so the event sent by addEntry
        // cannot be missed.
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) { vm.events.collect { events += it } }
        // The edit item of today's group carries the id that the new entry is expected to get.
        val editItem = data().groups.first().editItem
        vm.addEntry()
        val add = awaitOnMain { events.filterIsInstance<Entry.TextEntry>().firstOrNull() }
        assertEquals(Entry.TextEntry(editItem.id, today), add)
        job.cancel()
        // The editor is opened as creating, on the id and day from the add event.
        val editor = open(EditorInput.EditEntry(add.entryId, add.epochDay, isCreating = true))
        editor.setText(TextFieldValue("Buy milk"))
        editor.save()
        // item waits until the list shows the saved entry under that id.
        assertEquals("Buy milk", item(add.entryId).text)
    }

    /** The editor's model on [input], once it has loaded it. */
    private fun open(input: EditorInput): EntryEditorViewModel {
        // Each call gets a model from Koin, and setInput then loads the entry given.
        val editor = KoinJavaComponent.get<EntryEditorViewModel>(EntryEditorViewModel::class.java)
        editor.setInput(input)
        // The state must carry this input and show the time bar before the editor counts as
        // loaded.
        awaitOnMain { editor.state.value.takeIf { it.input == input && it.showTimeSelectorBar } }
        return editor
    }

    /**
     * Collects editor events into a list from an undispatched coroutine, so the event that follows
     * close or save is caught.
     */
    private fun closed(editor: EntryEditorViewModel) = mutableListOf<EditorEvent>().also { l -> scope.launch(start = CoroutineStart.UNDISPATCHED) { editor.events.collect { l += it } } }

    @Test
    fun editorSavesTextTimeAndAChosenLinkPreview() {
        val page = "<html><head><title>Milk prices</title></head></html>".toByteArray()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The page is served with its exact length so that its title can be read for the preview.
        server.createContext("/milk") { it.sendResponseHeaders(200, page.size.toLong()); it.responseBody.use { o -> o.write(page) } }
        server.start()
        val url = "http://127.0.0.1:${server.address.port}/milk"
        val editor = open(EditorInput.EditEntry("a", today, isCreating = false))
        editor.setText(TextFieldValue("Buy milk, see $url"))
        // Waits for the preview found from the URL in the text, then picks it.
        editor.setWebPreview(awaitOnMain { editor.state.value.webPreviews.firstOrNull() })
        editor.changeTime()
        awaitOnMain { editor.state.value.takeIf { it.showTimePicker } }
        editor.setTime(Time(9, 30))
        // Save is called only once the picker has closed and both the time and the preview are in
        // state, so the save carries all three changes.
        awaitOnMain { editor.state.value.takeIf { !it.showTimePicker && it.time != null && it.selectedWebPreview != null } }
        editor.save()
        // The check waits for the saved version, which has a time.
        val a = item("a") { it.time != null }
        assertEquals(listOf("Buy milk, see $url", "Milk prices"), listOf(a.text, a.webPreview?.title))
        assertEquals(Time(9, 30), a.time)
        server.stop(0)
    }

    @Test
    fun editorClosesWithoutSavingAndBlankTextDeletes() {
        val draft = open(EditorInput.EditEntry("new", today, isCreating = true))
        val draftEvents = closed(draft)
        draft.setText(TextFieldValue("draft"))
        // close is called without save, so the draft is never stored.
        draft.close()
        assertEquals(EditorEvent.Close, awaitOnMain { draftEvents.firstOrNull() })
        val editor = open(EditorInput.EditEntry("a", today, isCreating = false))
        val events = closed(editor)
        // Blank text on an existing entry makes save delete it.
        editor.setText(TextFieldValue(" "))
        editor.save()
        awaitOnMain { events.firstOrNull() }
        // Waits until no day shows any entry.
        data { d -> d.groups.all { it.items.isEmpty() } }
        // Neither the discarded draft nor the blanked entry a remains in the repository.
        assertNull(runBlocking { entries.findItem("new") ?: entries.findItem("a") })
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun tappingAnEntryOpensItInTheEditor() {
        val stack = ScreenStack()
        // Provides the composition locals that DailyPlannerScreen reads, with zero padding and
        // zero insets.
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(
                LocalScreenStack provides stack,
                LocalCoroutineScope provides rememberCoroutineScope(),
                LocalContentPadding provides remember { mutableStateOf(PaddingValues()) },
                LocalInsetsState provides remember { mutableStateOf(WindowInsets(0, 0, 0, 0)) },
            ) {
                // Shows the top screen of the stack once one is pushed and the planner otherwise,
                // which is how the navigation caused by the tap becomes visible.
                stack.currentScreen?.Content() ?: DailyPlannerScreen(vm)
            }
        }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("text a").fetchSemanticsNodes().isNotEmpty() }
        // A tap on the entry's row should push its edit destination.
        compose.onNodeWithText("text a").performClick()
        // The pushed destination is the edit screen for today and entry a.
        assertEquals(Destination.Entries.edit(today, "a"), stack.currentScreen)
        // The editor now on screen shows the entry's text.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("text a").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun deleteAsksThenDeletes() {
        // The first deletion request is cancelled to check that the dialog can be dismissed
        // without deleting.
        val a = item("a")
        vm.requestDeletion(a)
        assertEquals(a, data { it.deleteItem != null }.deleteItem)
        vm.cancelDeletion()
        data { it.deleteItem == null }
        vm.requestDeletion(a)
        data { it.deleteItem != null }
        // Confirming clears the pending item and removes a from both the list and the repository.
        vm.confirmDeletion(a)
        data { d -> d.deleteItem == null && d.groups.all { it.items.isEmpty() } }
        assertNull(runBlocking { entries.findItem("a") })
    }

    @Test
    fun doneAndUndone() {
        // Each toggle reads the item fresh, so the second one acts on the done version.
        vm.toggleDone(item("a"))
        vm.toggleDone(item("a") { it.isDone })
        item("a") { !it.isDone }
    }

    @Test
    fun reminderOnAndOff() {
        // Starring schedules a reminder for the entry, and the state then reports it as scheduled.
        vm.toggleStar(item("a"))
        awaitOnMain { data().takeIf { it.isScheduled("a") } }
        // RecordingScheduler received exactly one schedule call, for a.
        assertEquals(listOf("a"), scheduled)
        // A second toggle cancels the reminder, so the state stops reporting a as scheduled.
        vm.toggleStar(item("a"))
        awaitOnMain { data().takeIf { !it.isScheduled("a") } }
    }

    @Test
    fun moveToTheNextDayButNotBeforeTheFirst() {
        val a = item("a")
        // Entry a sits on the first day shown, today, so it cannot move up.
        assertFalse(a.moveMode.canMoveUp)
        vm.moveDown(a)
        // After moving down it sits on tomorrow and can move up again.
        assertTrue(item("a") { it.epochDay == today + 1 }.moveMode.canMoveUp)
    }

    @Test
    fun thePickedDayIsTakenInUtcWestOfGreenwich() {
        // New York is behind UTC, so the UTC-midnight instant for a day falls on the evening of
        // the day before in local time. The model must still pick today + 3.
        JavaTimeZone.setDefault(JavaTimeZone.getTimeZone("America/New_York"))
        val events = mutableListOf<Entry>()
        val job = scope.launch(start = CoroutineStart.UNDISPATCHED) { vm.events.collect { events += it } }
        vm.setDatePickerVisible(true)
        val shown = data { it.showDatePicker }
        vm.selectDate(Instant.fromEpochMilliseconds(toEpochMillis(LocalDate.fromEpochDays(today + 3))))
        // Expects a smooth scroll to the list offset of day today + 3, as the shown state computes
        // it.
        assertEquals(Entry.ToggleEntry(shown.getItemOffset(today + 3), true), awaitOnMain { events.firstOrNull { it is Entry.ToggleEntry && it.isSmooth } })
        // Selecting a date also hides the picker.
        data { !it.showDatePicker }
        job.cancel()
    }

    @Test
    fun bannerWhileNotificationsAreOffUntilDismissed() {
        // The fresh state shows the banner while notifications are off.
        data { it.showNoNotificationPermissionToast }
        vm.dismissBanner()
        data { !it.showNoNotificationPermissionToast }
    }

    /**
     * This is an inner class so that it writes the scheduled list of this test instance.
     */
    private inner class RecordingScheduler : Scheduler {
        /**
         * cancelAll empties the whole list.
         */
        override suspend fun cancelAll() = scheduled.clear()
        override suspend fun scheduleNotification(entryId: String) { scheduled += entryId }
        override suspend fun cancelNotification(entryId: String) { scheduled -= entryId }
    }
}
