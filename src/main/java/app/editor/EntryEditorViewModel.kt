/*
 * Loads one journal entry or group entry into editable screen state, tracks the user's edits to
 * text, time, location and web preview, and writes them back on save. setInput must run first: it
 * records the input, loads the entry through loadInitialEntry, closes the editor for encrypted
 * entries and seeds the text field. save reads the current state and picks an insert or update
 * path from the input kind and isCreating, then emits Close after both success and a logged
 * failure. A collector started in init mirrors the scheduled notification id set into state, so
 * storeEntry can decide whether to reschedule.
 */
package app.editor

import app.time.Time
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.connectivity.NetworkClock
import app.crypt.JournalEntry
import app.crypt.isEncryptedRecord
import app.crypt.isEncryptedSlot
import app.logging.Logger
import app.flows.StateHolderBase
import app.flows.defaultDispatcher
import app.linkpreview.WebPreview
import app.location.LocationPicker
import app.sync.Location
import app.sync.LocationParser
import app.sync2.EncryptionState
import app.sync2.EntryGroupManager
import app.sync2.WebPreviewLoader
import app.sync2.EntryNotificationManager
import app.sync2.FirebaseEventLogger
import app.sync2.JournalEntryRepository
import app.sync2.loadPreview
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EntryEditorViewModel(
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val entryRepository: JournalEntryRepository,
    private val entryNotificationManager: EntryNotificationManager,
    private val metrics: FirebaseEventLogger,
    private val webPreviewStorage: WebPreviewLoader,
    private val ntpManager: NetworkClock,
    private val mapViewProvider: LocationPicker,
) : StateHolderBase<EditorScreenState, EditorEvent>(EditorScreenState()) {
    /**
     * Holds only the pending preview load started by loadWebPreviews.
     */
    private var previewJob: Job? = null

    /**
     * This collection runs on the default dispatcher for as long as viewModelScope lives. Each
     * emitted id set replaces scheduledEntries in state.
     */
    init {
        viewModelScope.launch(defaultDispatcher()) {
            entryNotificationManager.observeNotifications().collect(StateCollector())
        }
    }

    fun setInput(input: EditorInput) {
        // A repeated call with an equal input returns without reloading, so edits already in state
        // are not overwritten.
        if (state.value.input == input) return

        viewModelScope.launch {
            // The input is stored before the suspending load, so state.input points at the new
            // target while the entry is still loading.
            updateState { copy(input = input) }

            val entry = loadInitialEntry(input)
            if (entry != null) {
                if (entry.encrypted) {
                    // Encrypted entries are not edited here: the editor closes and the text fields
                    // are left unset.
                    emit(EditorEvent.Close)
                    return@launch
                }

                // Previews are only requested for an entry that exists. A new id leaves
                // webPreviews untouched until the user types.
                loadWebPreviews(entry.text)
            }

            // A missing entry gives empty text with the cursor at 0. For "abc", TextRange(3) puts
            // the cursor after the last character.
            val entryText = entry?.text ?: ""

            // The time selector bar is shown only for plain entries; group entries never carry a
            // time.
            updateState {
                copy(
                    initialEntry = entry,
                    text = TextFieldValue(text = entryText, selection = TextRange(entryText.length)),
                    selectedWebPreview = entry?.webPreview,
                    showTimeSelectorBar = input is EditorInput.EditEntry,
                    time = entry?.time,
                    selectedLocation = entry?.location,
                    mapSupported = mapViewProvider.isEnabled(),
                )
            }
        }
    }

    fun dismissTimePicker() {
        viewModelScope.launch {
            updateState { copy(showTimePicker = false) }
        }
    }

    fun save() {
        viewModelScope.launch {
            try {
                val s = state.value

                val selectedWebPreviewUrl = s.selectedWebPreview?.url
                val selectedTime = s.time
                val selectedLocation = s.selectedLocation

                val text = s.text.text

                when (val input = s.input) {
                    is EditorInput.EditEntry -> {
                        // Insert and update treat blank text differently: insert skips it, while
                        // update deletes the stored entry.
                        if (input.isCreating)
                            insertEntry(
                                entryId = input.entryId,
                                epochDay = input.epochDay,
                                text,
                                selectedWebPreviewUrl,
                                selectedTime,
                                selectedLocation,
                            )
                        else
                            storeEntry(
                                entryId = input.entryId,
                                epochDay = input.epochDay,
                                text,
                                selectedWebPreviewUrl,
                                selectedTime,
                                selectedLocation,
                            )
                    }

                    is EditorInput.EditGroupEntry -> if (input.isCreating)
                        insertGroupEntry(input.entryId, input.groupId, text, selectedWebPreviewUrl, selectedLocation)
                    else
                        storeGroupEntry(input.entryId, text, selectedWebPreviewUrl, selectedLocation)

                    // With no input set, nothing is written, but Close is still emitted below.
                    null -> {}
                }
            } catch (ex: CancellationException) {
                // Cancellation is rethrown, so a cancelled save neither logs an error nor emits
                // Close.
                throw ex
            } catch (ex: Throwable) {
                // Other failures are only logged. The editor still closes, and the unsaved edits
                // are dropped with it.
                Logger.e("error", ex)
            }
            emit(EditorEvent.Close)
        }
    }

    private suspend fun insertEntry(
        entryId: String,
        epochDay: Int,
        text: String,
        selectedWebPreviewUrl: String?,
        selectedTime: Time?,
        selectedLocation: Location?
    ) {
        // Text is trimmed before storage, so "  hi  " is saved as "hi". Whitespace-only text
        // creates no entry and logs no metric.
        val trimmedText = text.trim()
        if (trimmedText.isEmpty()) return
        withContext(defaultDispatcher()) {
            // One clock reading fills both createdAt and updatedAt, so a new entry starts with
            // equal timestamps.
            val now = ntpManager.currentTime()

            val journalEntry = JournalEntry(
                id = entryId,
                epochDay = epochDay,
                text = trimmedText,
                isDone = false,
                createdAt = now,
                updatedAt = now,
                time = selectedTime,
                webPreviewUrl = selectedWebPreviewUrl,
                encryptionState = EncryptionState.WithoutEncryption,
                locationString = selectedLocation?.let { LocationParser.toText(it) },
            )
            // New entries are always stored not done and without encryption; the location is kept
            // as text via LocationParser.
            entryRepository.insertOrUpdate(journalEntry)
            metrics.onAddEntry()
        }
    }

    private suspend fun insertGroupEntry(
        entryId: String,
        groupId: String,
        text: String,
        selectedWebPreviewUrl: String?,
        selectedLocation: Location?
    ) {
        val trimmedTitle = text.trim()
        // Blank group titles are dropped the same way as in insertEntry.
        if (trimmedTitle.isEmpty()) return
        withContext(defaultDispatcher()) {
            groupWithEntriesUseCase.addEntry(entryId, groupId, trimmedTitle, selectedWebPreviewUrl, selectedLocation)
            metrics.onAddGroupEntry()
        }
    }

    private suspend fun loadInitialEntry(input: EditorInput): SimpleEntry? {
        return when (input) {
            is EditorInput.EditEntry -> {
                // An unknown id returns null, which setInput treats as a new, empty entry.
                val entry = entryRepository.findItem(input.entryId) ?: return null
                val wp = loadPreview(webPreviewStorage, entry.webPreviewUrl)
                SimpleEntry(
                    text = entry.text,
                    webPreview = wp,
                    time = entry.time,
                    encrypted = entry.isEncryptedRecord,
                    location = entry.location,
                )
            }

            is EditorInput.EditGroupEntry -> {
                // Group entries have no time field, so time is always null on this path.
                val entry = groupWithEntriesUseCase.findEntry(input.entryId) ?: return null
                val wp = loadPreview(webPreviewStorage, entry.webPreviewUrl)
                SimpleEntry(
                    text = entry.text,
                    webPreview = wp,
                    time = null,
                    encrypted = entry.isEncryptedSlot,
                    location = entry.location,
                )
            }
        }
    }

    /**
     * Mirrors the notification id set into state, where isScheduled reads it.
     */
    private inner class StateCollector : FlowCollector<Set<String>> {
        /**
         * Each emission replaces the whole set rather than merging into it.
         */
        override suspend fun emit(value: Set<String>) {
            updateState { copy(scheduledEntries = value) }
        }
    }

    fun changeTime() {
        viewModelScope.launch {
            updateState { copy(showTimePicker = true) }
        }
    }

    fun close() {
        launchEmit(EditorEvent.Close)
    }

    fun setWebPreview(webPreview: WebPreview) {
        // The metric is logged on every call, including calls that deselect the preview.
        metrics.onSelectWebPreviewInEditor()

        viewModelScope.launch {
            updateState {
                // Picking the preview whose URL is already selected toggles it off. A different
                // URL replaces the current one.
                val newPreview = if (selectedWebPreview?.url == webPreview.url) null else webPreview
                copy(selectedWebPreview = newPreview)
            }
        }
    }

    fun removeTime() {
        viewModelScope.launch {
            updateState { copy(time = null) }
        }
    }

    fun setTime(time: Time) {
        viewModelScope.launch {
            updateState { copy(showTimePicker = false, time = time) }
        }
    }

    fun setText(text: TextFieldValue) {
        viewModelScope.launch {
            updateState { copy(text = text) }
        }
        // Preview loading starts right away from the new text, independent of the state update
        // launched above.
        loadWebPreviews(text.text)
    }

    private fun loadWebPreviews(text: String) {
        // Cancelling the earlier job lets only the latest text update webPreviews. Typing "a" then
        // "ab" within 50 ms cancels the "a" load during its delay, before it queries anything.
        previewJob?.cancel()
        previewJob = viewModelScope.launch {
            // debounce typing before loading the web previews for the text
            delay(50)
            val previews = webPreviewStorage.loadPreviews(text)
            updateState { copy(webPreviews = previews) }
        }
    }

    /**
     * This reads whatever set the observeNotifications collector has delivered so far.
     */
    private fun isScheduled(entryId: String): Boolean {
        return state.value.scheduledEntries.contains(entryId)
    }

    private suspend fun storeEntry(
        entryId: String,
        epochDay: Int,
        text: String,
        selectedWebPreviewUrl: String?,
        selectedTime: Time?,
        selectedLocation: Location?
    ) {
        val trimmedText = text.trim()
        withContext(defaultDispatcher()) {
            // Saving an existing plain entry with blank text deletes it and also unschedules its
            // notification.
            if (trimmedText.isEmpty()) {
                // empty text deletes the entry
                entryRepository.delete(entryId)
                entryNotificationManager.unscheduleEntry(entryId)
            } else {
                // The updater copies only the edited fields onto the stored record, so fields such
                // as createdAt and isDone keep their current values.
                entryRepository.update(entryId) {
                    it.copy(
                        id = entryId,
                        epochDay = epochDay,
                        text = trimmedText,
                        time = selectedTime,
                        webPreviewUrl = selectedWebPreviewUrl,
                        locationString = selectedLocation?.let { LocationParser.toText(it) },
                    )
                }

                // The notification is rescheduled for the new time only when this id is in the
                // scheduledEntries set last received from observeNotifications.
                if (isScheduled(entryId)) {
                    entryNotificationManager.rescheduleEntry(entryId)
                }
            }
        }
    }

    private suspend fun storeGroupEntry(
        entryId: String,
        text: String,
        selectedWebPreviewUrl: String?,
        selectedLocation: Location?
    ) {
        val trimmedTitle = text.trim()
        withContext(defaultDispatcher()) {
            // Deleting a group entry does not touch notifications; only plain entries reschedule
            // or unschedule here.
            if (trimmedTitle.isEmpty()) {
                // empty text deletes the entry
                groupWithEntriesUseCase.deleteEntry(entryId)
            } else {
                // The location string is rebuilt from selectedLocation, so a null location clears
                // the stored one.
                groupWithEntriesUseCase.updateGroupEntry(entryId) {
                    it.copy(
                        text = trimmedTitle,
                        webPreviewUrl = selectedWebPreviewUrl,
                        locationString = selectedLocation?.let { LocationParser.toText(it) }
                    )
                }
            }
        }
    }

    fun setLocation(location: Location?) {
        viewModelScope.launch {
            // Passing null clears the selected location, and the next save then stores no
            // location.
            updateState { copy(selectedLocation = location) }
        }
    }
}
