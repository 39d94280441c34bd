/*
 * Turns stored groups and their entries into one flat display list and handles the user's group
 * and entry actions. The init block starts three coroutines: one rebuilds the list on each group
 * emission and moves the state from Loading to Content on the first one, one recomputes canEncrypt
 * whenever the sync setting changes, and one runs a sync. Every action changes state only through
 * updateDataState, so an action taken before the first emission leaves the Loading state
 * unchanged. Writes go through the EntryGroupManager, and the list then refreshes through the
 * observed group flow, not here.
 */
package app.groups

import app.dropdown.InsetSides
import app.flows.StateHolderBase
import app.crypt.GroupWithEntries
import app.crypt.isEncryptedSlot
import app.crypt.processSlot
import app.flows.parallelMapIndexed
import app.flows.defaultDispatcher
import app.groups.GroupList.GroupHeader
import app.groups.GroupList.GroupItem
import app.hash.AesKeyProvider
import app.hash.isAvailable
import app.prefs.AppSettings
import app.resources.strings.Res
import app.resources.strings.biometric_decrypt_entry_title
import app.resources.strings.biometric_encrypt_entry_title
import app.sync2.WebPreviewLoader
import app.sync2.EntryGroupManager
import app.sync2.FirebaseEventLogger
import app.sync2.SyncManager
import auth.Request
import kotlinx.coroutines.launch

