/*
 * Renders the settings tab as a scrolling column of theme, sync, about, feedback and account
 * controls, plus two confirmation dialogs, all driven by the SettingsState flow of one
 * SettingsViewModel. Each tap calls a view model method, and the screen redraws only when the view
 * model emits a new state. The screen itself holds only local UI state, such as the dropdown's
 * open flag and the snackbar host. Navigation commands arrive separately on viewModel.events and
 * are applied to the screen stack inside a LaunchedEffect. The SettingsScreen object wires the
 * tab: it gets the view model from Koin, keeps it as a screen model, calls start, and passes it to
 * the composable.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.flows.deviceInfo
import app.flows.isAvailable
import app.flows.openUrl
import app.flows.sendEmail
import app.imageloading.LocalScreenStack
import app.imageloading.hasSystemClipboardNotice
import app.onboarding.OnboardingScreen
import app.navigation.LocalCoroutineScope
import app.navigation.LocalContentPadding
import app.prefs.AppThemeType
import app.prefs.supportsDynamicColor
import app.resources.strings.Res
import app.resources.strings.settings_encrypt_items_dialog_confirm
import app.resources.strings.settings_encrypt_items_dialog_cancel
import app.resources.strings.settings_encrypt_items_dialog_description
import app.resources.strings.settings_encrypt_items_dialog_title
import app.resources.strings.settings_email_copied
import app.resources.strings.settings_account_title
import app.resources.strings.settings_app_developer
import app.resources.strings.settings_app_version
import app.resources.strings.settings_authorize
import app.resources.strings.settings_biometric_enter
import app.resources.strings.settings_dynamic_theme
import app.resources.strings.settings_dark_theme
import app.resources.strings.settings_email_to_developer
import app.resources.strings.settings_privacy_policy
import app.resources.strings.settings_synchronization
import app.resources.strings.settings_synchronize
import app.resources.strings.settings_open_app_on_groups
import app.resources.strings.settings_log_out
import app.resources.strings.settings_log_out_dialog_confirm
import app.resources.strings.settings_log_out_dialog_cancel
import app.resources.strings.settings_log_out_dialog_description
import app.resources.strings.settings_log_out_dialog_title
import app.resources.strings.settings_color_accent
import app.resources.strings.tab_settings
import kotlinx.coroutines.launch
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import app.tabs.AppTab
import cafe.adriel.voyager.core.model.rememberScreenModel
import org.koin.java.KoinJavaComponent
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

/**
 * Shared fixed height for the single-line rows, so they line up; content taller than this is
 * constrained to it rather than growing the row.
 */
private val RowHeight = 48.dp

/**
 * Stateless confirm/cancel alert. Tapping outside and the cancel button both go to onDismiss, and
 * only the confirm button calls onDecrypt. The dialog never hides itself: it stays until the
 * caller's visibility flag turns false.
 */
@Composable
private fun DecryptDialog(
    onDismiss: () -> Unit,
    onDecrypt: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDecrypt) {
                Text(stringResource(Res.string.settings_encrypt_items_dialog_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.settings_encrypt_items_dialog_cancel))
            }
        },
        title = { Text(stringResource(Res.string.settings_encrypt_items_dialog_title)) },
        text = { Text(stringResource(Res.string.settings_encrypt_items_dialog_description)) },
    )
}

/**
 * Same shape as DecryptDialog: outside taps and cancel both call onDismiss, only confirm calls
 * onLogOut, and visibility is left entirely to the caller.
 */
@Composable
private fun LogOutDialog(
    onDismiss: () -> Unit,
    onLogOut: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onLogOut) {
                Text(stringResource(Res.string.settings_log_out_dialog_confirm))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.settings_log_out_dialog_cancel))
            }
        },
        title = { Text(stringResource(Res.string.settings_log_out_dialog_title)) },
        text = { Text(stringResource(Res.string.settings_log_out_dialog_description)) },
    )
}

/**
 * A tap anywhere on the row opens the menu. Picking an item closes the menu first and then
 * forwards both the item and its index. The text on the right comes from value, not from the pick,
 * so it changes only after the caller's state changes.
 */
