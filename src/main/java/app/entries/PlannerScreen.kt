/*
 * Renders a day-grouped list of entries from the EntryListViewModel state flow, showing a spinner
 * while the state is LoadingState and the grouped list once ScheduleData arrives. Taps, menu
 * choices and the add button call view model methods, and the one-shot values on viewModel.events
 * drive list scrolling and screen-stack navigation. The date picker, delete confirmation and
 * encrypted preview dialogs are opened and closed only through flags in the state, so each dismiss
 * callback asks the view model to clear its flag. Reorder mode (editMode) replaces the item menu
 * and tap with up/down buttons and hides each group's add row.
 */
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)

package app.entries

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.destinations.Destination
import app.dropdown.showDeleteDialog as DeleteConfirmDialog
import app.dropdown.MenuAction
import app.dropdown.MenuWrapper
import app.dropdown.showDatePickerDialog as PlannerDatePickerDialog
import app.dropdown.InsetSides as Rounding
import app.dropdown.renderItem
import app.dropdown.renderPreviewCard as TextItem
import app.resources.strings.Res
import app.resources.strings.no_notification_toast_text
import app.resources.strings.no_notification_toast_title
import app.resources.strings.entry_menu_delete
import app.resources.strings.entry_menu_decrypt
import app.resources.strings.entry_menu_encrypt
import app.resources.strings.entry_menu_done
import app.resources.strings.entry_menu_undone
import app.resources.strings.entry_menu_add_notification
import app.resources.strings.entry_menu_delete_notification
import app.resources.strings.tab_list
import adaptive.useNavigationRail
import app.imageloading.LocalScreenStack
import app.navigation.LocalPreviewDialogsEnabled
import app.navigation.LocalContentPadding
import app.tabs.LocalAppTabClickFlow
import kotlinx.coroutines.flow.filter
import org.jetbrains.compose.resources.stringResource

@Composable
fun DailyPlannerScreen(viewModel: EntryListViewModel) {
    // Each new value emitted by viewModel.state recomposes this screen and everything below it.
    val uiState by viewModel.state.collectAsState()
    // The list state is created here and shared with PlannerEvents and PlannerContent, so scroll
    // events move the same list that is drawn.
    val lazyListState = rememberLazyListState()
    PlannerEvents(viewModel, lazyListState)

    Box(modifier = Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.statusBars)) {
        when (val state = uiState) {
            is ScheduleState.LoadingState -> PlannerLoading()
            is ScheduleState.ScheduleData -> PlannerContent(state, viewModel, lazyListState)
        }
    }

    // uiState is a delegated property and cannot be smart cast, so it is copied into a val before
    // the type checks below.
    val localState = uiState
    if (localState is ScheduleState.ScheduleData && localState.showDatePicker) {
        // The picker shows while showDatePicker is true; both dismissing and picking a date go
        // back to the view model, which decides when the flag is cleared.
        PlannerDatePickerDialog(
            localState,
            { viewModel.setDatePickerVisible(false) },
            { viewModel.selectDate(it) },
        )
    }
    // A non-null deleteItem is the pending deletion; confirming passes that same item, captured
    // from this state, back to the view model.
    if (localState is ScheduleState.ScheduleData && localState.deleteItem != null) {
        DeleteConfirmDialog(
            localState.deleteItem.text,
            { viewModel.cancelDeletion() },
            { viewModel.confirmDeletion(localState.deleteItem) },
        )
    }
}

@Composable
private fun PlannerEvents(viewModel: EntryListViewModel, lazyListState: LazyListState) {
    val globalNavigator = LocalScreenStack.current
    // The collector restarts when any key changes and stops when this composable leaves
    // composition.
    LaunchedEffect(viewModel, lazyListState, globalNavigator) {
        // animateScrollToItem counts every lazy item, including sticky headers and the per-group
        // add rows, so event.index must use that flat numbering.
        viewModel.events.collect { event ->
            when (event) {
                is Entry.ToggleEntry -> lazyListState.animateScrollToItem(event.index)
                is Entry.TextEntry -> globalNavigator.push(Destination.Entries.create(event.epochDay, event.entryId))
            }
        }
    }
}

@Composable
fun PlannerLoading() {
    // Padding by the content padding keeps the spinner centred in the visible area rather than
    // behind the bars.
    Box(
        modifier = Modifier.fillMaxSize().padding(LocalContentPadding.current.value),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(strokeCap = StrokeCap.Round)
    }
}

