/*
 * Turns an editor input into the screen title; EditorScreenState calls it once per instance.
 */
package app.editor;

import kotlin.NoWhenBranchMatchedException;

import app.flows.DateTimeKt;

public abstract class EntryLabelKt {
    public static final String getLabel(EditorInput editorInput) {
        return EntryLabelKt.computeLabel(editorInput);
    }

    private static final String computeLabel(EditorInput editorInput) {
        // A null input yields an empty title rather than an exception.
        if (editorInput == null) {
            return "";
        }
        if (editorInput instanceof EditorInput.EditEntry) {
            // Formats epochDay as the date that many days after 1970-01-01.
            return DateTimeKt.formatDate(DateTimeKt.dateFromEpochDay(((EditorInput.EditEntry)editorInput).getEpochDay()));
        }
        // Any input type other than the two known ones throws here.
        if (!(editorInput instanceof EditorInput.EditGroupEntry)) {
            throw new NoWhenBranchMatchedException();
        }
        // Group titles are returned exactly as stored.
        return ((EditorInput.EditGroupEntry)editorInput).getGroupTitle();
    }
}
