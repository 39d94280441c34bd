/*
 * Lists the selectable accent colours, each with the code that is stored and the seed colour it
 * stands for.
 */
package app.prefs

/**
 * The accent colours a user can pick; AppTheme stores [code], so changing one changes the meaning
 * of values already stored. [color] is the ARGB seed of the colour scheme.
 */
enum class AppThemeColor(val code: Int, val color: Long) {
    Blue(0, 0xFF1E5AA8),
    Cyan(1, 0xFF00838F),
    Green(2, 0xFF2E7D32),
    Magenta(3, 0xFF9C27B0),
    Red(4, 0xFFC62828),
    Yellow(5, 0xFFF9A825);

    companion object {
        // No colour is stored while dynamic colour is used, and an unknown code has none either.
        fun fromCode(code: Int?): AppThemeColor? = entries.firstOrNull { it.code == code }
    }
}