@Composable
private fun PlannerContent(state: ScheduleState.ScheduleData, viewModel: EntryListViewModel, lazyListState: LazyListState) {
    // Computed once here and passed down to every row and the preview dialog.
    val isWideLayout = useNavigationRail()
    Box {
        Column {
            PlannerTopBar(state, viewModel)
            if (state.showNoNotificationPermissionToast) {
                PlannerBanner(
                    onClick = { viewModel.onBannerClick() },
                    onClose = { viewModel.dismissBanner() },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
            }
            // Each group adds a sticky header, its items and, outside reorder mode, an add row.
            // Lazy keys must be unique across the whole list, so header labels must differ between
            // groups and from every item key.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState,
                contentPadding = LocalContentPadding.current.value,
            ) {
                for (group in state.groups) {
                    // stickyHeader is an experimental foundation API, which is why the file opts
                    // in to ExperimentalFoundationApi.
                    stickyHeader(key = group.header.label, contentType = group.header.type) {
                        renderItem(group.header)
                    }
                    // The index given to the row is the position within its group, not within the
                    // whole list; it only controls which row gets top rounding.
                    items(
                        group.items.size,
                        key = { group.items[it].key },
                        contentType = { group.items[it].type },
                    ) { index ->
                        val item = group.items[index]
                        // isScheduled(item.key) becomes the row's starred flag, which both draws
                        // the star badge and picks the menu's notification label.
                        ExistTextItemRender(
                            state.editMode,
                            state.isScheduled(item.key),
                            item,
                            state.canEncrypt,
                            isWideLayout,
                            index,
                            viewModel,
                        )
                    }
                    // The add row is left out in reorder mode, so no group gets a trailing row to
                    // reorder around.
                    if (!state.editMode) {
                        item(key = group.editItem.key, contentType = group.editItem.type) {
                            TempTextItemRender(group)
                        }
                    }
                }
            }
        }

        // The button sits 10dp above the bottom content padding; with 80dp of bottom padding it
        // ends 90dp from the bottom edge.
        FloatingActionButton(
            onClick = { viewModel.addEntry() },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = LocalContentPadding.current.value.calculateBottomPadding() + 10.dp),
        ) {
            Icon(Icons.Filled.Add, contentDescription = null)
        }
    }

    // The preview needs both an item in the state and LocalPreviewDialogsEnabled; without the
    // local flag no dialog is shown even when encryptedItemPreview is set.
    val previewItem = state.encryptedItemPreview
    if (previewItem != null && LocalPreviewDialogsEnabled.current) {
        Dialog(onDismissRequest = { viewModel.closePreview() }) {
            // The preview passes false for the encrypted argument and Rounding.Both, so the entry
            // is drawn as one standalone card.
            TextItem(
                previewItem.text,
                false,
                isWideLayout,
                Rounding.Both,
                previewItem.webPreview,
                previewItem.time,
                previewItem.location,
                0.dp,
                previewItem.isDone,
                Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
private fun PlannerTopBar(state: ScheduleState.ScheduleData, viewModel: EntryListViewModel) {
    val tabClicks = LocalAppTabClickFlow.current
    // Only tab clicks equal to PlannerScreen pass the filter, so a click on this tab scrolls the
    // list to today.
    LaunchedEffect(tabClicks) {
        tabClicks.filter { it == PlannerScreen }.collect { viewModel.scrollToToday() }
    }
    TopAppBar(
        title = {
            Text(stringResource(Res.string.tab_list))
        },
        actions = {
            // The same button enters and leaves reorder mode.
            IconButton(onClick = { viewModel.toggleReorderMode() }) {
                Icon(if (state.editMode) Icons.Filled.Close else Icons.Filled.Edit, contentDescription = null)
            }
            AnimatedVisibility(visible = !state.editMode, enter = fadeIn(), exit = fadeOut()) {
                IconButton(onClick = { viewModel.setDatePickerVisible(true) }) {
                    Icon(Icons.Filled.DateRange, contentDescription = null)
                }
            }
        },
    )
}

@Composable
private fun PlannerBanner(onClick: () -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier) {
    // clip comes before background so the fill is rounded, and clickable comes before padding so
    // the padded area is also tappable.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(onClick = onClick)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted column takes the leftover width, which keeps the close button at the end of
        // the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(Res.string.no_notification_toast_title), fontSize = 13.sp)
            Spacer(modifier = Modifier.size(6.dp))
            Text(stringResource(Res.string.no_notification_toast_text), fontSize = 11.sp)
        }
        Spacer(modifier = Modifier.size(8.dp))
        // The close button handles its own click, so dismissing does not also fire the banner's
        // onClick.
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * Wraps one entry in MenuWrapper with its menu and tap action; both flags passed to MenuWrapper
 * are false in reorder mode.
 */
@Composable
private fun LazyItemScope.ExistTextItemRender(
    isReorderMode: Boolean,
    isStarred: Boolean,
    item: EditTextItem,
    canEncrypt: Boolean,
    isWideLayout: Boolean,
    index: Int,
    viewModel: EntryListViewModel,
) {
    val globalNavigator = LocalScreenStack.current
    MenuWrapper(
        {
            Column(modifier = Modifier.fillMaxWidth()) {
                Box {
                    TextItem(
                        item.text,
                        item.isEncrypted,
                        isWideLayout,
                        if (index == 0) Rounding.Top else Rounding.Nothing,
                        item.webPreview,
                        item.time,
                        item.location,
                        decorated = item.isDone,
                    )
                    // The star badge is drawn over the bottom end of the card, pulled 8dp inward
                    // so it stays inside the row.
                    if (isStarred) {
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier
                                .offset(x = (-8).dp)
                                .size(16.dp)
                                .align(Alignment.BottomEnd)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.surfaceVariant)
                                .padding(2.dp),
                        )
                    }
                }
                if (isReorderMode) {
                    // Up/down buttons are added under the card only in reorder mode.
                    MoveModeButtons(item, item.moveMode, viewModel, Modifier.padding(start = 16.dp))
                }
            }
        },
        { hideCallback ->
            ItemMenu(item, isStarred, canEncrypt, viewModel, hideCallback)
        },
        !isReorderMode,
        {
            // Encrypted entries are unlocked first instead of being opened
            if (item.isEncrypted) {
                // A tap on an encrypted entry passes true here, while the menu's lock action
                // passes false for the same item.
                viewModel.toggleEncryption(item, true)
            } else {
                globalNavigator.push(Destination.Entries.edit(item.epochDay, item.id))
            }
        },
        !isReorderMode,
        Modifier.animateItem().fillMaxWidth(),
    )
}

@Composable
private fun MoveModeButtons(item: EditTextItem, moveMode: MoveMode, viewModel: EntryListViewModel, modifier: Modifier = Modifier) {
    Row(modifier = modifier) {
        if (moveMode.canMoveUp) {
            IconButton(onClick = { viewModel.moveUp(item) }) {
                Icon(Icons.Filled.KeyboardArrowUp, contentDescription = null)
            }
        }
        if (moveMode.canMoveDown) {
            IconButton(onClick = { viewModel.moveDown(item) }) {
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
            }
        }
    }
}

@Composable
private fun ItemMenu(
    item: EditTextItem,
    isStarred: Boolean,
    canEncrypt: Boolean,
    viewModel: EntryListViewModel,
    hideCallback: () -> Unit,
) {
    // The star option depends on the item's canSchedule, while its label depends on isStarred from
    // the list state.
    ItemMenuActions(
        isDone = item.isDone,
        canStar = item.canSchedule,
        canEncrypt = canEncrypt,
        isEncrypted = item.isEncrypted,
        isStarred = isStarred,
        toggleIsDone = { viewModel.toggleDone(item) },
        onDelete = { viewModel.requestDeletion(item) },
        onEncrypt = { viewModel.toggleEncryption(item, false) },
        onToggleStar = { viewModel.toggleStar(item) },
        hideCallback = hideCallback,
    )
}

/**
 * Public with defaults, so a caller without star or delete support can omit those arguments.
 * Actions appear in the order star, done, lock, delete; for an unencrypted item with canStar false
 * and canEncrypt true this gives done, lock and delete.
 */
@Composable
fun ItemMenuActions(
    isDone: Boolean,
    canStar: Boolean = false,
    canEncrypt: Boolean,
    isEncrypted: Boolean,
    isStarred: Boolean = false,
    toggleIsDone: () -> Unit,
    onEncrypt: () -> Unit,
    hideCallback: () -> Unit,
    onDelete: () -> Unit = {},
    onToggleStar: () -> Unit = {},
) {
    // An encrypted entry hides star, done and delete. Only the lock toggle stays, and only when
    // canEncrypt is set, so that menu can be empty.
    if (canStar && !isEncrypted) {
        // Each action receives hideCallback so MenuAction can close the menu.
        MenuAction(
            Icons.Filled.Notifications,
            hideCallback,
            stringResource(if (isStarred) Res.string.entry_menu_delete_notification else Res.string.entry_menu_add_notification),
            { onToggleStar() },
        )
    }
    if (!isEncrypted) {
        MenuAction(
            if (isDone) Icons.Filled.Clear else Icons.Filled.Done,
            hideCallback,
            stringResource(if (isDone) Res.string.entry_menu_undone else Res.string.entry_menu_done),
            { toggleIsDone() },
        )
    }
    // The lock action is the only one shown for an encrypted entry, and its label switches between
    // decrypt and encrypt.
    if (canEncrypt) {
        MenuAction(
            Icons.Filled.Lock,
            hideCallback,
            stringResource(if (isEncrypted) Res.string.entry_menu_decrypt else Res.string.entry_menu_encrypt),
            { onEncrypt() },
        )
    }
    if (!isEncrypted) {
        MenuAction(
            Icons.Filled.Delete,
            hideCallback,
            stringResource(Res.string.entry_menu_delete),
            { onDelete() },
        )
    }
}

/**
 * Draws the group's add row, which opens the create destination for that group's day using
 * editItem.id.
 */
@Composable
private fun LazyItemScope.TempTextItemRender(group: ListGroup) {
    val globalNavigator = LocalScreenStack.current
    // The add row always passes false for the wide layout flag, unlike the entry rows.
    TextItem(
        group.editItem.text,
        group.editItem.isEncrypted,
        false,
        if (group.items.isEmpty()) Rounding.Both else Rounding.Bottom,
        modifier = Modifier
            .animateItem()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                globalNavigator.push(Destination.Entries.create(group.editItem.epochDay, group.editItem.id))
            },
    )
}
