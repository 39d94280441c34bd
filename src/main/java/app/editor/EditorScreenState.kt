/*
 * Holds everything the entry editor screen draws and derives the title and the save flag from it.
 * Because title and canSave are computed in the constructor, every copy recomputes them from its
 * own field values, and callers never set them.
 */
package app.editor

import androidx.compose.ui.text.input.TextFieldValue
import app.linkpreview.WebPreview
import app.sync.Location
import app.time.Time

/**
 * The editor's state. [initialEntry] is the entry being edited, or null; its text, preview URL,
 * time and location are the baseline for the dirty check. [text] is the editable field value.
 */
data class EditorScreenState(
    val initialEntry: SimpleEntry? = null,
    val text: TextFieldValue = TextFieldValue(""),
    val input: EditorInput? = null,
    val scheduledEntries: Set<String> = emptySet(),
    val webPreviews: List<WebPreview> = emptyList(),
    val selectedWebPreview: WebPreview? = null,
    val showTimePicker: Boolean = false,
    val showTimeSelectorBar: Boolean = false,
    val time: Time? = null,
    val selectedLocation: Location? = null,
    val mapSupported: Boolean = false,
) {
    // Title, initial text and the dirty flag are derived from the other fields, so they stay out
    // of equals, hashCode and copy.
    val title: String = getLabel(input)
    /**
     * Must stay above canSave. Property initializers run in order, and computeDirty reads
     * initialText; declared after canSave, it would still be null when the check runs.
     */
    private val initialText: String? = initialEntry?.text

    /** True when the editor content differs from the initial entry (or, when creating, holds any text). */
    val canSave: Boolean = computeDirty()

    private fun computeDirty(): Boolean {
        // Without an input the editor is never dirty.
        val input = input ?: return false
        // Only the preview URLs are compared, so a preview that differs in anything but its URL
        // counts as unchanged.
        val url = initialEntry?.webPreview?.url
        // Null on both sides counts as equal, so having no preview before and after is unchanged.
        val selectedUrl = selectedWebPreview?.url
        val location = initialEntry?.location
        // Leading and trailing whitespace is ignored, so an initial "hi" edited to "hi  " still
        // counts as unchanged.
        val trim = text.text.trim()
        // Example: an entry with text "hi" at 9:00 has its time moved to 10:00. For EditEntry the
        // times differ, so canSave is true. The same change on an EditGroupEntry leaves canSave
        // false.
        val unchanged = when (input) {
            // When editing, equal text, preview URL, time and location mean unchanged. When
            // creating, all of those are ignored and only non-blank text counts.
            is EditorInput.EditEntry -> if (input.isCreating) trim.isEmpty()
                else initialText == trim && url == selectedUrl && initialEntry?.time == time && location == selectedLocation
            // Group entries ignore time; only text, preview URL and location are compared.
            is EditorInput.EditGroupEntry -> if (input.isCreating) trim.isEmpty()
                else initialText == trim && url == selectedUrl && location == selectedLocation
        }
        return !unchanged
    }
}
