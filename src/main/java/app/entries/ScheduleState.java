/*
 * Models a schedule list in one of two forms. Loading holds only the set of scheduled entry ids,
 * while Data also holds the date groups and the screen flags. Both answer isScheduled through
 * DefaultImpls.containsEntry, a membership test on getScheduledEntries, so the set can be read in
 * either state. Data works out its rows, today and total item count once in its constructor from
 * the groups it is given. getItemOffset walks the same groups to find where a day's section
 * starts.
 */
package app.entries;

import R5.V_2;

import e6.j_2;
import e6.s_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import k6.i_2;
import k6.l_2;

public interface ScheduleState {

    /**
     * Immutable loaded state: rows, today and itemCount are set only in the constructor, so every
     * copy goes through it and recomputes them.
     */
    public static final class Data implements ScheduleState {
        /**
         * Companion has no members; its j_2 constructor ignores the placeholder argument.
         */
        public static final Companion Companion = new Companion((j_2) null);
        private final boolean canEncrypt;
        private final EditTextItem deleteItem;
        private final boolean editMode;
        private final EditTextItem encryptedItemPreview;
        private final List<ListGroup> groups;
        /**
         * Counts entries only: groups holding 3 and 0 entries give 3 here, while their
         * ListGroup.getItemCount values are 5 and 2.
         */
        private final int itemCount;
        private final i_2 rows;
        private final Set<String> scheduledEntries;
        private final boolean shortMode;
        private final boolean showDatePicker;
        private final boolean showNoNotificationPermissionToast;
        private final l_2 today;

        public Data(List<ListGroup> groups2, boolean showDatePicker, boolean editMode, EditTextItem deleteItem2, boolean shortMode2, Set<String> set, boolean canEncrypt2, EditTextItem encryptedItemPreview2, boolean showNoNotificationPermissionToast)
        {
            s_2.g(groups2, "groups");
            s_2.g(set, "scheduledEntries");
            this.groups = groups2;
            this.showDatePicker = showDatePicker;
            this.editMode = editMode;
            this.deleteItem = deleteItem2;
            this.shortMode = shortMode2;
            this.scheduledEntries = set;
            this.canEncrypt = canEncrypt2;
            this.encryptedItemPreview = encryptedItemPreview2;
            this.showNoNotificationPermissionToast = showNoNotificationPermissionToast;
            // Order matters: indexSpan and timeSpan receive this before itemCount is set, so any
            // read of getItemCount inside them sees 0, while groups and all flags are already
            // assigned.
            this.rows = ZoomRangeKt.indexSpan(this);
            this.today = ZoomRangeKt.timeSpan(this);
            // Count the items of all groups together.
            Iterable iterable = (Iterable) groups2;
            List list = new ArrayList<>();
            for (ListGroup group : (Iterable<ListGroup>) iterable) {
                R5.s_2.C(list, (Iterable) group.getItems());
            }
            // The merged list is used only for its size and is not kept.
            this.itemCount = list.size();
        }

        /**
         * Delegates to DefaultImpls.containsEntry, so the answer is membership in
         * scheduledEntries; an id missing from the set gives false.
         */
        @Override
        public boolean isScheduled(String entryId) {
            return DefaultImpls.containsEntry(this, entryId);
        }

        @Override
        public Set<String> getScheduledEntries() {
            return this.scheduledEntries;
        }

        public static final class Companion {
            private Companion() {
            }

            public Companion(j_2 defaultsMarker) {
                this();
            }
        }

        /**
         * Returns how many rows come before the section whose header has the given dayOfYear, by
         * summing each earlier group's getItemCount. With groups A (2 entries, count 4), B (0
         * entries, count 2) and C, the day of C gives 6 and the day of A gives 0. If two headers
         * share a day, the first match wins. With no match the total of all counts is returned,
         * and an empty groups list gives 0.
         */
        public final int getItemOffset(int dayOfYear) {
            int accumulator = 0;
            for (ListGroup group : this.groups) {
                if (group.getHeader().getDayOfYear() == dayOfYear) {
                    return accumulator;
                }
                accumulator += group.getItemCount();
            }
            return accumulator;
        }

        public final List<ListGroup> getGroups() {
            return this.groups;
        }

        public final boolean getShowDatePicker() {
            return this.showDatePicker;
        }

        public final boolean getEditMode() {
            return this.editMode;
        }