@Composable
private fun LabeledDropdownField(
    label: String,
    value: StringResource?,
    items: List<StringResource>,
    onSelect: (StringResource, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the open flag across recompositions, but it resets to closed whenever this
    // field leaves the composition.
    var dropdownExpanded by remember {
        mutableStateOf(false)
    }
    // The outer Box stacks the clickable Row and the menu. The menu sits in its own child Box, so
    // it is placed relative to that child and not laid out inside the Row.
    Box(modifier = modifier.height(RowHeight).fillMaxWidth()) {
        Row(
            modifier = modifier
                .matchParentSize()
                .clickable { dropdownExpanded = true },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "$label:",
                modifier = Modifier.weight(1f)
            )
            Spacer(Modifier.size(6.dp))
            // With a null value only the label and spacer show, so an unset selection leaves the
            // right side blank.
            if (value != null) {
                Text(
                    text = stringResource(value)
                )
            }
        }
        Box {
            DropdownMenuContent(
                items = items,
                onSelect = { item, index ->
                    dropdownExpanded = false
                    onSelect(item, index)
                },
                expanded = dropdownExpanded,
                onDismiss = { dropdownExpanded = false }
            )
        }
    }
}

/**
 * Stateless: the caller owns expanded and must set it false both in onDismiss and after a pick, or
 * the menu stays open. The index is the item's position in items, so tapping the third entry
 * reports 2. The menu is shifted 30dp to the right of its anchor.
 */
@Composable
private fun DropdownMenuContent(
    items: List<StringResource>,
    onSelect: (StringResource, Int) -> Unit,
    expanded: Boolean,
    onDismiss: () -> Unit
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        offset = DpOffset(30.dp, 0.dp)
    ) {
        items.forEachIndexed { index, item ->
            DropdownMenuItem(
                text = {
                    Text(stringResource(item))
                },
                onClick = {
                    onSelect(item, index)
                }
            )
        }
    }
}

/**
 * Read-only "key: value" row. The key takes the weight, which pushes the value to the right edge,
 * and a colon is appended to the key.
 */
@Composable
private fun LabeledValueRow(
    key: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(RowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$key:",
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.size(6.dp))
        Text(text = value)
    }
}

/**
 * Only the Switch reacts to taps, not the label. onChecked receives the new value, but every
 * caller in this file ignores it and calls a toggle method instead.
 */
@Composable
private fun SettingsSwitchRow(
    label: String,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(RowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.size(6.dp))
        Switch(
            checked = checked,
            onCheckedChange = onChecked
        )
    }
}

/**
 * The checkbox does not change by itself. A click computes nextState(current) and passes it up,
 * and the box redraws only when the caller supplies a new current. For example, current Off yields
 * Indeterminate, which toThemeType turns into System.
 */
