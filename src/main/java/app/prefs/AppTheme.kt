/*
 * Holds the user's theme choice as integer codes and resolves them to the enums when an instance
 * is built. The serial name is fixed by the annotation, not taken from the Kotlin package.
 */
package app.prefs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only useDynamic, appThemeColorCode and appThemeTypeCode take part in equals, hashCode, toString
 * and copy. appThemeColor and appThemeType are derived from the codes, but decoded input can set
 * them on their own.
 */
@Serializable
@SerialName("ru.lorvaria.dailyplanner.data.preferences.AppTheme")
data class AppTheme(
    val useDynamic: Boolean = false,
    val appThemeColorCode: Int? = null,
    // The default type code is System's.
    val appThemeTypeCode: Int = AppThemeType.System.code,
) {
    /**
     * Computed once per instance. A null or unknown colour code gives null and an unknown type
     * code gives System, so any stored pair of codes resolves without failing.
     */
    val appThemeColor: AppThemeColor? = AppThemeColor.fromCode(appThemeColorCode)
    val appThemeType: AppThemeType = AppThemeType.fromCode(appThemeTypeCode)
}