class GroupsViewModel(
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val metrics: FirebaseEventLogger,
    private val appAesKeyProvider: AesKeyProvider,
    private val webPreviewStorage: WebPreviewLoader,
    private val preferences: AppSettings,
    private val syncManager: SyncManager
) : StateHolderBase<GroupsState, GroupsEvent>(GroupsState.Loading) {

    init {
        viewModelScope.launch(defaultDispatcher()) {
            groupWithEntriesUseCase.observeGroups().collect { groups ->
                setState { state ->
                    when (state) {
                        is GroupsState.Loading -> {
                            // The first emission also reads the sync setting here, because the
                            // sync-setting collector below cannot change the state while it is
                            // still Loading.
                            val items = buildGroupItems(groups)
                            val syncEnabled = preferences.isSyncEnabled.get()
                            // canEncrypt is true only when sync is off and the key provider
                            // reports itself available.
                            GroupsState.Content(
                                items = items,
                                canEncrypt = !syncEnabled && isAvailable(appAesKeyProvider)
                            )
                        }
                        is GroupsState.Content -> state.copy(items = buildGroupItems(groups))
                    }
                }
            }
        }
        viewModelScope.launch(defaultDispatcher()) {
            // Each change of the sync setting recomputes canEncrypt. Any change made before the
            // first group emission is skipped by updateDataState.
            preferences.isSyncEnabled.stateFlow().collect { syncEnabled ->
                updateDataState { copy(canEncrypt = !syncEnabled && isAvailable(appAesKeyProvider)) }
            }
        }
        viewModelScope.launch(defaultDispatcher()) {
            // Runs one sync for each instance of this view model, alongside the two collectors.
            syncManager.sync()
        }
    }

    /** Applies [block] only once the data state has been loaded. */
    private suspend fun updateDataState(block: GroupsState.Content.() -> GroupsState) =
        updateState { this as? GroupsState.Content ?: return@updateState this; block() }

    /**
     * For each group this adds a GroupItem, one GroupHeader per entry, and a closing GroupHeader.
     * A group with two entries gives four rows: the item, an entry with Top inset, an entry with
     * Nothing, and the closer with Bottom. An empty group gives the item and a closer with Both.
     */
    private suspend fun buildGroupItems(groups: List<GroupWithEntries>): MutableList<GroupList> {
        val result = mutableListOf<GroupList>()

        groups.forEach { group ->
            result += GroupItem(group.groupId, group.entries.isEmpty(), group.groupName)

            // Position is the entry's index within its own group, so each group's first entry
            // header takes the Top inset.
            group.entries.parallelMapIndexed { position, entry ->
                val isEncrypted = entry.isEncryptedSlot
                // An encrypted entry never loads a web preview, so no preview is fetched for its
                // stored URL.
                GroupHeader(
                    id = entry.id,
                    groupId = group.groupId,
                    groupName = group.groupName,
                    insetSides = if (position == 0) InsetSides.Top else InsetSides.Nothing,
                    isEntry = true,
                    isDone = entry.isDone,
                    text = entry.text,
                    location = entry.location,
                    webPreview = if (isEncrypted) null
                    else entry.webPreviewUrl?.let { webPreviewStorage.loadPreview(it) },
                    encryptionState = entry.encryptionState,
                    isEncrypted = isEncrypted,
                )
            }.let(result::addAll)

            // The closing header is no entry. For an empty group it takes both insets,
            // because no entry header holds the top one.
            result += GroupHeader(
                id = group.groupId,
                groupId = group.groupId,
                groupName = group.groupName,
                insetSides = if (group.entries.isEmpty()) InsetSides.Both else InsetSides.Bottom,
                isEntry = false,
                isEncrypted = false
            )
        }

        // The list is rebuilt in full on each emission and replaces the previous items in the
        // state.
        return result
    }

    /**
     * Removes the group, then clears the pending deletion, then logs the event. confirmDeleteGroup
     * calls this directly for empty groups, so no confirmation is shown for them.
     */
    fun deleteGroup(deleteGroup: GroupItem) {
        viewModelScope.launch(defaultDispatcher()) {
            groupWithEntriesUseCase.removeGroup(deleteGroup.groupId)
            updateDataState { copy(groupToDelete = null) }
            metrics.onDeleteGroup()
        }
    }

    fun clearGroupSelection() {
        viewModelScope.launch(defaultDispatcher()) {
            updateDataState { copy(groupToDelete = null) }
        }
    }

    /**
     * The entry is removed by its header id, and entryToDelete is cleared only after the delete
     * call returns.
     */
    fun deleteItem(deleteItem: GroupHeader) {
        viewModelScope.launch(defaultDispatcher()) {
            groupWithEntriesUseCase.deleteEntry(deleteItem.id)
            updateDataState { copy(entryToDelete = null) }
            metrics.onDeleteEntry()
        }
    }

    fun clearItemSelection() {
        viewModelScope.launch(defaultDispatcher()) {
            updateDataState { copy(entryToDelete = null) }
        }
    }

    /**
     * Finds the entry, asks for the key with a prompt that matches the direction of the toggle,
     * and runs processSlot with that key. A missing entry, a null key or a failed result each end
     * the action with no write and no state change.
     */
    fun toggleEncryption(item: GroupHeader, isRead: Boolean) {
        viewModelScope.launch {
            val entry = groupWithEntriesUseCase.findEntry(item.id) ?: return@launch

            val prompt = if (entry.isEncryptedSlot) Res.string.biometric_decrypt_entry_title
            else Res.string.biometric_encrypt_entry_title
            // The prompt title is decrypt when the stored slot is encrypted and encrypt otherwise.
            val key = appAesKeyProvider.fetchKey(Request(prompt)) ?: return@launch

            // getOrNull turns any failure from processSlot into null, so the failure itself is not
            // reported.
            val decrypted = entry.processSlot(key).getOrNull() ?: return@launch

            // A toggle without isRead, or a slot that still reads as encrypted after decryption, is
            // written back and never reaches previewEntry.
            if (!isRead || decrypted.isEncryptedSlot) {
                groupWithEntriesUseCase.saveEntry(decrypted, false)
                return@launch
            }

            // The preview is loaded from the decrypted URL, which buildGroupItems never does for
            // encrypted entries.
            val preview = decrypted.webPreviewUrl?.let { webPreviewStorage.loadPreview(it) }

            // Decrypted content goes only into previewEntry on a copy of the shown item. The
            // stored entry stays encrypted, and the copy is marked as not encrypted for display.
            updateDataState {
                copy(
                    previewEntry = item.copy(
                        text = decrypted.text,
                        location = decrypted.location,
                        webPreview = preview,
                        encryptionState = decrypted.encryptionState,
                        isEncrypted = false
                    )
                )
            }
        }
    }

    fun hideCreateGroupDialog() {
        viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(isCreatingGroup = false) } }
    }

    fun requestEntryDeletion(item: GroupHeader) {
        viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(entryToDelete = item) } }
    }

    /**
     * The new title is passed on as it stands, and groupToRename is cleared after the rename call
     * returns.
     */
    fun renameGroup(renameGroup: GroupItem, newTitle: String) {
        viewModelScope.launch(defaultDispatcher()) {
            groupWithEntriesUseCase.renameGroup(groupId = renameGroup.groupId, newName = newTitle)
            updateDataState { copy(groupToRename = null) }
        }
    }

    fun cancelGroupRename() {
        viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(groupToRename = null) } }
    }

    fun scrollToTop() {
        // Sent as a one-off event rather than a state change, so it does not persist in
        // GroupsState.
        launchEmit(GroupsEvent.Navigate(0, true))
    }

    /**
     * An empty group is deleted at once. A non-empty group is stored in groupToDelete so the user
     * can confirm before deleteGroup runs.
     */
    fun confirmDeleteGroup(deleteGroup: GroupItem) {
        if (deleteGroup.isEmpty) this.deleteGroup(deleteGroup)
        else viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(groupToDelete = deleteGroup) } }
    }

    fun editGroup(renameGroup: GroupItem) {
        viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(groupToRename = renameGroup) } }
    }

    fun toggleDone(item: GroupHeader) {
        viewModelScope.launch(defaultDispatcher()) {
            // The new value comes from the item's displayed isDone, not the stored one. Two
            // taps before the list refreshes both write the same value.
            groupWithEntriesUseCase.updateGroupEntry(item.id) { it.copy(isDone = !item.isDone) }
            // Logged after the update call returns, whether or not the stored value changed.
            metrics.onToggleIsDone()
        }
    }

    /**
     * The dialog closes only after addGroup returns, and the new group reaches the list through
     * the observed flow.
     */
    fun addGroup(name: String) {
        viewModelScope.launch(defaultDispatcher()) {
            groupWithEntriesUseCase.addGroup(name)
            updateDataState { copy(isCreatingGroup = false) }
            metrics.onAddGroup()
        }
    }

    fun closePreview() {
        viewModelScope.launch { updateDataState { copy(previewEntry = null) } }
    }

    fun showCreateGroupDialog() {
        viewModelScope.launch(defaultDispatcher()) { updateDataState { copy(isCreatingGroup = true) } }
    }

    /**
     * A null groupId clears the selection.
     */
    fun selectGroup(groupId: String?) {
        viewModelScope.launch { updateDataState { copy(selectedGroupId = groupId) } }
    }
}
