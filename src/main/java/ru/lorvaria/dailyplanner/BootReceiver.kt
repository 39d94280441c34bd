/*
 * Reschedules entry notifications after the device boots. enableReceiver switches this receiver on
 * at runtime. On ACTION_BOOT_COMPLETED it launches scheduleAll in a coroutine scope resolved from
 * ServiceLocator.
 */
package ru.lorvaria.dailyplanner

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import app.di.ServiceLocator
import app.sync2.EntryNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BootReceiver : BroadcastReceiver() {

    companion object Enabler {
        fun enableReceiver(context: Context) {
            val component = ComponentName(context, BootReceiver::class.java)
            // DONT_KILL_APP keeps the running process alive while the component state changes. The
            // setting persists across restarts.
            context.packageManager.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
        }
    }

    private val scheduler: EntryNotificationManager by lazy { ServiceLocator.resolve<EntryNotificationManager>(EntryNotificationManager::class.java) }
    private val scope: CoroutineScope by lazy { ServiceLocator.resolve<CoroutineScope>(CoroutineScope::class.java) }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // Other actions are ignored. launch returns at once, so onReceive does not wait for
            // scheduling to finish.
            Intent.ACTION_BOOT_COMPLETED -> scope.launch { scheduler.scheduleAll() }
        }
    }
}
