/*
 * Posts a reminder as a system notification. It first checks that notifications are enabled, then
 * makes sure the reminders channel exists on Android O and later. It builds an auto-cancelling
 * notification whose tap launches the app, and shows it under the next id from a counter kept in
 * Settings.
 */
package app.sync2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.russhwolf.settings.Settings
import ru.lorvaria.dailyplanner.R

/**
 * Posts reminders on the app's reminder channel, each under a new id so one does not replace
 * another; tapping one opens the app.
 */
class ReminderNotifier(
    private val appContext: Context,
    private val notificationManager: NotificationManager,
    private val settings: Settings,
) : Notifier {

    override fun sendNotification(text: String): Boolean {
        // Returns false before touching the counter, so a refused reminder uses no id.
        if (!NotificationManagerCompat.from(appContext).areNotificationsEnabled()) return false
        val appName = appContext.getString(R.string.app_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps an existing channel with this id, so in effect this call only adds the
            // channel the first time.
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // With no launch intent the notification gets no content intent; otherwise the
        // PendingIntent uses request code 0 and FLAG_IMMUTABLE.
        val open = appContext.packageManager.getLaunchIntentForPackage(appContext.packageName)?.let {
            PendingIntent.getActivity(appContext, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_today)
            .setContentTitle(appName)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The counter starts from 0 in Settings, so ids run 1, 2, 3 across restarts, and each
        // notify gets an id no earlier reminder used.
        val id = settings.getInt(KEY_LAST_ID, 0) + 1
        settings.putInt(KEY_LAST_ID, id)
        notificationManager.notify(id, notification)
        return true
    }

    private companion object {
        const val CHANNEL_ID = "reminders"
        const val KEY_LAST_ID = "last_notification_id"
    }
}
