/*
 * Draws the groups tab: a header row of group chips (or a plain title) above a list in which each
 * group name is a sticky header followed by its entry rows. GroupScreenEntry collects the view
 * model's state and scroll events. renderGroupList lays out the header and the list, and the
 * dialogs show from fields of the Content state. The two lists are linked both ways: scrolling the
 * main list selects the group of its first visible row and brings that chip into view, and tapping
 * a chip scrolls the main list to that group. User actions are forwarded to GroupsViewModel, which
 * produces the next state.
 */
package app.groups

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import adaptive.useNavigationRail
import app.dropdown.InsetSides
import app.dropdown.MenuWrapper
import app.dropdown.renderPreviewCard
import app.dropdown.showDeleteDialog
import app.dropdown.showText
import app.editor.EditorInput
import app.editor.EntryEditorScreen
import app.groups2.CreateGroupDialog
import app.groups2.DeleteGroupDialog
import app.groups2.RenameGroupDialog
import app.entries.ItemMenuActions
import app.entries.PlannerLoading
import app.flows.generateId
import app.flows.plusPadding
import app.imageloading.LocalScreenStack
import app.navigation.LocalContentPadding
import app.navigation.LocalCoroutineScope
import app.navigation.LocalPreviewDialogsEnabled
import app.resources.strings.Res
import app.resources.strings.groups_empty
import app.resources.strings.groups_popup_delete
import app.resources.strings.groups_popup_rename
import app.resources.strings.groups_title
import app.tabs.LocalAppTabClickFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The same shape is used for clipping and for the border, so the selection outline follows the
 * clipped corners.
 */
private val chipShape = RoundedCornerShape(40.dp)

/**
 * The main list state is created here and shared by renderScrollEffect and the list, so Navigate
 * events move the list the user sees.
 */
@Composable
internal fun GroupScreenEntry(viewModel: GroupsViewModel) {
    // Each new state from the view model triggers a recomposition.
    val localState by viewModel.state.collectAsState()
    // It is remembered at this level, not inside renderGroupList, so the scroll position survives
    // while the list is swapped out for the empty message.
    val listState = rememberLazyListState()

    // This is started outside the when, so scroll events are collected in both the Loading and
    // Content states.
    renderScrollEffect(viewModel, listState)

    Box(modifier = Modifier.fillMaxSize()) {
        when (val state = localState) {
            is GroupsState.Loading -> PlannerLoading()
            is GroupsState.Content -> renderGroupList(state, viewModel, listState)
        }
    }

    // The delegated state can't be smart-cast, so it is copied to a local first. Each dialog is
    // checked on its own, so several can show at once if the state sets several fields.
    val currentState = localState
    if (currentState is GroupsState.Content && currentState.isCreatingGroup) {
        // The second callback receives the title typed in the dialog and passes it to addGroup.
        CreateGroupDialog({ dismissCreateGroup(viewModel) }, { onCreateGroup(viewModel, it) })
    }
    if (currentState is GroupsState.Content && currentState.entryToDelete != null) {
        // Confirming deletes the entry captured in this composition's state, not whatever the
        // state holds later.
        showDeleteDialog(
            currentState.entryToDelete.text,
            { dismissItemDeletion(viewModel) },
            { viewModel.deleteItem(currentState.entryToDelete) }
        )
    }
    if (currentState is GroupsState.Content && currentState.groupToDelete != null) {
        DeleteGroupDialog(
            currentState.groupToDelete.name,
            { dismissGroupDeletion(viewModel) },
            { viewModel.deleteGroup(currentState.groupToDelete) }
        )
    }
    if (currentState is GroupsState.Content && currentState.groupToRename != null) {
        // The rename callback pairs the typed title with the group captured when the dialog was
        // composed.
        RenameGroupDialog(
            currentState.groupToRename.name,
            { dismissRename(viewModel) },
            { newTitle -> viewModel.renameGroup(currentState.groupToRename, newTitle) }
        )
    }
}

/**
 * This reads the current value directly rather than subscribing, for use from coroutines. It gives
 * an empty list while loading.
 */
