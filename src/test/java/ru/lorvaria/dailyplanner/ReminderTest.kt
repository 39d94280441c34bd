/*
 * Robolectric tests of entry reminders, run against the app's Koin modules plus test bindings for
 * the Context, a coroutine scope, SharedPreferences, a WorkManager on a synchronous executor, the
 * Scheduler and the Notifier. Each test stores entries through JournalEntryRepository and toggles
 * their reminders through EntryNotificationManager. It then reads the WorkManager request id that
 * EntryNotificationRepository keeps for each entry and drives that work with the WorkManager test
 * driver. It checks the work's final state, the posted notifications and whether the entry's
 * record remains. The test WorkManager is set up before Koin starts, and the scope is awaited
 * before Koin stops, so startKoin can run again in the next test.
 */
package ru.lorvaria.dailyplanner

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.crypt.JournalEntry
import app.editor.EditorInput
import app.editor.EntryEditorViewModel
import app.flows.currentEpochDay
import app.modules.authModule
import app.modules.dataModule
import app.modules.plannerModule
import app.modules.settingsModule
import app.modules.shellModule
import app.modules.syncModule
import app.sync2.EncryptionState
import app.sync2.EntryNotificationManager
import app.sync2.EntryNotificationRepository
import app.sync2.Notifier
import app.sync2.Scheduler
import app.sync2.JournalEntryRepository
import app.sync2.ReminderNotifier
import app.time.Time
import app.time.Timestamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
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
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.lorvaria.dailyplanner.domain.AndroidScheduler
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import app.awaitOnMain
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    /**
     * Robolectric's application Context; every binding below and every WorkManager.getInstance
     * call uses it.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines launched on this
     * scope; Koin hands the scope to the app's classes, and stop() cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The same NotificationManager goes to ReminderNotifier and is read back through shadowOf, so
     * the tests see exactly what the notifier posted.
     */
    private val notifications = context.getSystemService(NotificationManager::class.java)!!

    /**
     * Resolves from the global Koin context, so it works only between start() and stop().
     */
    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)
    /**
     * A getter rather than a stored value, so each use resolves after startKoin; a value stored at
     * construction would be resolved before start() runs.
     */
    private val reminders get() = get<EntryNotificationManager>()
    private val records get() = get<EntryNotificationRepository>()

    @Before
    fun start() {
        // Replaces any WorkManager that the manifest's start-up provider set up.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).build()
        )
        startKoin {
            modules(module {
                single<Context> { context }
                single<CoroutineScope> { scope }
                single<SharedPreferences> { context.getSharedPreferences("prefs", Context.MODE_PRIVATE) }
                single { WorkManager.getInstance(context) }
                single<Scheduler> { AndroidScheduler(get(), get(), get(), get()) }
                single<Notifier> { ReminderNotifier(get(), notifications, get()) }
            }, shellModule, dataModule, authModule, syncModule, settingsModule, plannerModule)
        }
    }

    @After
    fun stop() {
        // Cancelled and awaited first, so no coroutine of this scope is still running when the
        // Koin context is stopped.
        scope.cancelAndAwait()
        stopKoin()
    }

    /** An entry due tomorrow at 9:00. */
    private suspend fun entry(id: String, state: EncryptionState = EncryptionState.WithoutEncryption) {
        // The same fixed 1 000 ms stamp goes into both timestamp arguments; the day is
        // currentEpochDay() + 1, so with today at epoch day 19 000 the entry falls on day 19 001
        // at 9:00.
        val t0 = Timestamp.fromEpochMilliseconds(1_000)
        get<JournalEntryRepository>().insertOrUpdate(
            JournalEntry(id, currentEpochDay() + 1, "call $id", false, t0, t0, Time(9, 0), null, state, null)
        )
    }

    private suspend fun runWork(id: String): WorkInfo.State {
        // Throws, and so fails the test, when the entry has no stored request id.
        val work = UUID.fromString(records.findWorkId(id)!!)
        // Marks the delay until tomorrow as met so the work runs now; the loop polls every 20 ms
        // until the state is SUCCEEDED, FAILED or CANCELLED, and withTimeout fails the test after
        // 5 s.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(work)
        val manager = WorkManager.getInstance(context)
        return withTimeout(5_000) {
            while (!manager.getWorkInfoById(work).get()!!.state.isFinished) delay(20)
            manager.getWorkInfoById(work).get()!!.state
        }
    }

    @Test
    fun reminderShowsItsNotificationAtItsTimeAndBootReschedulesIt() = runBlocking {
        entry("e1")
        assertTrue(reminders.toggleSchedule("e1"))
        val receiver = ComponentName(context, BootReceiver::class.java)
        // Scheduling a reminder must also enable BootReceiver, or it would not receive the boot
        // broadcast.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.packageManager.getComponentEnabledSetting(receiver))

        val before = records.findWorkId("e1")
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        // The boot handling stores a new request id asynchronously: wait up to 5 s for an id that
        // is present and differs from the one read before.
        withTimeout(5_000) { while (records.findWorkId("e1").let { it == null || it == before }) delay(20) }

        // Runs the request that the boot enqueued; exactly one notification must show the entry's
        // text, and the record must be gone once the reminder has fired.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork("e1"))
        val shown = shadowOf(notifications).allNotifications.single()
        assertEquals("call e1", shown.extras.getString(Notification.EXTRA_TEXT))
        assertFalse(records.hasRecord("e1"))
    }

    @Test
    fun encryptedEntryShowsNoNotificationAndTogglingTwiceCancels() = runBlocking {
        entry("e1", EncryptionState.Encrypted)
        assertTrue(reminders.toggleSchedule("e1"))
        // An encrypted entry's work ends FAILED, posts nothing, and its record is still removed.
        assertEquals(WorkInfo.State.FAILED, runWork("e1"))
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        assertFalse(records.hasRecord("e1"))

        entry("e2")
        assertTrue(reminders.toggleSchedule("e2"))
        val work = UUID.fromString(records.findWorkId("e2")!!)
        // The second toggle returns false and must cancel the request that the first one enqueued.
        assertFalse(reminders.toggleSchedule("e2"))
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context).getWorkInfoById(work).get()!!.state)
    }

    @Test
    fun savingANewTimeInTheEditorMovesTheReminderToIt() {
        val old = runBlocking { entry("e1"); assertTrue(reminders.toggleSchedule("e1")); records.findWorkId("e1")!! }
        val editor = get<EntryEditorViewModel>()
        val input = EditorInput.EditEntry("e1", currentEpochDay() + 1, isCreating = false)
        editor.setInput(input)
        // Waits until the editor has loaded this input, shows the time bar and lists e1 as
        // scheduled, so that setTime and save act on the loaded state.
        awaitOnMain { editor.state.value.takeIf { it.input == input && it.showTimeSelectorBar && "e1" in it.scheduledEntries } }
        editor.setTime(Time(16, 20))
        editor.save()

        val manager = WorkManager.getInstance(context)
        // The new request id is stored just before the request is enqueued: wait for both.
        val moved = awaitOnMain {
            // findWorkId suspends, so each poll blocks on it.
            runBlocking { records.findWorkId("e1") }
                ?.takeIf { it != old && manager.getWorkInfoById(UUID.fromString(it)).get() != null }
        }
        // Moving the reminder cancels the old request rather than reusing it.
        assertEquals(WorkInfo.State.CANCELLED, manager.getWorkInfoById(UUID.fromString(old)).get()!!.state)
        val info = manager.getWorkInfoById(UUID.fromString(moved)).get()!!
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // Tomorrow at 16:20 in the device's zone, in epoch milliseconds; the next run time may
        // differ from it by up to 60 000 ms, one minute.
        val due = LocalDate.ofEpochDay(currentEpochDay() + 1L).atTime(16, 20).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(due.toDouble(), info.nextScheduleTimeMillis.toDouble(), 60_000.0)
    }
}