        public final EditTextItem getDeleteItem() {
            return this.deleteItem;
        }

        public final boolean getShortMode() {
            return this.shortMode;
        }

        public final boolean getCanEncrypt() {
            return this.canEncrypt;
        }

        public final EditTextItem getEncryptedItemPreview() {
            return this.encryptedItemPreview;
        }

        public final boolean getShowNoNotificationPermissionToast() {
            return this.showNoNotificationPermissionToast;
        }

        public final i_2 getRows() {
            return this.rows;
        }

        public final l_2 getToday() {
            return this.today;
        }

        public final int getItemCount() {
            return this.itemCount;
        }

        /**
         * Builds a new Data, so rows, today and itemCount are recomputed for the new groups rather
         * than carried over.
         */
        public final Data copy(List<ListGroup> groups2, boolean showDatePicker2, boolean editMode2, EditTextItem deleteItem2, boolean shortMode2, Set<String> set, boolean canEncrypt2, EditTextItem encryptedItemPreview2, boolean showNoNotificationPermissionToast2) {
            s_2.g(groups2, "groups");
            s_2.g(set, "scheduledEntries");
            return new Data(groups2, showDatePicker2, editMode2, deleteItem2, shortMode2, set, canEncrypt2, encryptedItemPreview2, showNoNotificationPermissionToast2);
        }

        /**
         * Each set bit of i keeps the current field instead of the argument: 1 groups, 2
         * showDatePicker, 4 editMode, 8 deleteItem, 16 shortMode, 32 scheduledEntries, 64
         * canEncrypt, 128 encryptedItemPreview, 256 showNoNotificationPermissionToast. For
         * example, i = 6 keeps both the picker and edit flags and replaces the rest.
         */
        public static Data copy$default(Data data, List groups2, boolean showDatePicker2, boolean editMode2, EditTextItem deleteItem2, boolean shortMode2, Set set, boolean canEncrypt2, EditTextItem encryptedItemPreview2, boolean showNoNotificationPermissionToast2, int i, Object obj) {
            return data.copy((i & 1) != 0 ? data.groups : groups2, (i & 2) != 0 ? data.showDatePicker : showDatePicker2, (i & 4) != 0 ? data.editMode : editMode2, (i & 8) != 0 ? data.deleteItem : deleteItem2, (i & 16) != 0 ? data.shortMode : shortMode2, (i & 32) != 0 ? data.scheduledEntries : set, (i & 64) != 0 ? data.canEncrypt : canEncrypt2, (i & 128) != 0 ? data.encryptedItemPreview : encryptedItemPreview2, (i & 256) != 0 ? data.showNoNotificationPermissionToast : showNoNotificationPermissionToast2);
        }

        /**
         * Fills in the arguments marked in i as left out: groups from R5.s_2.n(), the set from
         * V_2.d(), false for the flags and null for both items. canEncrypt has no default and is
         * always taken from the argument. For example, i = 33 defaults only groups and the set.
         */
        public Data(List list, boolean showDatePicker2, boolean editMode2, EditTextItem deleteItem2, boolean shortMode2, Set set, boolean canEncrypt2, EditTextItem encryptedItemPreview2, boolean showNoNotificationPermissionToast2, int i, j_2 defaultsMarker) {
            this((i & 1) != 0 ? R5.s_2.n() : list, (i & 2) != 0 ? false : showDatePicker2, (i & 4) != 0 ? false : editMode2, (i & 8) != 0 ? null : deleteItem2, (i & 16) != 0 ? false : shortMode2, (i & 32) != 0 ? V_2.d() : set, canEncrypt2, (i & 128) != 0 ? null : encryptedItemPreview2, (i & 256) != 0 ? false : showNoNotificationPermissionToast2);
        }

        @Override
        public String toString() {
            List<ListGroup> groups = this.groups;
            boolean showDatePicker = this.showDatePicker;
            boolean editMode = this.editMode;
            EditTextItem deleteItem = this.deleteItem;
            boolean shortMode = this.shortMode;
            Set<String> scheduledEntries = this.scheduledEntries;
            boolean canEncrypt = this.canEncrypt;
            EditTextItem encryptedItemPreview = this.encryptedItemPreview;
            boolean showNoNotificationPermissionToast = this.showNoNotificationPermissionToast;
            return "Data(groups=" + groups + ", showDatePicker=" + showDatePicker + ", editMode=" + editMode + ", deleteItem=" + deleteItem + ", shortMode=" + shortMode + ", scheduledEntries=" + scheduledEntries + ", canEncrypt=" + canEncrypt + ", encryptedItemPreview=" + encryptedItemPreview + ", showNoNotificationPermissionToast=" + showNoNotificationPermissionToast + ")";
        }

