/*
 * Turns app actions into named analytics events sent through the analytics instance held by
 * firebaseHolder. Each public method maps to fixed event names and hands one to scheduleEvent.
 * scheduleEvent launches the send in the supplied scope, so callers return at once. Each send is
 * cut off after ANALYTICS_TIMEOUT_MS, and nothing is sent when isDebug() is true.
 */
package app.sync2

import app.firebase.FirebaseHolder
import app.imageloading.isDebug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class FirebaseEventLogger(
    private val firebaseHolder: FirebaseHolder,
    private val coroutineScope: CoroutineScope,
) {

    private fun scheduleEvent(name: String) {
        coroutineScope.launch {
            // withTimeoutOrNull cancels the send after 5000 ms and returns null. A stalled
            // analytics call therefore ends quietly instead of running on in the scope, and the
            // null result is ignored.
            withTimeoutOrNull(ANALYTICS_TIMEOUT_MS) {
                sendEvent(name)
            }
        }
    }

    private suspend fun sendEvent(name: String) {
        // The debug check runs inside the launched coroutine, so in debug builds a coroutine is
        // still launched but logs nothing.
        if (!isDebug()) {
            firebaseHolder.analytics().logEvent(name)
        }
    }

    fun onRegistered() = scheduleEvent("onRegistered")

    fun onLoggedIn() = scheduleEvent("onLoggedIn")

    fun onLogOut() = scheduleEvent("onLogOut")

    fun onSetPinForApp() = scheduleEvent("onSetPinForApp")

    fun onBiometricEnterToggle(enabled: Boolean) {
        // Each state has its own event name; for example, enabled = false sends
        // "onBiometricEnterDisabled".
        val event = if (enabled) "onBiometricEnterEnabled" else "onBiometricEnterDisabled"
        scheduleEvent(event)
    }

    fun onSyncToggle(enabled: Boolean) {
        val event = if (enabled) "onSyncEnabled" else "onSyncDisabled"
        scheduleEvent(event)
    }

    fun onAddEntry() = scheduleEvent("onAddEntry")
    fun onAddEntryNotification() = scheduleEvent("onAddEntryNotification")

    fun onRemoveEntryNotification() = scheduleEvent("onRemoveEntryNotification")

    fun onSelectWebPreviewInEditor() = scheduleEvent("onSelectWebPreviewInEditor")

    fun onOpenWebPageRender() = scheduleEvent("onOpenWebPageRender")

    fun onOpenBrowserFromWebPageRender() = scheduleEvent("onOpenBrowserFromWebPageRender")

    fun onDeleteEntry() = scheduleEvent("onDeleteEntry")

    fun onToggleShortMode() = scheduleEvent("onToggleShortMode")

    fun onCalendarClick() = scheduleEvent("onCalendarClick")

    fun onSyncClick() = scheduleEvent("onSyncClick")

    fun onToggleIsDone() = scheduleEvent("onToggleIsDone")

    fun onAddGroup() = scheduleEvent("onAddGroup")

    fun onDeleteGroup() = scheduleEvent("onDeleteGroup")

    fun onAddGroupEntry() = scheduleEvent("onAddGroupEntry")

    fun onDeleteGroupEntry() = scheduleEvent("onDeleteGroupEntry")

    companion object {
        // The limit applies to each event's send separately.
        private const val ANALYTICS_TIMEOUT_MS = 5000L
    }
}
