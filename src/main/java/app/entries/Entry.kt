package app.entries

/**
 * Entry variants. TextEntry needs a non-null entryId and carries a count. ToggleEntry carries an
 * index and an on/off flag.
 */
sealed interface Entry {
    /** Opens the editor to create the entry [entryId] on the epoch day [count]. */
    data class TextEntry(val entryId: String, val count: Int) : Entry

    /** Scrolls the list to row [index], smoothly when [enabled]. */
    data class ToggleEntry(val index: Int, val enabled: Boolean) : Entry
}
