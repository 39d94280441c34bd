/*
 * Exposes notification permission as a StateFlow and opens the settings screen that can grant it.
 */
package app.sync2

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the app may post notifications, and the way to the system screen that grants it.
 */
interface PermissionMonitor {
    /** True while notifications are allowed. */
    val notificationsAllowed: StateFlow<Boolean>

    fun openAppSettings()
}
