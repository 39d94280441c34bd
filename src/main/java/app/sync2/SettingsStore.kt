/*
 * Persists theme choices by copying the current theme value from the state flow with one or two
 * fields changed and writing the copy back. Every setter builds on state.value, so each write
 * keeps the fields it does not touch.
 */
package app.sync2

import app.prefs.AppSettings
import app.prefs.AppThemeColor
import app.prefs.AppThemeType

class SettingsStore(
    private val preferences: AppSettings,
) {
    val state = preferences.appTheme.stateFlow()

    suspend fun setThemeColor(color: AppThemeColor) {
        // Picking a fixed color also turns dynamic theming off, so the two never apply together.
        preferences.appTheme.set(
            state.value.copy(
                useDynamic = false,
                appThemeColorCode = color.code,
            )
        )
    }

    suspend fun setThemeType(type: AppThemeType) {
        preferences.appTheme.set(
            state.value.copy(appThemeTypeCode = type.code)
        )
    }

    suspend fun setDynamicTheme(enabled: Boolean) {
        if (enabled) {
            // Enabling dynamic theming clears the color code; disabling it leaves the current code
            // as it is.
            preferences.appTheme.set(
                state.value.copy(
                    useDynamic = true,
                    appThemeColorCode = null,
                )
            )
        } else {
            preferences.appTheme.set(
                state.value.copy(
                    useDynamic = false,
                )
            )
        }
    }
}