@Composable
private fun ThemeSelectorRow(
    label: String,
    current: ToggleableState,
    onSelect: (ToggleableState) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.height(RowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f)
        )
        Spacer(Modifier.size(6.dp))
        TriStateCheckbox(
            state = current,
            onClick = { onSelect(nextState(current)) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    // collectAsState subscribes to the state flow, and every emitted SettingsState recomposes the
    // screen with the new values.
    val state: SettingsState by viewModel.state.collectAsState()

    // Remembered so the host survives recomposition. The feedback coroutine shows its message
    // through this same instance.
    val snackbar = remember { SnackbarHostState() }
    val navigator = LocalScreenStack.current

    // Keyed on navigator and viewModel, so collection restarts if either one changes. A canPop
    // command replaces the top screen; otherwise the destination is pushed and settings stays
    // beneath it.
    LaunchedEffect(navigator, viewModel) {
        viewModel.events.collect { navCommand ->
            when (navCommand) {
                is NavigationEvent.Navigate -> if (navCommand.canPop) {
                    navigator.replace(navCommand.destination)
                } else {
                    navigator.push(navCommand.destination)
                }
            }
        }
    }
    // The Box lets SnackbarHost float over the bottom of the column. The content padding from
    // LocalContentPadding applies to both.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalContentPadding.current.value)
    ) {
        Column {
            TopAppBar(title = { Text(stringResource(Res.string.tab_settings)) })
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The dynamic-theme switch exists only where supportsDynamicColor is true. The
                // toggle ignores the switch value and just asks the view model to flip it.
                if (supportsDynamicColor) {
                    SettingsSwitchRow(
                        label = stringResource(Res.string.settings_dynamic_theme),
                        checked = state.dynamicTheme,
                        onChecked = { viewModel.toggleDynamicTheme() },
                    )
                }
                // The accent picker shows only while dynamic theme is off. Only the index into
                // state.colorTitles reaches selectTheme, so that list's order must match the order
                // the view model indexes by.
                if (state.dynamicTheme.not()) {
                    LabeledDropdownField(
                        label = stringResource(Res.string.settings_color_accent),
                        value = state.appThemeColor?.title,
                        items = state.colorTitles,
                        onSelect = { _, index -> viewModel.selectTheme(index) },
                    )
                }
                // Dark mode is shown as a tri-state box: Day is Off, Night is On, System is
                // Indeterminate. Each tap moves one step along that cycle and saves the mapped
                // theme type.
                ThemeSelectorRow(
                    label = stringResource(Res.string.settings_dark_theme),
                    current = toToggleableState(state.appThemeType),
                    onSelect = { viewModel.selectType(toThemeType(it)) },
                )
                // Read by the home screen at its next start, which then opens on the Groups tab.
                SettingsSwitchRow(
                    label = stringResource(Res.string.settings_open_app_on_groups),
                    checked = state.openAppOnGroups,
                    onChecked = { viewModel.toggleOpenAppOnGroups() },
                )
                // The row reads state.isSyncEnabled for its checked value and sends every change
                // to toggleSync, whatever the new value is.
                SettingsSwitchRow(
                    label = stringResource(Res.string.settings_synchronization),
                    checked = state.isSyncEnabled,
                    onChecked = { viewModel.toggleSync() },
                )
                // A sync now, while sync is on; a running sync shows as a spinner and blocks taps.
                if (state.isSyncEnabled) {
                    // The clickable is disabled while isSyncInProgress is true, so repeated taps
                    // cannot start overlapping runs.
                    Row(
                        modifier = Modifier
                            .height(RowHeight)
                            .fillMaxWidth()
                            .clickable(enabled = !state.isSyncInProgress) { viewModel.runSyncService() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(Res.string.settings_synchronize),
                            modifier = Modifier.weight(1f)
                        )
                        if (state.isSyncInProgress) {
                            CircularProgressIndicator(Modifier.size(24.dp))
                        }
                    }
                }
                // Version and developer are literal strings in this file, not read from build
                // settings, so they must be edited here.
                LabeledValueRow(
                    key = stringResource(Res.string.settings_app_version),
                    value = "1.0.9 (11)",
                )
                LabeledValueRow(
                    key = stringResource(Res.string.settings_app_developer),
                    value = "Example Developer",
                )
                // The feedback action runs in the scope from LocalCoroutineScope, not one remembered in
                // this composable.
                val scope = LocalCoroutineScope.current
                // The clipboard is taken from composition here and handed to the coroutine, which
                // cannot read composition locals itself.
                val clipboard = LocalClipboardManager.current
                // The click only launches the coroutine and returns at once. Sending, falling back
                // and the snackbar all happen later in scope.
                Button(
                    onClick = { scope.launch { sendFeedbackEmailWithFallback(clipboard, snackbar) } },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(stringResource(Res.string.settings_email_to_developer))
                }
                // This runs on the click directly, with no coroutine, and makes a single call to
                // openUrl.
                Button(
                    onClick = { openPrivacyPolicy() },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    Text(stringResource(Res.string.settings_privacy_policy))
                }
                // The whole account block, including sign-in and sign-out, is hidden when
                // authEnabled is false.
                if (state.authEnabled) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 40.dp)
                    ) {
                        Text(
                            text = stringResource(Res.string.settings_account_title),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        // The email line shows only when the address is neither null nor empty.
                        // orEmpty then only narrows the type for Text.
                        if (!state.email.isNullOrEmpty()) {
                            Text(
                                text = state.email.orEmpty(),
                                fontSize = 12.sp,
                            )
                        }
                    }
                    // The biometrics control appears only for an authorized account inside the
                    // visible account section.
                    if (state.isAuthorized) {
                        // The switch also requires biometrics to be available, and it reflects
                        // biometricEnterState.isEnabled.
                        if (state.biometricEnterState.isAvailable) {
                            SettingsSwitchRow(
                                label = stringResource(Res.string.settings_biometric_enter),
                                checked = state.biometricEnterState.isEnabled,
                                onChecked = { viewModel.toggleBiometricLogin() },
                            )
                        }
                    }
                    // Authorized users get sign-out, which first opens the confirmation dialog
                    // through openSignOutDialog. Others get sign-in.
                    if (state.isAuthorized) {
                        Button(
                            onClick = { viewModel.openSignOutDialog() },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        ) {
                            Text(stringResource(Res.string.settings_log_out))
                        }
                    } else {
                        // Signing in pushes OnboardingScreen directly instead of going through
                        // navigationEvents, so the login screen stacks above settings.
                        Button(
                            onClick = { navigator.push(OnboardingScreen) },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                        ) {
                            Text(stringResource(Res.string.settings_authorize))
                        }
                    }
                }
                Spacer(Modifier.size(20.dp))
            }
        }
        SnackbarHost(
            hostState = snackbar,
            modifier = Modifier.align(Alignment.BottomCenter),
        )
    }
    // Both dialogs sit outside the Box and depend only on their state flags. Each flag is checked
    // separately, so both could show if both were set. Their buttons call the view model, which
    // must clear the flag to close them.
    if (state.isDecryptLocalEntriesDialogVisible) {
        DecryptDialog(
            onDismiss = { viewModel.dismissDialog() },
            onDecrypt = { viewModel.confirmDialog() },
        )
    }
    if (state.isLogOutDialogVisible) {
        LogOutDialog(
            onDismiss = { viewModel.dismissSignOutDialog() },
            onLogOut = { viewModel.signOut() },
        )
    }
}