private fun getGroupsOrEmpty(viewModel: GroupsViewModel): List<GroupList.GroupItem> {
    val localState = viewModel.state.value
    return (localState as? GroupsState.Content)?.groups ?: emptyList()
}

/**
 * Returns the full row list, group rows included. Its indices match LazyColumn positions, because
 * populateGroupList emits exactly one list item per element, in order.
 */
private fun getItemsOrEmpty(viewModel: GroupsViewModel): List<GroupList> {
    return (viewModel.state.value as? GroupsState.Content)?.items ?: emptyList()
}

/**
 * Draws an entry row or a group's closing row as a preview card inside MenuWrapper. The long-press
 * menu (done, encrypt, delete) is enabled only for real entries, so the closing row only responds
 * to clicks.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.renderGroupEntry(
    item: GroupList.GroupHeader,
    showEncryptOption: Boolean,
    isLargeScreen: Boolean,
    viewModel: GroupsViewModel
) {
    // This is the screen stack provided by the composition; the editor screen is pushed onto it.
    val globalNavigator = LocalScreenStack.current
    // animateItem animates moves between keyed positions, so it relies on the stable item
    // keys set in populateGroupList.
    val modifier = Modifier.animateItem().fillMaxWidth()

    // MenuWrapper takes the card content first and the menu content second. The hideCallback it
    // supplies lets each menu action close the menu.
    MenuWrapper(
        {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box {
                    renderPreviewCard(
                        item.text,
                        item.isEncrypted,
                        isLargeScreen,
                        item.insetSides,
                        item.webPreview,
                        location = item.location,
                        decorated = item.isDone
                    )
                }
            }
        },
        { hideCallback ->
            ItemMenuActions(
                isDone = item.isDone,
                canEncrypt = showEncryptOption,
                isEncrypted = item.isEncrypted,
                toggleIsDone = { viewModel.toggleDone(item) },
                onEncrypt = { viewModel.toggleEncryption(item, false) },
                hideCallback = hideCallback,
                onDelete = { viewModel.requestEntryDeletion(item) }
            )
        },
        clickEnabled = true,
        onClick = {
            // Completable entries are checked off on click; the rest open their screen.
            if (item.isEncrypted) {
                // An encrypted row does not open the editor on click. It goes to toggleEncryption
                // with true, and what follows is decided by the view model.
                viewModel.toggleEncryption(item, true)
            } else {
                // Entries open the editor; the closing row opens it on a new entry, with a fresh id
                // (its own id is the group's).
                globalNavigator.push(
                    if (item.isEntry) EntryEditorScreen(EditorInput.EditGroupEntry(item.id, item.groupId, item.groupName, false))
                    else EntryEditorScreen(EditorInput.EditGroupEntry(generateId(), item.groupId, item.groupName, true))
                )
            }
        },
        menuEnabled = item.isEntry,
        modifier = modifier
    )
}

/**
 * A group's sticky header. Tapping its name opens a dropdown with rename and delete, which hand
 * the group to the callbacks and then close the menu.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun renderGroupRow(
    item: GroupList.GroupItem,
    onRename: (GroupList.GroupItem) -> Unit,
    onDelete: (GroupList.GroupItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val haptic = LocalHapticFeedback.current
    // The menu state is remembered per row. A tap and a long press both open it, with different
    // haptic feedback.
    var dropdownExpanded by remember { mutableStateOf(false) }
    // The Box anchors the DropdownMenu to the name, so the menu opens at this header, shifted 16dp
    // to the end.
    Box(modifier = modifier) {
        // Indication is null, so a press shows no ripple on the name.
        val interactionSource = remember { MutableInteractionSource() }
        showText(
            item.name,
            modifier = Modifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = {
                    dropdownExpanded = true
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                },
                onClick = {
                    dropdownExpanded = true
                    haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                }
            )
        )
        DropdownMenu(
            expanded = dropdownExpanded,
            onDismissRequest = { dropdownExpanded = false },
            offset = DpOffset(16.dp, 0.dp)
        ) {
            // The callback runs before the menu closes, in the same click.
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.groups_popup_rename)) },
                onClick = {
                    onRename(item)
                    dropdownExpanded = false
                }
            )
            DropdownMenuItem(
                text = { Text(stringResource(Res.string.groups_popup_delete)) },
                onClick = {
                    onDelete(item)
                    dropdownExpanded = false
                }
            )
        }
    }
}

/**
 * When read inside snapshotFlow, this read makes the flow emit on every change of the first
 * visible index.
 */
