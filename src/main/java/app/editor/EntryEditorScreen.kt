/*
 * Composes the entry editor as a column: a top bar with the title, an optional location map card,
 * a weighted text field, then a chip row for time and location and a row of link previews with
 * close and save buttons. All state comes from EntryEditorViewModel's state flow, and every user
 * action is forwarded to a view-model method. One-off events come back through the events flow to
 * EditorEventCollector, which hides the keyboard and pops the screen. The time picker dialog is
 * shown on top whenever the state asks for it.
 */
package app.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AssistChip
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TimePickerState
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation.LocalCoroutineScope
import app.keyboard.KeyEventHandler
import app.keyboard.isCloseShortcut
import app.linkpreview.WebPreview
import app.location.LocationMap
import app.imageloading.LocalScreenStack
import app.dropdown.webPreviewCard as LinkPreview
import app.sync.Location
import app.time.TimePickerDialog
import app.ui.LocalKeyboardVisible
import app.ui.rememberTextStyle
import app.util.fadingEdges
import app.flows.formatTime
import app.flows.rememberBy
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import kotlinx.coroutines.delay
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalTime

/**
 * Sentence capitalization only; other keyboard options keep their defaults.
 */
private val textFieldKeyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
private val buttonSize = 56.dp
/**
 * Same height as the action buttons, so the preview cards line up with them in the same row.
 */
private val previewHeight = buttonSize
/**
 * Preview tiles are wider than they are tall, 100 × 56 dp, with 12 dp corners shared by the clip
 * and the border.
 */
private val previewWidth = 100.dp
private val previewShape = RoundedCornerShape(12.dp)

/**
 * Wires the view model to the screen. It sets the view model's input, focuses the text field,
 * routes events and the close shortcut, and lays out the editor.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScreenContent(
    input: EditorInput,
    viewModel: EntryEditorViewModel,
) {
    // Re-applied whenever the input or the view model instance changes.
    LaunchedEffect(input, viewModel) {
        viewModel.setInput(input)
    }

    // Remembered so that the same requester stays attached to the text field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    // focus the text field shortly after the screen is shown
    LaunchedEffect(focusRequester) {
        // The key is a remembered value, so this runs once when the screen enters composition: it
        // waits 300 ms and then focuses the field.
        delay(300)
        focusRequester.requestFocus()
    }

    val keyboardVisible = LocalKeyboardVisible.current
    val navigator = LocalScreenStack.current
    val focusManager = LocalFocusManager.current
    // The collector reads keyboardVisible when each event arrives. Restarting on these keys
    // rebinds it to the current focus manager and navigator.
    LaunchedEffect(viewModel, navigator, focusManager, keyboardVisible) {
        // collect suspends for the life of the effect, and each event is handled to completion
        // before the next is taken.
        viewModel.events.collect(EditorEventCollector(keyboardVisible, focusManager, navigator))
    }

    // Only the close shortcut is claimed by returning true; every other key returns false.
    KeyEventHandler { event ->
        if (event.isCloseShortcut()) {
            // Handled like the close button, which also calls viewModel.close().
            viewModel.close()
            true
        } else {
            false
        }
    }

    // Read as delegated state, so any state change recomposes this column.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
    ) {
        TopAppBar(title = { Text(state.title) })

        val selectedLocation = state.selectedLocation
        // A stored location stays hidden when the entry type doesn't support locations.
        if (selectedLocation != null && state.mapSupported) {
            // Deleting clears the location through the view model. The card goes away once the
            // state's location becomes null.
            SelectedLocationCard(
                selectedLocation = selectedLocation,
                onDelete = { viewModel.setLocation(null) },
            )
        }

        val textStyle = rememberTextStyle(MaterialTheme.colorScheme.onSurface, 16.sp)
        val cursorBrush = rememberBy(MaterialTheme.colorScheme) { SolidColor(primary) }
        // Weight gives the text field all height left over by the location card and the bottom
        // controls.
        BasicTextField(
            value = state.text,
            onValueChange = { viewModel.setText(it) },
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .focusRequester(focusRequester)
                .fillMaxSize(),
            textStyle = textStyle,
            keyboardOptions = textFieldKeyboardOptions,
            cursorBrush = cursorBrush,
        )

        // ScreenBody collects the same state flow itself, so it recomposes independently of this
        // column.
        ScreenBody(
            viewModel = viewModel,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    // Composed after the Column, not inside it. The dialog opens in its own window and takes no
    // space in the layout.
    if (state.showTimePicker) {
        // Not keyed, so the picker keeps its own hour and minute while open. It is rebuilt from
        // state.time each time the dialog is shown again. With no time set it starts at 0:00, in
        // 24-hour mode.
        val timePickerState = remember {
            TimePickerState(state.time?.hour ?: 0, state.time?.minute ?: 0, true)
        }
        // The second lambda dismisses the dialog, and the third passes the picked value to
        // setTime. The dialog stays shown as long as showTimePicker is true.
        TimePickerDialog(
            timePickerState,
            { viewModel.dismissTimePicker() },
            { viewModel.setTime(it) },
        )
    }
}

/**
 * Bottom controls: the chip row above a row that holds the preview list and the close and save
 * buttons.
 */
