/*
 * Keeps the state of a day-grouped journal entry list and turns user actions into repository,
 * notification and analytics calls. The init block starts long-lived collectors for notifications,
 * stored entries, day changes, the short-mode preference, sync and the permission banner, and each
 * writes into one shared state. The state starts as LoadingState and becomes ScheduleData when the
 * first list arrives. Most actions change only ScheduleData through updateDataState, so they do
 * nothing while loading. One-off navigation requests such as scrolling or opening an editor are
 * sent as Entry events through launchEmit.
 */
package app.entries

import app.hash.AesKeyProvider
import app.hash.isAvailable
import app.flows.ioDispatcher
import app.flows.StateHolderBase
import app.flows.currentEpochDay
import app.flows.epochDayOf
import app.crypt.isEncryptedRecord
import app.crypt.processRecord
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.prefs.AppSettings
import auth.Request
import app.resources.strings.Res
import app.resources.strings.biometric_decrypt_entry_title
import app.resources.strings.biometric_encrypt_entry_title
import app.sync2.TimeObserver
import app.sync2.WebPreviewLoader
import app.sync2.EntryNotificationManager
import app.sync2.FirebaseEventLogger
import app.sync2.SyncManager
import app.sync2.JournalEntryRepository
import app.sync2.ToastSettings
import app.sync2.loadPreview

