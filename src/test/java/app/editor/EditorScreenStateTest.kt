/*
 * Checks EditorScreenState.canSave and title for new and existing entries. Each state is built
 * against one stored entry whose text is hi.
 */
package app.editor

import androidx.compose.ui.text.input.TextFieldValue
import app.time.Time
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** When the editor may save: its dirty rule for new and existing entries. */
@RunWith(RobolectricTestRunner::class)
class EditorScreenStateTest {
    /**
     * This is the stored entry that existing-entry states are compared against. Its text is hi and
     * its time is null.
     */
    private val stored = SimpleEntry("hi", null, null, false, null)

    private fun state(input: EditorInput, text: String, time: Time? = null) =
        EditorScreenState(initialEntry = stored, text = TextFieldValue(text), input = input, time = time)

    @Test
    fun aNewEntryNeedsNonBlankText() {
        val input = EditorInput.EditEntry("id", 20000, isCreating = true)
        // A new entry with only whitespace cannot be saved, while any visible text can.
        assertFalse(state(input, "   ").canSave)
        assertTrue(state(input, "hi").canSave)
        // A default state, with no input, has an empty title.
        assertEquals("", EditorScreenState().title)
    }

    @Test
    fun anEditedEntryCountsTrimmedTextAndTimeButAGroupEntryIgnoresTime() {
        val day = EditorInput.EditEntry("id", 20000, isCreating = false)
        // Trimmed, " hi  " equals the stored hi and the time is unchanged, so nothing is dirty and
        // saving stays off.
        assertFalse(state(day, " hi  ").canSave)
        // The text is unchanged, but a 9:05 time differs from the stored null time, so the entry
        // counts as changed.
        assertTrue(state(day, "hi", Time(9, 5)).canSave)
        val group = EditorInput.EditGroupEntry("id", "g", "Shopping", isCreating = false)
        // A group entry does not compare its time, so the same text with a new time still leaves
        // nothing to save.
        assertFalse(state(group, "hi", Time(9, 5)).canSave)
        // The title is the group name carried in the input.
        assertEquals("Shopping", state(group, "hi").title)
    }
}