@Composable
private fun ScreenBody(
    viewModel: EntryEditorViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsState()
    val navigator = LocalScreenStack.current
    // Application scope rather than a composition scope, so the location pick keeps running
    // while the map screen covers this one and this composable may leave composition.
    val coroutineScope = LocalCoroutineScope.current

    Column(modifier.padding(bottom = 10.dp)) {
        // The chips only report taps. The time chip is shown by showTimeSelectorBar and the
        // location chip by mapSupported. A location tap launches a PickLocationJob for this
        // navigator and view model and invokes it.
        LocationRow(
            time = state.time,
            onChangeTime = { viewModel.changeTime() },
            onRemoveTime = { viewModel.removeTime() },
            showLocation = state.mapSupported,
            showTime = state.showTimeSelectorBar,
            onLocationClick = {
                coroutineScope.launch { PickLocationJob(navigator, viewModel)() }
            },
        )
        // The preview list takes the weight, so the buttons keep their fixed size and the list
        // gets the remaining width. Spacers of 4, 12 and 16 dp set the gaps around the buttons.
        Row(modifier = Modifier.fillMaxWidth()) {
            PreviewListWrapper(
                viewModel = viewModel,
                modifier = Modifier.weight(1f),
            )
            Spacer(Modifier.size(4.dp))
            ActionIconButton(
                icon = Icons.Default.Close,
                onClick = { viewModel.close() },
            )
            Spacer(Modifier.size(12.dp))
            // Tied to canSave, so an unchanged edit or a blank new entry leaves the check button
            // faded and unclickable.
            ActionIconButton(
                icon = Icons.Default.Check,
                enabled = state.canSave,
                onClick = { viewModel.save() },
            )
            Spacer(Modifier.size(16.dp))
        }
    }
}

/**
 * A right-aligned chip row. Either chip can be absent, and the row keeps its 6 dp vertical padding
 * even when it is empty.
 */
@Composable
private fun LocationRow(
    time: LocalTime?,
    onChangeTime: () -> Unit,
    onRemoveTime: () -> Unit,
    showLocation: Boolean,
    showTime: Boolean,
    onLocationClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.End,
    ) {
        if (showLocation) {
            AssistChip(
                onClick = onLocationClick,
                label = { Icon(Icons.Default.LocationOn, contentDescription = null) },
            )
            // The gap is added only when a time chip follows.
            if (showTime) {
                Spacer(Modifier.size(12.dp))
            }
        }

        if (showTime) {
            // With no time set, the chip shows only an icon. Once set, it shows the formatted time
            // and a close icon that removes it.
            if (time == null) {
                AssistChip(
                    onClick = onChangeTime,
                    label = { Icon(Icons.Default.DateRange, contentDescription = null) },
                )
            } else {
                // Read from the surrounding scope so the time label and the remove icon share one
                // color.
                val contentColor = LocalContentColor.current
                // The trailing icon has its own clickable, so tapping it removes the time instead
                // of opening the picker.
                AssistChip(
                    onClick = onChangeTime,
                    label = { Text(text = formatTime(time), color = contentColor) },
                    trailingIcon = {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onRemoveTime),
                            tint = contentColor,
                        )
                    },
                )
            }
        }
    }
}

