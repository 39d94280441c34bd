/*
 * Holds the immutable state of the settings screen, the navigation event its view model sends, and
 * the title resource for each accent colour. A change replaces the whole state through copy.
 * colorTitles is rebuilt from appThemeColorsList each time, so a menu index always picks the same
 * colour in both lists. BiometricEnterState is nested as its own value, so the biometric switch
 * changes by copying that field alone.
 */
package app.settings

import app.prefs.AppThemeColor
import app.prefs.AppThemeType
import app.resources.strings.Res
import app.resources.strings.color_blue
import app.resources.strings.color_cyan
import app.resources.strings.color_green
import app.resources.strings.color_magenta
import app.resources.strings.color_red
import app.resources.strings.color_yellow
import cafe.adriel.voyager.core.screen.Screen
import org.jetbrains.compose.resources.StringResource

/**
 * All fields are final; changes go through copy, which builds a new instance and so recomputes
 * colorTitles.
 */
data class SettingsState(
    val dynamicTheme: Boolean = false,
    val appThemeType: AppThemeType = AppThemeType.System,
    val appThemeColor: AppThemeColor? = null,
    // The list is stored as given, without a copy.
    val appThemeColorsList: List<AppThemeColor> = AppThemeColor.entries,
    val openAppOnGroups: Boolean = false,
    val authEnabled: Boolean = false,
    val isAuthorized: Boolean = false,
    val email: String? = null,
    val isSyncEnabled: Boolean = false,
    val isSyncInProgress: Boolean = false,
    val isDecryptLocalEntriesDialogVisible: Boolean = false,
    val biometricEnterState: BiometricEnterState = BiometricEnterState(),
    val isLogOutDialogVisible: Boolean = false,
) {
    // colorTitles holds the title of each entry in list order, so an index into it picks the
    // same colour in appThemeColorsList.
    val colorTitles: List<StringResource> = appThemeColorsList.map { it.title }
}

/** The biometric login switch: shown when available, on when enabled, blocked while loading. */
data class BiometricEnterState(
    val isLoading: Boolean = false,
    val isEnabled: Boolean = false,
    val isAvailable: Boolean = false,
)

/** What the settings view model asks its screen to do. */
sealed interface NavigationEvent {
    /** Shows [destination]; with [canPop] it replaces the screens on the stack. */
    data class Navigate(val destination: Screen, val canPop: Boolean = false) : NavigationEvent
}

/** The accent colour's name as the colour menu shows it. */
val AppThemeColor.title: StringResource
    get() = when (this) {
        // The when is used as a value over an enum, so it must cover every AppThemeColor. A new
        // colour without a title here fails to compile instead of showing a blank name.
        AppThemeColor.Blue -> Res.string.color_blue
        AppThemeColor.Cyan -> Res.string.color_cyan
        AppThemeColor.Green -> Res.string.color_green
        AppThemeColor.Magenta -> Res.string.color_magenta
        AppThemeColor.Red -> Res.string.color_red
        AppThemeColor.Yellow -> Res.string.color_yellow
    }
