/*
 * Tracks whether the app may post notifications and exposes the answer as a StateFlow. It checks
 * again each time the process lifecycle reaches RESUMED, so a permission changed in system
 * settings is seen on return. Below Android 13 the answer is always true, because
 * POST_NOTIFICATIONS is only checked from that version. openAppSettings opens the app's system
 * details screen, where the user can change the setting.
 */
package app.sync2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.flows.hasPermission
import app.flows.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose

class NotificationPermissionMonitor(
    private val context: Context,
    private val processLifecycle: Lifecycle,
    coroutineScope: CoroutineScope,
) : PermissionMonitor {

    /**
     * Read synchronously at construction, so notificationsAllowed holds the current answer before
     * the first foreground event arrives.
     */
    private val permissionState = MutableStateFlow(checkNotificationPermission())

    override val notificationsAllowed: StateFlow<Boolean> = permissionState.asStateFlow()

    init {
        // Re-check the permission each time the process comes back to the foreground.
        coroutineScope.launch(mainDispatcher()) {
            // Because of distinctUntilChanged, true arrives once per return to the foreground and
            // false once when the process leaves it. Each foreground return therefore causes
            // exactly one re-check.
            createPermissionFlow().collect {check->
                if (!check) {
                    return@collect
                }
                permissionState.value = checkNotificationPermission()
            }
        }
    }

    override fun openAppSettings() {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .setData(Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun checkNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.hasPermission(Manifest.permission.POST_NOTIFICATIONS)
        } else true
    }

    // Emits whether the process lifecycle is at least RESUMED after each lifecycle event.
    private fun createPermissionFlow() = callbackFlow {
        val observer = LifecycleEventObserver { _, event ->
            trySend(event.targetState.isAtLeast(Lifecycle.State.RESUMED))
        }

        processLifecycle.addObserver(observer)
        // awaitClose keeps the flow open until collection stops, then removes the observer so the
        // lifecycle no longer sends to a closed channel.
        awaitClose { processLifecycle.removeObserver(observer) }
    }.distinctUntilChanged()
}