/**
 * Copies the feedback address to the clipboard. When hasSystemClipboardNotice is true the platform
 * already tells the user, so it returns before the snackbar. Otherwise it loads the localized
 * message and shows it; showSnackbar suspends until the message is dismissed.
 */
private suspend fun copyFeedbackEmail(
    clipboard: ClipboardManager,
    snackbar: SnackbarHostState
) {
    clipboard.setText(AnnotatedString("feedback@mail.example"))
    if (hasSystemClipboardNotice()) {
        return
    }
    val message = getString(Res.string.settings_email_copied)
    snackbar.showSnackbar(message)
}

// Falls back to copying the address when no e-mail can be sent.
private suspend fun sendFeedbackEmailWithFallback(
    clipboard: ClipboardManager,
    snackbar: SnackbarHostState
) {
    // When isAvailable is false, the address is copied at once. runCatching turns any exception
    // from deviceInfo or sendEmail into the same copy fallback, so a failed send still leaves the
    // user with the address.
    if (isAvailable()) {
        runCatching {
            sendEmail("feedback@mail.example", "Daily planner feedback", deviceInfo())
        }.onFailure {
            copyFeedbackEmail(clipboard, snackbar)
        }
    } else {
        copyFeedbackEmail(clipboard, snackbar)
    }
}

/**
 * Hands a fixed page address to openUrl; any error handling is left to openUrl.
 */
private fun openPrivacyPolicy() {
    openUrl("http://203.0.113.10/planner_privacy_policy.html")
}

// Cycles Off -> Indeterminate -> On -> Off.
private fun nextState(state: ToggleableState): ToggleableState = when (state) {
    ToggleableState.Off -> ToggleableState.Indeterminate
    ToggleableState.On -> ToggleableState.Off
    ToggleableState.Indeterminate -> ToggleableState.On
}

/**
 * Exact inverse of toToggleableState, so a round trip keeps each value. For example, Night goes to
 * On and back to Night, and System goes to Indeterminate and back to System.
 */
private fun toThemeType(state: ToggleableState): AppThemeType = when (state) {
    ToggleableState.Off -> AppThemeType.Day
    ToggleableState.On -> AppThemeType.Night
    ToggleableState.Indeterminate -> AppThemeType.System
}

private fun toToggleableState(type: AppThemeType): ToggleableState = when (type) {
    AppThemeType.Day -> ToggleableState.Off
    AppThemeType.Night -> ToggleableState.On
    AppThemeType.System -> ToggleableState.Indeterminate
}

/**
 * The Settings tab of the home screen. One view model serves the tab while it stays in the
 * screen model store; it starts its collectors on its first start.
 */
object SettingsScreen : AppTab {

    /**
     * Uses the same string resource as the top bar title in the composable above.
     */
    override val titleResource: StringResource = Res.string.tab_settings

    @Composable
    override fun Content() {
        // rememberScreenModel caches the model for this screen, so the Koin lookup runs only when
        // no cached instance exists.
        val viewModel = rememberScreenModel {
            KoinJavaComponent.get<SettingsViewModel>(SettingsViewModel::class.java)
        }
        // Runs start each time Content enters the composition with this instance, so start can be
        // called more than once for the same view model.
        LaunchedEffect(viewModel) { viewModel.start() }
        SettingsScreen(viewModel)
    }

    override fun iconVector(): ImageVector = Icons.Filled.Settings
}
