/*
 * Gathers the app's stored preferences over one Settings instance; each property reads its stored
 * value on first use and writes through on set.
 */
package app.prefs

import com.russhwolf.settings.Settings

class AppSettings(settings: Settings) {
    /**
     * Defaults to false, so until the user changes it, NavigationBarHost starts on the planner
     * tab.
     */
    val openAppOnGroups = BooleanSetting(settings, "open_app_on_groups", false)

    // Each BooleanSetting and the ObjectSetting stores under the string key passed here, so
    // renaming a key reads older data under a different key.
    val shortMode = BooleanSetting(settings, "short_mode")
    val isSyncEnabled = BooleanSetting(settings, "is_sync_enabled")

    // Every argument is the default: useDynamic is false, the color code is null and the type
    // code is System's.
    val appTheme = ObjectSetting(settings, "app_theme", AppTheme(), AppTheme.serializer())
}
