package app.editor;

import kotlin.NoWhenBranchMatchedException;

import app.flows.DateTimeKt;

public abstract class EntryLabelKt {
    public static final String getLabel(EditorInput editorInput) {
        return EntryLabelKt.computeLabel(editorInput);
    }

    /**
     * Null input gives an empty title, and any EditorInput other than the two known types throws.
     */
    private static final String computeLabel(EditorInput editorInput) {
        if (editorInput == null) {
            return "";
        }
        if (editorInput instanceof EditorInput.EditEntry) {
            // Formats epochDay as a Julian day date.
            return DateTimeKt.formatDate(DateTimeKt.dateFromJulianDay(((EditorInput.EditEntry)editorInput).getEpochDay()));
        }
        if (!(editorInput instanceof EditorInput.EditGroupEntry)) {
            throw new NoWhenBranchMatchedException();
        }
        return ((EditorInput.EditGroupEntry)editorInput).getGroupTitle();
    }
}