class EntryListViewModel(
    private val entryRepository: JournalEntryRepository,
    private val preferences: AppSettings,
    private val entryNotificationManager: EntryNotificationManager,
    private val metrics: FirebaseEventLogger,
    private val dayChangeListener: TimeObserver,
    private val appAesKeyProvider: AesKeyProvider,
    private val webPreviewStorage: WebPreviewLoader,
    private val syncManager: SyncManager,
    private val notificationPermissionUseCase: ToastSettings,
) : StateHolderBase<ScheduleState, Entry>(ScheduleState.LoadingState()) {

    init {
        viewModelScope.launch(ioDispatcher()) {
            entryNotificationManager
                .observeNotifications()
                .collect { notifications ->
                    updateState {
                        // Notifications can arrive before the first list, so LoadingState keeps
                        // them and build picks them up when the list arrives.
                        when (this) {
                            is ScheduleState.LoadingState -> copy(scheduledEntries = notifications)
                            is ScheduleState.ScheduleData -> copy(scheduledEntries = notifications)
                        }
                    }
                }
        }

        viewModelScope.launch(ioDispatcher()) {
            var firstLoadingReached = false
            // The first list builds ScheduleData from scratch, using any notifications already
            // held by LoadingState. Later lists go through buildGroups with the previous state so
            // the UI flags already set there can carry over.
            entryRepository
                .observeItems()
                .collect { items ->
                    setState { state ->
                        when (state) {
                            is ScheduleState.ScheduleData -> buildGroups(
                                prev = state,
                                rawEntries = items,
                                loader = webPreviewStorage
                            )
                            is ScheduleState.LoadingState -> ScheduleState.ScheduleData.build(
                                rawEntries = items,
                                shortMode = preferences.isSyncEnabled.get(),
                                scheduledEntries = state.scheduledEntries,
                                canEncrypt = !preferences.shortMode.get() && isAvailable(appAesKeyProvider),
                                loader = webPreviewStorage
                            )
                        }
                    }
                    // Scroll to today only once, after the first list arrives
                    if (!firstLoadingReached) {
                        // This runs after setState, so scrollToDay sees ScheduleData rather than
                        // returning early on LoadingState.
                        val currentDay = currentEpochDay()
                        scrollToDay(currentDay, false)
                        firstLoadingReached = true
                    }
                }
        }

        viewModelScope.launch(ioDispatcher()) {
            dayChangeListener.observe().collect { refreshTodayHeaders() }
        }

        viewModelScope.launch(ioDispatcher()) {
            preferences.shortMode
                .stateFlow()
                .collect { isShortMode ->
                    updateDataState {
                        // Uses the same rule as build: preview images need short mode off and
                        // an available AES key.
                        copy(canEncrypt = !isShortMode && isAvailable(appAesKeyProvider))
                    }
                }
        }

        viewModelScope.launch(ioDispatcher()) {
            // Sync runs once per view model, in parallel with the collectors, and its result is
            // not read here.
            syncManager.sync()
        }

        viewModelScope.launch(ioDispatcher()) {
            // collectLatest cancels a pending applyUpdateAsync when a newer visibility value
            // arrives, so only the latest value is applied once data exists.
            notificationPermissionUseCase
                .visibilityFlow()
                .collectLatest { isVisible ->
                    applyUpdateAsync {
                        copy(showNoNotificationPermissionToast = isVisible)
                    }
                }
        }
    }

    // Replaces the headers of today's groups with fresh copies
    private fun refreshTodayHeaders() {
        // Nothing is refreshed while the list is still loading.
        val old = state.value as? ScheduleState.ScheduleData ?: return
        val newGroups = old.groups.toMutableList()
        // Two groups are refreshed: the one still flagged as today, which may now be yesterday
        // after a day change, and the one whose epochDay equals the new current day. If both are
        // the same group it is replaced twice at the same index, so the list order and size stay
        // the same.
        val todayIndex = old.groups.indexOfFirst { it.header.isToday }
        if (todayIndex >= 0) {
            val today = old.groups[todayIndex]
            newGroups.removeAt(todayIndex)
            newGroups.add(todayIndex, today.copy(header = today.header.copy()))
        }

        val currentDay = currentEpochDay()
        val dayIndex = old.groups.indexOfFirst { it.header.epochDay == currentDay }
        if (dayIndex >= 0) {
            val dayGroup = old.groups[dayIndex]
            newGroups.removeAt(dayIndex)
            newGroups.add(dayIndex, dayGroup.copy(header = dayGroup.header.copy()))
        }
        val newState = old.copy(groups = newGroups)
        // The state update is launched on the scope because this method is not suspending.
        viewModelScope.launch {
            setState(newState)
        }
    }

    private fun scrollToDay(epochDay: Int, isSmooth: Boolean = true) {
        val currentState = (state.value as? ScheduleState.ScheduleData) ?: return
        // The day is turned into a list position by the state itself, so the caller only needs an
        // epoch day.
        val position = currentState.getItemOffset(epochDay)
        launchEmit(Entry.ToggleEntry(position, isSmooth))
    }

    fun selectDate(instant: Instant) {
        // The picker is hidden before scrolling, so choosing a date also closes the dialog.
        setDatePickerVisible(false)
        // The picker gives midnight UTC of the chosen day, so the day is taken in UTC.
        val epochDay = epochDayOf(instant.toLocalDateTime(TimeZone.UTC))
        scrollToDay(epochDay)
    }

    fun setDatePickerVisible(isVisible: Boolean) {
        viewModelScope.launch(ioDispatcher()) {
            updateDataState {
                copy(showDatePicker = isVisible)
            }
            if (isVisible) {
                metrics.onCalendarClick()
            }
        }
    }

    fun closePreview() {
        viewModelScope.launch {
            updateDataState {
                copy(encryptedItemPreview = null)
            }
        }
    }

    fun dismissBanner() {
        viewModelScope.launch {
            notificationPermissionUseCase.hideToast()
        }
    }

    /**
     * The dialog is cleared before the delete runs, so the UI does not wait on storage. Edit mode
     * stays on only while itemCount is above 1; with itemCount 1 it is switched off.
     */
    fun confirmDeletion(item: EditTextItem) {
        viewModelScope.launch(ioDispatcher()) {
            updateDataState {
                copy(
                    editMode = editMode && itemCount > 1,
                    deleteItem = null
                )
            }
            // Any scheduled notification for the key is removed after the entry is deleted.
            entryRepository.delete(item.key)
            metrics.onDeleteEntry()
            entryNotificationManager.unscheduleEntry(item.key)
        }
    }

    fun cancelDeletion() {
        viewModelScope.launch(ioDispatcher()) {
            updateDataState {
                copy(deleteItem = null)
            }
        }
    }

    fun toggleReorderMode() {
        viewModelScope.launch(ioDispatcher()) {
            updateDataState {
                copy(editMode = !editMode, deleteItem = null)
            }
        }
    }

    /**
     * The prompt text depends on whether the stored entry is encrypted now. If no key is returned
     * or processRecord fails, the method stops and nothing changes.
     */
    fun toggleEncryption(item: EditTextItem, isRead: Boolean) {
        viewModelScope.launch {
            val entry = entryRepository.findItem(item.key) ?: return@launch
            val prompt = if (entry.isEncryptedRecord) Res.string.biometric_decrypt_entry_title else Res.string.biometric_encrypt_entry_title
            val key = appAesKeyProvider.fetchKey(Request(prompt)) ?: return@launch
            val updatedEntry = entry.processRecord(key).getOrNull() ?: return@launch
            // A write happens when the call is not a read, or when the result is encrypted. For
            // example, an encrypted entry with isRead false is saved decrypted. The same entry
            // with isRead true is only decrypted into encryptedItemPreview and stays encrypted in
            // storage.
            if (!isRead || updatedEntry.isEncryptedRecord) {
                entryRepository.insertOrUpdate(updatedEntry)
                return@launch
            }
            // The preview copies the list item and replaces only its text, web preview and
            // encryption flag.
            val entryPreview = loadPreview(webPreviewStorage, updatedEntry.webPreviewUrl)
            updateDataState {
                copy(
                    encryptedItemPreview = item.copy(
                        text = updatedEntry.text,
                        webPreview = entryPreview,
                        isEncrypted = false
                    )
                )
            }
        }
    }

    /**
     * An entry can only be added when a group for today exists; otherwise the call does nothing.
     */
    fun addEntry() {
        val currentState = (state.value as? ScheduleState.ScheduleData) ?: return
        val today = currentEpochDay()
        val currentGroup = currentState.groups
            .firstOrNull { it.editItem.epochDay == today } ?: return
        launchEmit(Entry.TextEntry(currentGroup.editItem.key, currentGroup.editItem.epochDay))
    }

    fun requestDeletion(item: EditTextItem) {
        viewModelScope.launch(ioDispatcher()) {
            updateDataState {
                copy(deleteItem = item)
            }
        }
    }

    fun moveDown(item: EditTextItem) {
        viewModelScope.launch(ioDispatcher()) {
            // The new day comes from the UI item, not the stored entry. An item on epoch day 19000
            // moves to 19001.
            entryRepository.update(item.key) { entry ->
                entry.copy(epochDay = item.epochDay + 1)
            }
            // The notification is rescheduled only if the entry is already scheduled in the
            // current state, so the alert follows the new day.
            if (state.value.isScheduled(item.key)) {
                entryNotificationManager.rescheduleEntry(item.key)
            }
        }
    }

    fun moveUp(item: EditTextItem) {
        viewModelScope.launch(ioDispatcher()) {
            // The mirror of moveDown: day 19000 becomes 18999.
            entryRepository.update(item.key) { entry ->
                entry.copy(epochDay = item.epochDay - 1)
            }
            if (state.value.isScheduled(item.key)) {
                entryNotificationManager.rescheduleEntry(item.key)
            }
        }
    }

    fun scrollToToday() {
        val currentDay = currentEpochDay()
        scrollToDay(currentDay, true)
    }

    fun toggleStar(item: EditTextItem) {
        viewModelScope.launch {
            // toggleSchedule returning true is logged as an added notification, and false as a
            // removed one.
            if (entryNotificationManager.toggleSchedule(item.key)) {
                metrics.onAddEntryNotification()
            } else {
                metrics.onRemoveEntryNotification()
            }
        }
    }

    fun toggleDone(item: EditTextItem) {
        viewModelScope.launch(ioDispatcher()) {
            // The new flag is the inverse of the UI item's isDone, not of the stored value.
            entryRepository.update(item.key) { entry ->
                entry.copy(isDone = !item.isDone)
            }
            metrics.onToggleIsDone()
        }
    }

    private suspend fun updateDataState(
        update: ScheduleState.ScheduleData.() -> ScheduleState
    ) {
        updateState {
            // While the state is LoadingState the update is skipped, so actions made before the
            // first list are lost.
            if (this is ScheduleState.ScheduleData) update(this) else this
        }
    }

    // Waits for the first data state, then applies the update to the current one
    private suspend fun applyUpdateAsync(update: ScheduleState.ScheduleData.() -> ScheduleState) {
        // This suspends until the state is ScheduleData at least once. After that it behaves like
        // updateDataState on the state current at that moment.
        state.filterIsInstance<ScheduleState.ScheduleData>().first()
        updateDataState(update)
    }

    fun updateSyncEnabled() {
        // The check runs before launching, so a call made while loading is ignored. The
        // isSyncEnabled value is written to the shortMode field, the same mapping used when the
        // first state is built.
        if (state.value !is ScheduleState.ScheduleData) return
        viewModelScope.launch(ioDispatcher()) {
            val isEnabled = preferences.isSyncEnabled.get()
            updateDataState { copy(shortMode = isEnabled) }
            metrics.onSyncClick()
        }
    }

    fun onBannerClick() {
        // This only asks the use case to open settings. Banner visibility changes only when
        // visibilityFlow emits.
        notificationPermissionUseCase.openAppSettings()
    }
}
