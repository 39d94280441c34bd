package app.entries

import androidx.lifecycle.viewModelScope
import crypto.AesKeyProvider
import crypto.isAvailable
import flows.AppDispatchers
import app.flows.StateHolderBase
import flows.currentDayOfMonth
import flows.dayOfMonthOf
import journal.isEncrypted
import journal.toggleEncryption
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.prefs.AppSettings
import repository.deleteItem
import repository.saveItem
import repository.updateItem
import resources.Res
import resources.decrypt_entry_prompt
import resources.encrypt_entry_prompt
import sync.DayChangeListener
import app.sync2.EntryLoader
import app.sync2.EntrySyncer2
import app.sync2.FirebaseEventLogger
import sync.SyncManager
import app.sync2.SyncedItemRepository
import app.sync2.ToastSettings
import sync.loadPreview

/**
 * Drives the entry list screen. Each flow collected in init runs for the ViewModel's lifetime, and
 * every action below only reads or updates state once it is ScheduleData.
 */
class EntryListViewModel(
    private val entryRepository: SyncedItemRepository,
    private val preferences: AppSettings,
    private val entryNotificationManager: EntrySyncer2,
    private val metrics: FirebaseEventLogger,
    private val dayChangeListener: DayChangeListener,
    private val appAesKeyProvider: AesKeyProvider,
    private val webPreviewStorage: EntryLoader,
    private val syncManager: SyncManager,
    private val notificationPermissionUseCase: ToastSettings,
) : StateHolderBase<ScheduleState>(ScheduleState.LoadingState()) {

    init {
        viewModelScope.launch(AppDispatchers.io) {
            entryNotificationManager
                .observeNotifications()
                .collect { notifications ->
                    updateState {
                        // Notifications can arrive before the first list, so LoadingState keeps
                        // them and buildTiles picks them up when the list arrives.
                        when (this) {
                            is ScheduleState.LoadingState -> copy(scheduledEntries = notifications)
                            is ScheduleState.ScheduleData -> copy(scheduledEntries = notifications)
                        }
                    }
                }
        }

        viewModelScope.launch(AppDispatchers.io) {
            var firstLoadingReached = false
            entryRepository
                .observeItems()
                .collect { items ->
                    updateStateAsync { state ->
                        when (state) {
                            is ScheduleState.ScheduleData -> buildGroups(
                                state = state,
                                items = items,
                                webPreviewStorage = webPreviewStorage
                            )
                            is ScheduleState.LoadingState -> ScheduleState.ScheduleData.buildTiles(
                                items = items,
                                isSyncEnabled = preferences.isSyncEnabled.get(),
                                scheduledEntries = state.scheduledEntries,
                                hasPreviewImages = !preferences.shortMode.get() && appAesKeyProvider.isAvailable(),
                                webPreview = webPreviewStorage
                            )
                        }
                    }
                    // Scroll to today only once, after the first list arrives
                    if (!firstLoadingReached) {
                        val currentDay = currentDayOfMonth()
                        scrollToPosition(currentDay, false)
                        firstLoadingReached = true
                    }
                }
        }

        viewModelScope.launch(AppDispatchers.io) {
            // Every day change rebuilds the headers so today's marking can update.
            dayChangeListener.observeDay().collect { refreshSelection() }
        }

        viewModelScope.launch(AppDispatchers.io) {
            preferences.shortMode
                .asFlow()
                .collect { isShortMode ->
                    updateDataState {
                        // Uses the same rule as buildTiles: preview images need short mode off and
                        // an available AES key.
                        copy(hasPreviewImages = !isShortMode && appAesKeyProvider.isAvailable())
                    }
                }
        }

        viewModelScope.launch(AppDispatchers.io) {
            // Runs one full sync each time the ViewModel is created.
            syncManager.syncAll()
        }

        viewModelScope.launch(AppDispatchers.io) {
            notificationPermissionUseCase
                .visibilityFlow()
                .collectLatest { isVisible ->
                    applyUpdateAsync {
                        copy(showToast = isVisible)
                    }
                }
        }
    }

    // Replaces the headers of today's groups with fresh copies
    private fun refreshSelection() {
        val old = state.value as? ScheduleState.ScheduleData ?: return
        val newGroups = old.groups.toMutableList()
        val todayIndex = old.groups.indexOfFirst { it.header.isToday() }
        if (todayIndex >= 0) {
            val today = old.groups[todayIndex]
            newGroups.removeAt(todayIndex)
            // Removing and re-adding at the same index keeps the list's size and order. Only the
            // header instance changes.
            newGroups.add(todayIndex, today.copy(header = today.header.copy()))
        }

        val currentDay = currentDayOfMonth()
        // Indices come from old.groups. That is valid for newGroups because each replacement keeps
        // positions.
        val dayIndex = old.groups.indexOfFirst { it.header.dayOfYear == currentDay }
        if (dayIndex >= 0) {
            val currentDay = old.groups[dayIndex]
            newGroups.removeAt(dayIndex)
            newGroups.add(dayIndex, currentDay.copy(header = currentDay.header.copy()))
        }
        val newState = old.copy(groups = newGroups)
        viewModelScope.launch {
            setState(newState)
        }
    }

    private fun scrollToPosition(index: Int, isSmooth: Boolean = true) {
        // Nothing scrolls until data is loaded.
        val currentState = (state.value as? ScheduleState.ScheduleData) ?: return
        val position = currentState.getItemOffset(index)
        launchCollectEvent(ScheduleEvent.ToggleEntry(position, isSmooth))
    }

    fun showInstant(instant: Instant) {
        // This clears showDatePicker before scrolling.
        setLoading(false)
        // The day of month is taken in the device's current time zone.
        val index = dayOfMonthOf(instant.toLocalDateTime(TimeZone.currentSystemDefault()))
        scrollToPosition(index)
    }

    fun setLoading(isLoading: Boolean) {
        viewModelScope.launch(AppDispatchers.io) {
            updateDataState {
                copy(showDatePicker = isLoading)
            }
            // The metric is sent only when the picker opens.
            if (isLoading) {
                metrics.onDatePickerOpened()
            }
        }
    }

    fun resetState() {
        viewModelScope.launch {
            updateDataState {
                copy(encryptedItemPreview = null)
            }
        }
    }

    fun requestNotificationPermission() {
        viewModelScope.launch {
            notificationPermissionUseCase.hideToast()
        }
    }

    fun setEntryReadState(item: EditTextItem) {
        viewModelScope.launch(AppDispatchers.io) {
            updateDataState {
                copy(
                    filterFavoritesOnly = filterFavoritesOnly && favoriteCount > 1,
                    markEntryAsRead = null
                )
            }
            // State is updated first. The entry is then deleted, and its notification is cancelled
            // afterwards.
            entryRepository.deleteItem(item.key)
            metrics.onDeleteEntry()
            entryNotificationManager.cancelNotification(item.key)
        }
    }

    fun clearAllFilters() {
        viewModelScope.launch(AppDispatchers.io) {
            updateDataState {
                copy(markEntryAsRead = null)
            }
        }
    }

    fun toggleUnreadFilter() {
        viewModelScope.launch(AppDispatchers.io) {
            updateDataState {
                copy(filterFavoritesOnly = !filterFavoritesOnly, markEntryAsRead = null)
            }
        }
    }

    fun updateEntryDisplay(item: EditTextItem, isRead: Boolean) {
        viewModelScope.launch {
            val entry = entryRepository.findItem(item.key) ?: return@launch
            // The prompt follows the entry's current encryption state, because toggleEncryption
            // flips it.
            val prompt = if (entry.isEncrypted()) Res.string.decrypt_entry_prompt else Res.string.encrypt_entry_prompt
            // A dismissed key prompt returns null and a failed toggle gives null from getOrNull().
            // Either way nothing is saved.
            val key = appAesKeyProvider.requestKey(prompt) ?: return@launch
            val updatedEntry = entry.toggleEncryption(key).getOrNull() ?: return@launch
            // Only a decryption with isRead true skips saving. The decrypted text goes only into
            // encryptedItemPreview, and the stored entry stays encrypted.
            if (!isRead || updatedEntry.isEncrypted()) {
                entryRepository.saveItem(updatedEntry)
                return@launch
            }
            val entryPreview = webPreviewStorage.loadPreview(updatedEntry.link)
            updateDataState {
                copy(
                    encryptedItemPreview = item.copy(
                        text = updatedEntry.text,
                        webPreview = entryPreview,
                        title = updatedEntry.title,
                        isEncrypted = false
                    )
                )
            }
        }
    }

    fun highlightCurrentEntry() {
        val currentState = (state.value as? ScheduleState.ScheduleData) ?: return
        val today = currentDayOfMonth()
        val currentGroup = currentState.groups
            .firstOrNull { it.entry.epochDay == today } ?: return
        launchCollectEvent(ScheduleEvent.TextEntry(currentGroup.entry.key, currentGroup.entry.epochDay))
    }

    fun markEntryAsRead(item: EditTextItem) {
        viewModelScope.launch(AppDispatchers.io) {
            updateDataState {
                copy(markEntryAsRead = item)
            }
        }
    }

    fun pinEntry(item: EditTextItem) {
        viewModelScope.launch(AppDispatchers.io) {
            // The new epochDay comes from the passed item, not the stored entry. Repeated calls
            // with the same item store the same day.
            entryRepository.updateItem(item.key) { entry ->
                entry.copy(epochDay = item.epochDay + 1)
            }
            // Rescheduling happens only for entries that already have a scheduled notification.
            if (state.value.hasScheduledNotification(item.key)) {
                entryNotificationManager.rescheduleNotification(item.key)
            }
        }
    }

    fun unpinEntry(item: EditTextItem) {
        viewModelScope.launch(AppDispatchers.io) {
            entryRepository.updateItem(item.key) { entry ->
                entry.copy(epochDay = item.epochDay - 1)
            }
            if (state.value.hasScheduledNotification(item.key)) {
                entryNotificationManager.rescheduleNotification(item.key)
            }
        }
    }

    fun scrollToTop() {
        val currentDay = currentDayOfMonth()
        scrollToPosition(currentDay, true)
    }

    fun deleteEntry(item: EditTextItem) {
        viewModelScope.launch {
            // The metric follows the value returned by toggleNotification.
            if (entryNotificationManager.toggleNotification(item.key)) {
                metrics.onNotificationEnabled()
            } else {
                metrics.onNotificationDisabled()
            }
        }
    }

    fun toggleStarred(item: EditTextItem) {
        viewModelScope.launch(AppDispatchers.io) {
            entryRepository.updateItem(item.key) { entry ->
                entry.copy(done = !item.done)
            }
            metrics.onToggleStarred()
        }
    }

    private suspend fun updateDataState(
        update: ScheduleState.ScheduleData.() -> ScheduleState
    ) {
        updateState {
            // Non-data states pass through unchanged.
            if (this is ScheduleState.ScheduleData) update(this) else this
        }
    }

    // Waits for the first data state, then applies the update to it
    private suspend fun applyUpdateAsync(update: ScheduleState.ScheduleData.() -> ScheduleState) {
        // Suspends until the state first becomes ScheduleData. If it never does, the update never
        // runs.
        val state = this.state.filterIsInstance<ScheduleState.ScheduleData>().first()
        updateState { update(state) }
    }

    fun updateSyncEnabled() {
        // Without data the setting is not loaded at all.
        val currentState = state.value as? ScheduleState.ScheduleData ?: return
        viewModelScope.launch(AppDispatchers.io) {
            val isEnabled = preferences.isSyncEnabled.load()
            setState(currentState.copy(isSyncEnabled = isEnabled))
            metrics.onSyncSettingUpdated()
        }
    }

    fun onStartInstantly() {
        notificationPermissionUseCase.onToastShown()
    }
}
