package app.groups

import androidx.lifecycle.viewModelScope
import app.dropdown.InsetSides
import app.flows.StateHolderBase
import app.flows.addAllTo
import app.flows.defaultDispatcher
import app.flows.mapIndexedAsync
import app.groups.GroupList.GroupHeader
import app.groups.GroupList.GroupItem
import app.groups.GroupsScreenState.GroupsState
import app.hash.AesKeyProvider
import app.hash.isEncrypted
import app.prefs.AppSettings
import app.resources.strings.StringResources
import app.resources.strings.encryptedSlotKey
import app.resources.strings.slotKey
import app.sync2.EntryGroupManager
import app.sync2.FirebaseEventLogger
import app.sync2.SyncManager
import app.sync2.WebPreviewStorage
import app.sync2.loadEntry
import kotlinx.coroutines.launch

class GroupsViewModel(
    private val groupWithEntriesUseCase: EntryGroupManager,
    private val metrics: FirebaseEventLogger,
    private val appAesKeyProvider: AesKeyProvider,
    private val webPreviewStorage: WebPreviewStorage,
    private val preferences: AppSettings,
    private val syncManager: SyncManager
) : StateHolderBase<GroupsScreenState>(GroupsScreenState.Loading) {

    init {
        viewModelScope.launch(defaultDispatcher) {
            groupWithEntriesUseCase.observeGroups().collect { groups ->
                updateStateSuspend { state ->
                    when (state) {
                        is GroupsScreenState.Loading -> {
                            // The Loading branch is the only place the full state is built. Before
                            // that, updateDataState ignores every change, so the sync flag is read
                            // directly here rather than waiting for the collector below.
                            val items = buildGroupItems(groups)
                            val syncEnabled = preferences.isSyncEnabled.get()
                            GroupsState(
                                groups = items,
                                isEncryptionRequired = !syncEnabled && appAesKeyProvider.isEncrypted
                            )
                        }
                        is GroupsState -> state.copy(groups = buildGroupItems(groups))
                    }
                }
            }
        }
        // Values emitted while the state is still Loading are dropped by updateDataState. The
        // first loaded state therefore depends on the read in the Loading branch above.
        viewModelScope.launch(defaultDispatcher) {
            preferences.isSyncEnabled.asFlow().collect { syncEnabled ->
                updateDataState { copy(isEncryptionRequired = !syncEnabled && appAesKeyProvider.isEncrypted) }
            }
        }
        viewModelScope.launch(defaultDispatcher) {
            // Runs once per view model, alongside the group observation. New data reaches the list
            // only through observeGroups.
            syncManager.sync()
        }
    }

    /** Applies [block] only once the data state has been loaded. */
    private suspend fun updateDataState(block: GroupsState.() -> GroupsState) =
        updateState { this as? GroupsState ?: return@updateState this; block() }

    /**
     * Each group becomes a GroupItem, then its entries in order, then a closing GroupHeader that
     * carries the group's id.
     */
    private suspend fun buildGroupItems(groups: List<GroupWithEntries>): MutableList<GroupList> {
        val result = mutableListOf<GroupList>()

        groups.forEach { group ->
            result += GroupItem(group.groupId, group.entries.isEmpty(), group.groupName)

            // Only the entry at position 0 gets the top inset, so the first entry sits directly
            // under the group item.
            group.entries.mapIndexedAsync { position, entry ->
                val isEncrypted = isEncryptedSlot(entry)
                GroupHeader(
                    id = entry.id,
                    groupName = group.groupName,
                    insetSides = if (position == 0) InsetSides.Top else InsetSides.Nothing,
                    allowsCreatingNewEntry = true,
                    isEnabled = entry.isDone,
                    text = entry.text,
                    location = entry.location,
                    formattedUrl = if (isEncrypted) null
                    else webPreviewStorage.loadEntry(entry.webPreviewUrl),
                    encryptionState = entry.encryptionState,
                    isEncrypted = isEncrypted,
                )
            }.addAllTo(result)

            // The closing header cannot create entries. For an empty group it takes both insets,
            // because no entry header holds the top one.
            result += GroupHeader(
                id = group.groupId,
                groupName = group.groupName,
                insetSides = if (group.entries.isEmpty()) InsetSides.Both else InsetSides.Bottom,
                allowsCreatingNewEntry = false,
                isEncrypted = false
            )
        }

        return result
    }

    fun deleteGroup(deleteGroup: GroupItem) {
        viewModelScope.launch(defaultDispatcher) {
            groupWithEntriesUseCase.removeGroup(deleteGroup.groupId)
            // Clears the pending confirmation only after removal finishes. If removeGroup throws,
            // the selection and the metric are left untouched.
            updateDataState { copy(groupToDelete = null) }
            metrics.onDeleteGroup()
        }
    }

    fun clearGroupSelection() {
        viewModelScope.launch(defaultDispatcher) {
            updateDataState { copy(groupToDelete = null) }
        }
    }

    fun deleteItem(deleteItem: GroupHeader) {
        viewModelScope.launch(defaultDispatcher) {
            groupWithEntriesUseCase.deleteEntry(deleteItem.id)
            updateDataState { copy(selectedItem = null) }
            metrics.onDeleteEntry()
        }
    }

    fun clearItemSelection() {
        viewModelScope.launch(defaultDispatcher) {
            updateDataState { copy(selectedItem = null) }
        }
    }

    fun updateItemPreview(item: GroupHeader, enabled: Boolean) {
        viewModelScope.launch {
            // If the entry is missing, the key is missing, or decryption yields no value, the
            // coroutine returns without any state or storage change.
            val entry = groupWithEntriesUseCase.loadEntries(item.id) ?: return@launch

            val keyName = if (isEncryptedSlot(entry)) StringResources.string.encryptedSlotKey
            else StringResources.string.slotKey
            val key = appAesKeyProvider.getKey(keyName) ?: return@launch

            val decrypted = decryptSlot(entry, key).value ?: return@launch

            // A disabled preview, or a slot that still reads as encrypted after decryption, is
            // written back and never reaches editingItem.
            if (!enabled || isEncryptedSlot(decrypted)) {
                groupWithEntriesUseCase.updateEntry(decrypted, false)
                return@launch
            }

            val preview = webPreviewStorage.loadEntry(decrypted.webPreviewUrl)

            updateDataState {
                copy(
                    editingItem = item.copy(
                        location = decrypted.location,
                        formattedUrl = preview,
                        encryptionState = decrypted.encryptionState,
                        isEncrypted = false
                    )
                )
            }
        }
    }

    fun dismissDialog() {
        viewModelScope.launch(defaultDispatcher) { updateDataState { copy(isExpanded = false) } }
    }

    fun selectItem(item: GroupHeader) {
        viewModelScope.launch(defaultDispatcher) { updateDataState { copy(selectedItem = item) } }
    }

    fun renameGroup(renameGroup: GroupItem, newTitle: String) {
        viewModelScope.launch(defaultDispatcher) {
            groupWithEntriesUseCase.renameGroup(groupId = renameGroup.groupId, newName = newTitle)
            updateDataState { copy(groupToRename = null) }
        }
    }

    fun cancelGroupRename() {
        viewModelScope.launch(defaultDispatcher) { updateDataState { copy(groupToRename = null) } }
    }

    fun showCreateGroup() {
        sendEvent(GroupsEvent.Navigate(0, true))
    }

    fun confirmDeleteGroup(deleteGroup: GroupItem) {
        // Empty groups are deleted at once. Others are held in groupToDelete until the user
        // confirms.
        if (deleteGroup.isEmpty) this.deleteGroup(deleteGroup)
        else viewModelScope.launch(defaultDispatcher) { updateDataState { copy(groupToDelete = deleteGroup) } }
    }

    fun editGroup(renameGroup: GroupItem) {
        viewModelScope.launch(defaultDispatcher) { updateDataState { copy(groupToRename = renameGroup) } }
    }

    fun toggleItemEnabled(item: GroupHeader) {
        viewModelScope.launch(defaultDispatcher) {
            // The new value comes from the item's displayed isEnabled, not the stored isDone. Two
            // taps before the list refreshes both write the same value.
            groupWithEntriesUseCase.saveEntry(item.id) { it.copy(isDone = !item.isEnabled) }
            metrics.onToggleIsDone()
        }
    }

    fun addGroup(name: String) {
        viewModelScope.launch(defaultDispatcher) {
            groupWithEntriesUseCase.addGroup(name)
            updateDataState { copy(isExpanded = false) }
            metrics.onAddGroup()
        }
    }

    fun collapseAll() {
        viewModelScope.launch { updateDataState { copy(editingItem = null) } }
    }

    fun showProgress() {
        viewModelScope.launch(defaultDispatcher) { updateDataState { copy(isExpanded = true) } }
    }

    fun setSearchQuery(query: String?) {
        viewModelScope.launch { updateDataState { copy(searchQuery = query) } }
    }
}
