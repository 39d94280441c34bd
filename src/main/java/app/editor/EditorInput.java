/*
 * Describes what the editor was opened for. EditEntry carries an entry id and a day number, while
 * EditGroupEntry carries an entry id plus a group id and title, and both carry a creating flag.
 * Both are immutable value classes with field-wise equals and hashCode; their fields are strings,
 * ints and booleans, so Serializable holds for them. EditorScreenState branches on the concrete
 * type to compute its dirty flag, and EntryLabelKt branches on it to pick the title.
 */
package app.editor;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public interface EditorInput extends Serializable {
    public static final class EditEntry implements EditorInput {
        public String getEntryId() {
            return this.entryId;
        }

        private final String entryId;

        /**
         * Days since 1970-01-01. The label code formats that date as the screen title.
         */
        private final int epochDay;

        /**
         * When true, EditorScreenState counts the editor as dirty as soon as the trimmed text is
         * non-empty, instead of comparing it with the initial entry.
         */
        private final boolean isCreating;

        public EditEntry(String entryId, int n, boolean z) {
            // Only entryId is checked because the other two parameters are primitives.
            Intrinsics.checkNotNullParameter(entryId, "entryId");
            this.entryId = entryId;
            this.epochDay = n;
            this.isCreating = z;
        }

        public final int getEpochDay() {
            return this.epochDay;
        }

        public final boolean isCreating() {
            return this.isCreating;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EditEntry)) {
                return false;
            }
            EditEntry editEntry = (EditEntry)object;
            return Intrinsics.areEqual(this.entryId, editEntry.entryId) && this.epochDay == editEntry.epochDay && this.isCreating == editEntry.isCreating;
        }

        public int hashCode() {
            // Example: entryId "a" (hash 97), epochDay 3 and isCreating true give
            // (97*31+3)*31+1231 = 94541, since Boolean.hashCode(true) is 1231.
            return (this.entryId.hashCode() * 31 + this.epochDay) * 31 + Boolean.hashCode(this.isCreating);
        }

        public String toString() {
            return "EditEntry(entryId=" + this.entryId + ", epochDay=" + this.epochDay + ", isCreating=" + this.isCreating + ")";
        }
    }

    /**
     * Input for an entry inside a group. groupTitle becomes the screen title verbatim, and the
     * dirty check for this type never compares the time.
     */
    public static final class EditGroupEntry implements EditorInput {

        private final String entryId;

        private final String groupId;

        private final String groupTitle;

        private final boolean isCreating;

        public EditGroupEntry(String entryId, String groupId, String groupTitle, boolean z) {
            // All three strings must be non-null; a null fails here with an exception naming the
            // parameter.
            Intrinsics.checkNotNullParameter(entryId, "entryId");
            Intrinsics.checkNotNullParameter(groupId, "groupId");
            Intrinsics.checkNotNullParameter(groupTitle, "groupTitle");
            this.entryId = entryId;
            this.groupId = groupId;
            this.groupTitle = groupTitle;
            this.isCreating = z;
        }

        public String getEntryId() {
            return this.entryId;
        }

        public final String getGroupId() {
            return this.groupId;
        }

        public final String getGroupTitle() {
            return this.groupTitle;
        }

        public final boolean isCreating() {
            return this.isCreating;
        }

        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof EditGroupEntry)) {
                return false;
            }
            EditGroupEntry editGroupEntry = (EditGroupEntry)object;
            // All four fields must match, so the same entry under a renamed group title compares
            // unequal.
            return Intrinsics.areEqual(this.entryId, editGroupEntry.entryId) && Intrinsics.areEqual(this.groupId, editGroupEntry.groupId) && Intrinsics.areEqual(this.groupTitle, editGroupEntry.groupTitle) && this.isCreating == editGroupEntry.isCreating;
        }

        public int hashCode() {
            return ((this.entryId.hashCode() * 31 + this.groupId.hashCode()) * 31 + this.groupTitle.hashCode()) * 31 + Boolean.hashCode(this.isCreating);
        }

        public String toString() {
            return "EditGroupEntry(entryId=" + this.entryId + ", groupId=" + this.groupId + ", groupTitle=" + this.groupTitle + ", isCreating=" + this.isCreating + ")";
        }
    }
}
