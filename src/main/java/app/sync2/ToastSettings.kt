package app.sync2

import app.flows.ioDispatcher
import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * Tracks whether the notification toast is hidden and persists that flag in the settings store.
 */
class ToastSettings(private val manager: PermissionMonitor, private val settings: Settings) {

    /**
     * Seeded from the store at construction, so a previously saved hidden flag applies before any
     * write.
     */
    private val hiddenState = MutableStateFlow(loadHiddenFlag())

    private fun loadHiddenFlag(): Boolean = settings.getBoolean(KEY_TOAST_HIDDEN_LOCAL, false)

    fun isToastHidden(): Boolean = manager.notificationsAllowed.value

    suspend fun hideToast() {
        saveToastHidden(true)
    }

    fun openAppSettings() {
        manager.openAppSettings()
    }

    fun visibilityFlow(): Flow<Boolean> =
        combine(
            hiddenState,
            manager.notificationsAllowed,
        ) { hidden, allowed ->
            // Once notifications are allowed again, the stored hidden flag is cleared.
            if (allowed && hiddenState.value) {
                saveToastHidden(false)
            }
            // Emits true only when notifications are not allowed and the hidden flag is unset.
            !allowed && !hidden
        }

    private suspend fun saveToastHidden(hidden: Boolean) {
        withContext(ioDispatcher()) {
            settings.putBoolean(KEY_TOAST_HIDDEN_LOCAL, hidden)
        }
        // Set after the store write returns, so a throwing write leaves the flow's flag unchanged.
        hiddenState.value = hidden
    }

    private companion object {
        private const val KEY_TOAST_HIDDEN_LOCAL = "notification_toast_hidden"
    }
}
