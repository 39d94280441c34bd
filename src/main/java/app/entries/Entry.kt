package app.entries

/**
 * Entry variants. TextEntry needs a non-null entryId and carries an epoch day. ToggleEntry carries
 * an index and an on/off flag.
 */
sealed interface Entry {
    /** Opens the editor to create the entry [entryId] on the epoch day [epochDay]. */
    data class TextEntry(val entryId: String, val epochDay: Int) : Entry

    /** Scrolls the list to row [index], smoothly when [isSmooth]. */
    data class ToggleEntry(val index: Int, val isSmooth: Boolean) : Entry
}