        @Override
        public int hashCode() {
            // Mixes the nine constructor values in order with factor 31, where a null deleteItem
            // or encryptedItemPreview adds 0; rows, today and itemCount are left out, as in
            // equals.
            int hashCode = ((((this.groups.hashCode() * 31) + Boolean.hashCode(this.showDatePicker)) * 31) + Boolean.hashCode(this.editMode)) * 31;
            EditTextItem editTextItem = this.deleteItem;
            int hashCode2 = (((((((hashCode + (editTextItem == null ? 0 : editTextItem.hashCode())) * 31) + Boolean.hashCode(this.shortMode)) * 31) + this.scheduledEntries.hashCode()) * 31) + Boolean.hashCode(this.canEncrypt)) * 31;
            EditTextItem editTextItem2 = this.encryptedItemPreview;
            return ((hashCode2 + (editTextItem2 != null ? editTextItem2.hashCode() : 0)) * 31) + Boolean.hashCode(this.showNoNotificationPermissionToast);
        }

        /**
         * Compares the same nine values as hashCode, objects through s_2.b and flags directly;
         * derived fields are not compared.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Data)) {
                return false;
            }
            Data data = (Data) other;
            if (!s_2.b(this.groups, data.groups)) {
                return false;
            }
            if (this.showDatePicker != data.showDatePicker) {
                return false;
            }
            if (this.editMode != data.editMode) {
                return false;
            }
            if (!s_2.b(this.deleteItem, data.deleteItem)) {
                return false;
            }
            if (this.shortMode != data.shortMode) {
                return false;
            }
            if (!s_2.b(this.scheduledEntries, data.scheduledEntries)) {
                return false;
            }
            if (this.canEncrypt != data.canEncrypt) {
                return false;
            }
            if (!s_2.b(this.encryptedItemPreview, data.encryptedItemPreview)) {
                return false;
            }
            if (this.showNoNotificationPermissionToast != data.showNoNotificationPermissionToast) {
                return false;
            }
            return true;
        }
    }

    /**
     * Both Data and Loading answer this through DefaultImpls.containsEntry.
     */
    boolean isScheduled(String str);

    Set<String> getScheduledEntries();

    /**
     * Carries only the scheduled set, so isScheduled and getScheduledEntries work without any
     * groups.
     */
    public static final class Loading implements ScheduleState {
        @Override
        public Set<String> getScheduledEntries() {
            return this.scheduledEntries;
        }

        private final Set<String> scheduledEntries;

        /**
         * Bit 1 of i means the set was left out, so V_2.d() is used; the placeholder argument is
         * ignored.
         */
        public Loading(Set set, int i, j_2 defaultsMarker) {
            this((i & 1) != 0 ? V_2.d() : set);
        }

        @Override
        public boolean isScheduled(String entryId) {
            return DefaultImpls.containsEntry(this, entryId);
        }

        public Loading(Set scheduledEntries2) {
            s_2.g(scheduledEntries2, "scheduledEntries");
            this.scheduledEntries = scheduledEntries2;
        }

        public final Loading copy(Set<String> set) {
            s_2.g(set, "scheduledEntries");
            return new Loading(set);
        }

        @Override
        public String toString() {
            return "Loading(scheduledEntries=" + this.scheduledEntries + ")";
        }

        /**
         * Hash and equality depend only on the set, so two Loading values with equal sets are
         * equal.
         */
        @Override
        public int hashCode() {
            return this.scheduledEntries.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loading)) {
                return false;
            }
            Loading loading = (Loading) other;
            if (!s_2.b(this.scheduledEntries, loading.scheduledEntries)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Nested in the interface, this class is implicitly public and static, and it holds only the
     * shared lookup.
     */
    abstract class DefaultImpls {
        public static boolean containsEntry(ScheduleState scheduleState, String entryId) {
            s_2.g(entryId, "entryId");
            // Uses the set's own contains, so matching follows that set's rules; with an empty
            // set, no id counts as scheduled.
            return scheduleState.getScheduledEntries().contains(entryId);
        }
    }
}