private fun getFirstVisibleIndex(listState: LazyListState): Int =
    listState.firstVisibleItemIndex

// True only if the item is laid out and lies completely inside the viewport.
private fun isGroupVisible(listState: LazyListState, index: Int): Boolean {
    // Only items that are currently laid out appear in visibleItemsInfo, so a far-off item counts
    // as hidden.
    val itemInfo = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return false
    val start = itemInfo.offset
    val end = itemInfo.size + start
    // A partly clipped item also counts as hidden. For a viewport of 0..400, an item at offset 380
    // with size 40 ends at 420 and is scrolled to.
    return start >= listState.layoutInfo.viewportStartOffset && end <= listState.layoutInfo.viewportEndOffset
}

/**
 * Animates only when the item is not fully visible, so a chip already in view does not jump to the
 * start of the row.
 */
private suspend fun scrollToIfHidden(listState: LazyListState, index: Int) {
    if (!isGroupVisible(listState, index)) {
        listState.animateScrollToItem(index)
    }
}

/**
 * The lookup uses items, not groups, because the target is a position in the main list.
 */
private suspend fun scrollToGroup(groupId: String, state: GroupsState.Content, listState: LazyListState) {
    // This scrolls to the first row in items carrying this group id. An unknown id leaves the list
    // where it is.
    val groupIndex = state.items.indexOfFirst { it.groupId == groupId }
    if (groupIndex >= 0) listState.animateScrollToItem(groupIndex)
}

// Keeps the selected group chip in sync with the group of the list's first visible item.
private suspend fun collectAndScrollToGroup(
    listState: LazyListState,
    chipsListState: LazyListState,
    viewModel: GroupsViewModel
) {
    // Each time the first visible row changes, its group id is looked up; indices beyond the
    // current items are dropped. Only a change of group gets through, and collectLatest cancels an
    // unfinished chip scroll when the next group arrives.
    snapshotFlow { getFirstVisibleIndex(listState) }
        .mapNotNull { index -> getItemsOrEmpty(viewModel).getOrNull(index)?.groupId }
        .distinctUntilChanged()
        .collectLatest { groupId ->
            runCatching {
                // With items [group a, entry a1, entry a2, group b, entry b1], scrolling the first
                // visible index from 1 to 2 yields a twice, and the second a is dropped. Index 3
                // yields b, which is selected; groups is [a, b], so chip 1 is checked. An
                // exception thrown in this block is caught, so collection continues for later
                // groups.
                viewModel.selectGroup(groupId)
                // Chips are indexed over state.groups, not state.items, so the chip position is
                // looked up separately. A group missing from the chips gives -1 and no scroll.
                val index = getGroupsOrEmpty(viewModel).indexOfFirst { it.groupId == groupId }
                if (index >= 0) scrollToIfHidden(chipsListState, index)
            }
        }
}

/**
 * The index must lie within state.groups. It is only called with indices below groups.size.
 */
private fun isGroupSelected(state: GroupsState.Content, index: Int): Boolean =
    state.groups[index].groupId == state.selectedGroupId

/**
 * The chip row uses the LazyListState owned by renderGroupListContent, so collectAndScrollToGroup
 * can scroll it from outside. The padding is created once; chips sit 8dp apart, with 16dp before
 * the first and 4dp after the last.
 */
@Composable
private fun renderGroupChips(
    state: GroupsState.Content,
    lazyListState: LazyListState,
    onGroupClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = lazyListState,
        contentPadding = remember { PaddingValues(start = 16.dp, end = 4.dp) },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        populateGroupChips(state = state, onGroupClick = onGroupClick)
    }
}

