package app.editor

import java.io.Serializable

/**
 * Callers match only EditEntry and EditGroupEntry.
 */
sealed interface EditorInput : Serializable {
    /**
     * A day entry. The label code formats [epochDay] as the screen title. When [isCreating], the
     * screen counts as dirty only once the trimmed text is non-blank, and the earlier content is
     * not compared.
     */
    data class EditEntry(val entryId: String, val epochDay: Int, val isCreating: Boolean) : EditorInput

    /**
     * An entry of a group; [groupTitle] is shown as the screen title. Unlike EditEntry, an edit
     * here ignores time when deciding whether the screen is dirty.
     */
    data class EditGroupEntry(
        val entryId: String,
        val groupId: String,
        val groupTitle: String,
        val isCreating: Boolean,
    ) : EditorInput
}
