/*
 * Turns the editor's input into the title shown above it; JvmName fixes the name of the class that
 * holds getLabel when it is called from Java.
 */
@file:JvmName("EntryLabelKt")

package app.editor

import app.flows.formatDate
import kotlinx.datetime.LocalDate

/**
 * The editor's title: the day of a day entry, the group's title for a group entry, empty without
 * input.
 */
fun getLabel(editorInput: EditorInput?): String = when (editorInput) {
    // The when has no else, so these branches must cover every EditorInput subtype, and a new
    // subtype needs its own branch here.
    null -> ""
    is EditorInput.EditEntry -> formatDate(LocalDate.fromEpochDays(editorInput.epochDay))
    is EditorInput.EditGroupEntry -> editorInput.groupTitle
}