private fun LazyListScope.populateGroupChips(state: GroupsState.Content, onGroupClick: (String) -> Unit) {
    // Keys come from the group items, so they must be unique among the chips. Stable keys keep
    // chip state across reordering.
    items(
        count = state.groups.size,
        key = { index -> getGroupChipKey(state, index) },
        contentType = { index -> getGroupChipContentType(state, index) }
    ) { index ->
        val group = state.groups[index]
        // A chip is marked selected when its id equals selectedGroupId. While that is null, no
        // chip is marked.
        renderGroupChip(
            group = group,
            selected = isGroupSelected(state, index),
            onClick = { onGroupClick(group.groupId) }
        )
    }
}

/**
 * The key is the same "group:<id>" string as the group's sticky header in the main list. The two
 * lists are separate, so the keys do not collide.
 */
private fun getGroupChipKey(state: GroupsState.Content, index: Int): Any = state.groups[index].key

private fun getGroupChipContentType(state: GroupsState.Content, index: Int): Any = state.groups[index].contentType

/**
 * Clip comes before background so the fill is rounded. Clickable comes before padding so the whole
 * padded chip is the touch target and the ripple stays inside the clipped shape.
 */
@Composable
private fun renderGroupChip(group: GroupList.GroupItem, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Unselected chips get a transparent border rather than none, so selecting a chip does not
    // change its size.
    Text(
        text = group.name,
        modifier = modifier
            .clip(chipShape)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .border(
                1.dp,
                if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                chipShape
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 4.dp),
        fontSize = 14.sp
    )
}

private fun dismissGroupDeletion(viewModel: GroupsViewModel) {
    viewModel.clearGroupSelection()
}

private fun dismissItemDeletion(viewModel: GroupsViewModel) {
    viewModel.clearItemSelection()
}

private fun dismissCreateGroup(viewModel: GroupsViewModel) {
    viewModel.hideCreateGroupDialog()
}

private fun dismissRename(viewModel: GroupsViewModel) {
    viewModel.cancelGroupRename()
}

/**
 * A title tap uses the same scrollToTop call as reselecting the tab.
 */
private fun onTitleClick(viewModel: GroupsViewModel) {
    viewModel.scrollToTop()
}

private fun onCreateGroup(viewModel: GroupsViewModel, newTitle: String) {
    viewModel.addGroup(newTitle)
}

/**
 * This is the preview Dialog's onDismissRequest, so it runs on a tap outside or on back.
 */
private fun dismissPreview(viewModel: GroupsViewModel) {
    viewModel.closePreview()
}

private fun onAddGroupClick(viewModel: GroupsViewModel) {
    viewModel.showCreateGroupDialog()
}

