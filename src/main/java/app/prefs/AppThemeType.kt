/*
 * Maps the stored theme type code to Day, Night or System.
 */
package app.prefs

/**
 * These codes are what AppTheme stores in appThemeTypeCode, so changing one changes the meaning of
 * values already stored.
 */
enum class AppThemeType(val code: Int) {
    Day(0),
    Night(1),
    System(2);

    /**
     * fromCode never returns null, which lets AppTheme.appThemeType be non-null.
     */
    companion object {
        // Falls back to System when no entry has the given code.
        fun fromCode(code: Int): AppThemeType =
            // A linear scan where the first entry with a matching code wins. An unknown code, such
            // as 5, yields System.
            entries.firstOrNull { it.code == code } ?: System
    }
}
