/*
 * Builds editor screens for day entries. Edit and create differ only in the creating flag passed
 * to EditorInput.EditEntry, which the editor state uses to decide when saving is allowed.
 */
package app.destinations

import app.editor.EditorInput
import app.editor.EntryEditorScreen
import cafe.adriel.voyager.core.screen.Screen

/** The full-screen destinations the lists open. */
object Destination {
    object Entries {
        /** The editor on the existing entry [id] of the day [epochDay]. */
        fun edit(epochDay: Int, id: String): Screen = EntryEditorScreen(EditorInput.EditEntry(id, epochDay, false))

        /** The editor creating the entry [id] on the day [epochDay]. */
        fun create(epochDay: Int, id: String): Screen = EntryEditorScreen(EditorInput.EditEntry(id, epochDay, true))
    }
}