/**
 * A square button of buttonSize with a 12 dp rounded surface-variant background and a centred
 * icon.
 */
@Composable
fun ActionIconButton(
    icon: ImageVector,
    enabled: Boolean = true,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background and clickable, so both the fill and the ripple get rounded
    // corners. A disabled button is drawn at half opacity and ignores clicks.
    Box(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .size(buttonSize)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * A 100 dp high row with a static map of the selected location and a delete button beside it.
 */
@Composable
private fun SelectedLocationCard(
    selectedLocation: Location,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .height(100.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The rounded clip keeps the map's corners inside the card shape.
        LocationMap(
            modifier = Modifier
                .weight(1f)
                .clipToBounds()
                .clip(RoundedCornerShape(12.dp)),
            interactive = false,
            showMarker = true,
            location = selectedLocation,
        )
        // The map takes the remaining width through its weight, leaving the 4 dp gap and the
        // delete button at their natural size.
        Spacer(Modifier.size(4.dp))
        IconButton(onClick = onDelete) {
            Icon(Icons.Default.Delete, contentDescription = null)
        }
    }
}

/**
 * A horizontally scrolling list of the state's link previews; tapping one makes it the selected
 * preview.
 */
@Composable
private fun PreviewListWrapper(
    viewModel: EntryEditorViewModel,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsState()
    val haptic = LocalHapticFeedback.current
    // Passed to fadingEdges as well as to the LazyRow, so the modifier can read the scroll state.
    val listState = rememberLazyListState()

    // contentPadding and spacing are remembered, so the same objects are passed on every
    // recomposition.
    LazyRow(
        modifier = modifier.fadingEdges(listState),
        state = listState,
        contentPadding = remember { PaddingValues(start = 16.dp) },
        horizontalArrangement = remember { Arrangement.spacedBy(4.dp) },
    ) {
        // Keys are the preview URLs, so each item keeps its identity when the list is reordered or
        // grows.
        items(
            count = state.webPreviews.size,
            key = { idx -> state.webPreviews[idx].url },
            contentType = { "webPreview" },
        ) { idx ->
            val preview = state.webPreviews[idx]
            // Matched by id, not by instance, so the highlight survives a rebuilt preview object.
            // When nothing is selected, no card is highlighted.
            val isSelected = preview.url == state.selectedWebPreview?.url
            // Each tap gives a long-press haptic and then hands the tapped preview to
            // setWebPreview.
            PreviewCard(
                preview = preview,
                isSelected = isSelected,
                onClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    viewModel.setWebPreview(it)
                },
            )
        }
    }
}

/**
 * A small preview tile: the shared webPreviewCard at 10 sp, with one line and no detail button,
 * clipped, sized and bordered. Its click flag is ignored, since only the card body can be tapped.
 */
@Composable
private fun PreviewCard(
    preview: WebPreview,
    isSelected: Boolean,
    onClick: (WebPreview) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A selected card gets a thicker border in the primary color; others get a thin outline in the
    // surface variant color.
    val borderWidth = if (isSelected) 2.dp else 1.dp
    val borderColor = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant

    // Clip and border use the same shape, so the outline follows the rounded corners.
    LinkPreview(
        preview,
        false,
        modifier
            .clip(previewShape)
            .size(previewWidth, previewHeight)
            .border(borderWidth, borderColor, previewShape),
        10.sp,
        1,
    ) { item, _ -> onClick(item) }
}

/** The entry editor as a full screen, on the day entry or group entry of [input]. */
data class EntryEditorScreen(private val input: EditorInput) : Screen {
    /**
     * rememberScreenModel ties the view model to this screen, so it survives recomposition.
     */
    @Composable
    override fun Content() {
        // One view model per screen; it is set up from the input inside ScreenContent.
        val viewModel = rememberScreenModel { KoinJavaComponent.get<EntryEditorViewModel>(EntryEditorViewModel::class.java) }
        ScreenContent(input, viewModel)
    }
}
