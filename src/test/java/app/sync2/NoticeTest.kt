/*
 * Checks two sources of notices. TimeChangeWatcher.observe() emits today's epoch day after a
 * clock-change broadcast. ToastSettings decides whether the banner shows from a dismissal flag in
 * SharedPreferences together with the notification permission that NotificationPermissionMonitor
 * reports. The monitor rechecks the permission when the lifecycle it is given resumes. Every
 * ToastSettings here is a new instance over the same settings, so all of its state must live in
 * storage.
 */
package app.sync2

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.flows.currentEpochDay
import com.russhwolf.settings.SharedPreferencesSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aClockChangeGivesTodayToRefreshTheLists() = runBlocking {
        // Collection starts in async first, so that observe() registers its receiver while the
        // test polls below.
        val day = async { TimeChangeWatcher(context).observe().first() }
        // The test polls every 10 ms until a receiver for ACTION_TIME_CHANGED is registered,
        // because a broadcast sent before that would never be seen.
        withTimeout(3_000) { while (shadowOf(context as Application).registeredReceivers.none { Intent.ACTION_TIME_CHANGED in it.intentFilter.actionsIterator().asSequence() }) delay(10) }
        context.sendBroadcast(Intent(Intent.ACTION_TIME_CHANGED))
        // Idling the main looper delivers the broadcast to the receiver.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(currentEpochDay(), withTimeout(3_000) { day.await() })
    }

    @Test
    fun bannerShowsUntilDismissedAndAGrantClearsTheDismissal() = runBlocking {
        val owner = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the test can drive this lifecycle from
            // runBlocking.
            override val lifecycle = LifecycleRegistry.createUnsafe(this)
        }
        val monitor = NotificationPermissionMonitor(context, owner.lifecycle, CoroutineScope(Dispatchers.Main))
        val settings = SharedPreferencesSettings(context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        // Before any dismissal, and without the permission, the banner shows.
        assertTrue(ToastSettings(monitor, settings).visibilityFlow().first())
        ToastSettings(monitor, settings).hideToast()
        assertFalse(ToastSettings(monitor, settings).visibilityFlow().first())

        // The permission is granted and then ON_RESUME is sent, so the monitor rechecks the
        // permission and sees the grant.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        owner.lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(monitor.notificationsAllowed.value)
        assertFalse(ToastSettings(monitor, settings).visibilityFlow().first())
        // The default here is true, so this read gives false only if the grant actually wrote
        // false to the dismissal key.
        assertFalse(settings.getBoolean("notification_toast_hidden", true))
    }
}