@Composable
private fun renderGroupList(state: GroupsState.Content, viewModel: GroupsViewModel, lazyListState: LazyListState) {
    // The navigation-rail check serves as the large-screen flag passed to every preview card.
    val largeScreen = useNavigationRail()
    Column {
        renderGroupListContent(viewModel, state, lazyListState)
        // With no items, the message replaces the LazyColumn, so the list state is not attached to
        // any list until items appear.
        if (state.items.isEmpty()) {
            // The message is centred within the area left after the shared content padding.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(LocalContentPadding.current.value),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(Res.string.groups_empty),
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // In the Column, fillMaxSize takes the height left below the header row, which is
            // measured first.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = LocalContentPadding.current.value.plusPadding(bottom = 16.dp)
            ) {
                populateGroupList(state = state, isLargeScreen = largeScreen, viewModel = viewModel)
            }
        }
    }

    val previewEntry = state.previewEntry
    // The preview needs both an entry in the state and preview enabled in the composition.
    if (previewEntry != null && LocalPreviewDialogsEnabled.current) {
        Dialog(onDismissRequest = { dismissPreview(viewModel) }) {
            // The preview always draws as not encrypted, inset on both sides, full width, with no
            // horizontal padding.
            renderPreviewCard(
                previewEntry.text,
                false,
                largeScreen,
                InsetSides.Both,
                previewEntry.webPreview,
                location = previewEntry.location,
                horizontalPadding = 0.dp,
                decorated = previewEntry.isDone,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Items are emitted in list order, so LazyColumn index i is items[i]. Navigate indices and the
 * first-visible lookup both depend on this.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.populateGroupList(state: GroupsState.Content, isLargeScreen: Boolean, viewModel: GroupsViewModel) {
    // Group rows become sticky headers that stay pinned while their entries scroll beneath. Keys
    // must be unique across the whole list, or the lazy list throws.
    for (index in 0 until state.items.size) {
        when (val item = state.items[index]) {
            is GroupList.GroupHeader -> item(key = item.key, contentType = item.contentType) {
                // The encrypt option is offered only while encryption is possible.
                renderGroupEntry(item, state.canEncrypt, isLargeScreen, viewModel)
            }
            is GroupList.GroupItem -> stickyHeader(key = item.key, contentType = item.contentType) {
                // Rename and delete requests go to editGroup and confirmDeleteGroup with the group
                // of this header.
                renderGroupRow(
                    item = item,
                    onRename = { viewModel.editGroup(it) },
                    onDelete = { viewModel.confirmDeleteGroup(it) }
                )
            }
        }
    }
}

@Composable
private fun renderScrollEffect(viewModel: GroupsViewModel, lazyListState: LazyListState) {
    // The effect restarts if the view model or list state changes. Each requested index is a
    // position in state.items.
    LaunchedEffect(viewModel, lazyListState) {
        // Events are handled one at a time. An animated scroll suspends the collection until it
        // ends, so later events wait for it.
        viewModel.events.collect { event ->
            when (event) {
                is GroupsEvent.Navigate ->
                    if (event.animate) lazyListState.animateScrollToItem(event.index)
                    else lazyListState.scrollToItem(event.index)
            }
        }
    }
}

@Composable
private fun renderGroupListContent(viewModel: GroupsViewModel, state: GroupsState.Content, lazyListState: LazyListState) {
    // Tab clicks from the app's tab bar arrive here; filterIsInstance keeps only clicks on
    // GroupsScreen.
    val tabReselects = LocalAppTabClickFlow.current
    // The chip state is remembered here, so it outlives the chip row when the header switches to
    // the plain title.
    val chipsListState = rememberLazyListState()
    // The effect restarts only when the reselect flow instance changes. Both collectors run in
    // parallel and are cancelled together. A click on this tab scrolls the list to the top.
    LaunchedEffect(tabReselects) {
        launch { tabReselects.filterIsInstance<GroupsScreen>().collect { viewModel.scrollToTop() } }
        // viewModel and lazyListState are not effect keys, so both collectors keep the instances
        // from the launch that started them.
        launch { collectAndScrollToGroup(lazyListState, chipsListState, viewModel) }
    }

    // A fixed 64dp header sits below the status bar, with chips or title taking the width left by
    // the add button.
    Row(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(64.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Chips appear only when there are at least two groups. Otherwise a plain title is shown,
        // and tapping it scrolls the list to the top.
        if (state.groups.size > 1) {
            // Click handlers cannot suspend, so a chip tap launches its scroll in this scope from
            // the composition.
            val coroutineScope = LocalCoroutineScope.current
            renderGroupChips(
                state = state,
                lazyListState = chipsListState,
                onGroupClick = { groupId -> scrollToGroupOnSelect(coroutineScope, state, lazyListState, groupId) },
                modifier = Modifier.weight(1f)
            )
        } else {
            Spacer(modifier = Modifier.width(16.dp))
            val interactionSource = remember { MutableInteractionSource() }
            Text(
                text = stringResource(Res.string.groups_title),
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onTitleClick(viewModel) }
                    ),
                fontSize = 22.sp
            )
        }
        // The add button opens the create-group dialog. It has no content description.
        IconButton(onClick = { onAddGroupClick(viewModel) }) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Each tap launches its own coroutine. A newer scroll of the same list cancels one that is still
 * running.
 */
private fun scrollToGroupOnSelect(coroutineScope: CoroutineScope, state: GroupsState.Content, listState: LazyListState, groupId: String) {
    // The state captured at click time is used, so the scroll targets the items list as it was
    // when the chip was drawn.
    coroutineScope.launch { scrollToGroup(groupId, state, listState) }
}
