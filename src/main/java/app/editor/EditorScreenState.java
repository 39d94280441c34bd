/*
 * Immutable snapshot of the editor screen: the entry it started from, the current text field
 * value, the input, scheduled entries, link previews and the selected one, time-picker flags,
 * chosen time and location, and map support. The constructor derives three more values once: the
 * title from EntryLabelKt, the starting text from the initial entry, and a dirty flag from
 * comparing current values against initial ones. Updates go through copy or copyWithDefaults,
 * which build a new instance, so the derived values are recomputed each time. The derived fields
 * take no part in equals, hashCode or toString.
 */
package app.editor;

import A6.q_2;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

import app.linkpreview.WebPreview;

import app.sync.Location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Set;

import kotlin.text.StringsKt;

public final class EditorScreenState {

    /**
     * The entry the editor started from, or null if there is none; toString prints it as
     * initialEntry.
     */
    private final SimpleEntry text;
    /**
     * Current editor content, returned by getText; the constructor rejects null.
     */
    private final TextFieldValue text2;

    private final EditorInput input;

    private final Set scheduledEntries;

    private final List webPreviews;

    /**
     * The preview chosen now; computeDirty compares only its URL with the initial entry's preview
     * URL.
     */
    private final WebPreview selectedWebPreview;

    private final boolean showTimePicker;

    private final boolean showTimeSelectorBar;

    /**
     * Currently chosen time; computeDirty compares it only for EditEntry inputs.
     */
    private final q_2 time;
    private final Location selectedLocation;

    private final boolean mapSupported;

    /**
     * Text of the initial entry, or null without one; computeDirty compares the trimmed editor
     * text against it.
     */
    private final String initialText;

    private final String label;

    /**
     * Computed once in the constructor and exposed through getAlarm.
     */
    private final boolean dirty;

    public EditorScreenState(SimpleEntry simpleEntry, TextFieldValue textFieldValue, EditorInput editorInput, Set set, List list, WebPreview webPreview, boolean z, boolean z2, q_2 time, Location location, boolean z3) {
        // text, scheduledEntries and webPreviews must be non-null; the remaining reference
        // arguments may be null.
        Intrinsics.checkNotNullParameter(textFieldValue, "text");
        Intrinsics.checkNotNullParameter(set, "scheduledEntries");
        Intrinsics.checkNotNullParameter(list, "webPreviews");
        this.text = simpleEntry;
        this.text2 = textFieldValue;
        this.input = editorInput;
        this.scheduledEntries = set;
        this.webPreviews = list;
        this.selectedWebPreview = webPreview;
        this.showTimePicker = z;
        this.showTimeSelectorBar = z2;
        this.time = time;
        this.selectedLocation = location;
        this.mapSupported = z3;
        // initialText must be assigned before computeDirty runs because computeDirty reads it;
        // assigned later, it would still be null there.
        this.label = EntryLabelKt.getLabel(editorInput);
        SimpleEntry entry = this.text;
        this.initialText = entry != null ? entry.getText() : null;
        this.dirty = computeDirty();
    }

    /**
     * Each set bit of mask, bit 0 for the first argument through bit 10 for the last, replaces
     * that argument with null, false, an empty set or list, or an empty TextFieldValue. For
     * example, mask 10 (2 | 8) defaults only the text and scheduled entries.
     */
    public EditorScreenState(SimpleEntry simpleEntry, TextFieldValue textFieldValue, EditorInput editorInput, Set set, List list, WebPreview webPreview, boolean z, boolean z2, q_2 time, Location location, boolean z3, int mask, DefaultConstructorMarker defaultsMarker) {
        this((mask & 1) != 0 ? null : simpleEntry, (mask & 2) != 0 ? new TextFieldValue("", 0L, null, 6, null) : textFieldValue, (mask & 4) != 0 ? null : editorInput, (mask & 8) != 0 ? SetsKt.emptySet() : set, (mask & 16) != 0 ? CollectionsKt.emptyList() : list, (mask & 32) != 0 ? null : webPreview, (mask & 64) != 0 ? false : z, (mask & 128) != 0 ? false : z2, (mask & 256) != 0 ? null : time, (mask & 512) == 0 ? location : null, (mask & 1024) == 0 ? z3 : false);
    }

    // True when the editor content differs from the initial entry (or, when creating, holds any text).
    private final boolean computeDirty() {
        // Without an input there is nothing to compare against, so the state is never dirty.
        if (this.input == null) {
            return false;
        }
        SimpleEntry simpleEntry = this.text;
        WebPreview initialWebPreview;
        // Both previews are reduced to their URLs, so a preview that differs only in other fields
        // does not count as a change.
        String url = (simpleEntry == null || (initialWebPreview = simpleEntry.getWebPreview()) == null) ? null : initialWebPreview.getUrl();
        WebPreview webPreview = this.selectedWebPreview;
        String selectedUrl = null;
        if (webPreview != null) {
            selectedUrl = webPreview.getUrl();
        }
        SimpleEntry simpleEntry2 = this.text;
        Location location = simpleEntry2 != null ? simpleEntry2.getLocation() : null;
        Location location2 = this.selectedLocation;
        String initialText = this.initialText;
        // The current text is trimmed before every check; for example, "  Milk " compares equal to
        // an initial "Milk".
        CharSequence trim = StringsKt.trim(this.text2.getText()).toString();
        EditorInput input = this.input;
        if (input instanceof EditorInput.EditEntry) {
            SimpleEntry simpleEntry3 = this.text;
            q_2 alarm = simpleEntry3 != null ? simpleEntry3.getTime() : null;
            q_2 time = this.time;
            // When creating, only the trimmed length matters: "   " is clean and "a" is dirty.
            // When editing, the state is clean only if text, preview URL, time and location all
            // equal their initial values.
            if (((EditorInput.EditEntry)this.input).isCreating() ? trim.length() <= 0 : Intrinsics.areEqual(initialText, trim) && Intrinsics.areEqual(url, selectedUrl) && Intrinsics.areEqual(alarm, time) && Intrinsics.areEqual(location, location2)) {
                return false;
            }
        } else {
            if (!(input instanceof EditorInput.EditGroupEntry)) {
                // Any EditorInput type other than the two handled here ends with an exception.
                throw new NoWhenBranchMatchedException();
            }
            // Same rule as for EditEntry but without the time, so changing only the time of a
            // group entry leaves the state clean.
            if (((EditorInput.EditGroupEntry)input).isCreating() ? trim.length() <= 0 : Intrinsics.areEqual(initialText, trim) && Intrinsics.areEqual(url, selectedUrl) && Intrinsics.areEqual(location, location2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps each field of editorScreenState whose mask bit is set and takes the argument where the
     * bit is clear. For example, mask 1983 (2047 minus 64) changes only showTimePicker to z.
     */
    public static EditorScreenState copyWithDefaults(EditorScreenState editorScreenState, SimpleEntry simpleEntry, TextFieldValue textFieldValue, EditorInput editorInput, Set set, List list, WebPreview webPreview, boolean z, boolean z2, q_2 time, Location location, boolean z3, int mask, Object object) {
        return editorScreenState.copy((mask & 1) != 0 ? editorScreenState.text : simpleEntry, (mask & 2) != 0 ? editorScreenState.text2 : textFieldValue, (mask & 4) != 0 ? editorScreenState.input : editorInput, (mask & 8) != 0 ? editorScreenState.scheduledEntries : set, (mask & 16) != 0 ? editorScreenState.webPreviews : list, (mask & 32) != 0 ? editorScreenState.selectedWebPreview : webPreview, (mask & 64) != 0 ? editorScreenState.showTimePicker : z, (mask & 128) != 0 ? editorScreenState.showTimeSelectorBar : z2, (mask & 256) != 0 ? editorScreenState.time : time, (mask & 512) != 0 ? editorScreenState.selectedLocation : location, (mask & 1024) != 0 ? editorScreenState.mapSupported : z3);
    }

    /**
     * Goes through the main constructor, so title, initial text and dirty flag are recomputed from
     * the new values.
     */
    public final EditorScreenState copy(SimpleEntry simpleEntry, TextFieldValue textFieldValue, EditorInput editorInput, Set set, List list, WebPreview webPreview, boolean z, boolean z2, q_2 time, Location location, boolean z3) {
        Intrinsics.checkNotNullParameter(textFieldValue, "text");
        Intrinsics.checkNotNullParameter(set, "scheduledEntries");
        Intrinsics.checkNotNullParameter(list, "webPreviews");
        return new EditorScreenState(simpleEntry, textFieldValue, editorInput, set, list, webPreview, z, z2, time, location, z3);
    }

    /**
     * Returns the dirty flag; the chosen time comes from getTime.
     */
    public final boolean getAlarm() {
        return this.dirty;
    }

    public final EditorInput getInput() {
        return this.input;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditorScreenState)) {
            return false;
        }
        EditorScreenState editorScreenState = (EditorScreenState)object;
        // Compares only the eleven constructor values, since the derived fields follow from them.
        return Intrinsics.areEqual(this.text, editorScreenState.text) && Intrinsics.areEqual(this.text2, editorScreenState.text2) && Intrinsics.areEqual(this.input, editorScreenState.input) && Intrinsics.areEqual(this.scheduledEntries, editorScreenState.scheduledEntries) && Intrinsics.areEqual(this.webPreviews, editorScreenState.webPreviews) && Intrinsics.areEqual(this.selectedWebPreview, editorScreenState.selectedWebPreview) && this.showTimePicker == editorScreenState.showTimePicker && this.showTimeSelectorBar == editorScreenState.showTimeSelectorBar && Intrinsics.areEqual(this.time, editorScreenState.time) && Intrinsics.areEqual(this.selectedLocation, editorScreenState.selectedLocation) && this.mapSupported == editorScreenState.mapSupported;
    }

    public final boolean isMapSupported() {
        return this.mapSupported;
    }

    public final Set getScheduledEntries() {
        return this.scheduledEntries;
    }

    public final Location getSelectedLocation() {
        return this.selectedLocation;
    }

    public final int hashCode() {
        // Hashes the same eleven fields as equals with multiplier 31, counting null as 0, so equal
        // states hash alike.
        int result = this.text == null ? 0 : this.text.hashCode();
        result = (result * 31) + this.text2.hashCode();
        EditorInput input = this.input;
        result = (((result * 31) + (input == null ? 0 : input.hashCode())) * 31) + this.scheduledEntries.hashCode();
        result = ((result * 31) + this.webPreviews.hashCode()) * 31;
        result = ((((((result + (this.selectedWebPreview == null ? 0 : this.selectedWebPreview.hashCode())) * 31) + Boolean.hashCode(this.showTimePicker)) * 31) + Boolean.hashCode(this.showTimeSelectorBar)) * 31) + (this.time == null ? 0 : this.time.hashCode());
        return (((result * 31) + (this.selectedLocation == null ? 0 : this.selectedLocation.hashCode())) * 31) + Boolean.hashCode(this.mapSupported);
    }

    public final WebPreview getSelectedWebPreview() {
        return this.selectedWebPreview;
    }

    public final boolean isShowTimePicker() {
        return this.showTimePicker;
    }

    public final boolean isShowTimeSelectorBar() {
        return this.showTimeSelectorBar;
    }

    public final TextFieldValue getText() {
        return this.text2;
    }

    public final q_2 getTime() {
        return this.time;
    }

    /**
     * Title computed by EntryLabelKt at construction: empty without an input, a date for
     * EditEntry, the group title for EditGroupEntry.
     */
    public final String getTitle() {
        return this.label;
    }

    public final List getWebPreviews() {
        return this.webPreviews;
    }

    public final String toString() {
        return "EditorScreenState(initialEntry=" + this.text + ", text=" + this.text2 + ", input=" + this.input + ", scheduledEntries=" + this.scheduledEntries + ", webPreviews=" + this.webPreviews + ", selectedWebPreview=" + this.selectedWebPreview + ", showTimePicker=" + this.showTimePicker + ", showTimeSelectorBar=" + this.showTimeSelectorBar + ", time=" + this.time + ", selectedLocation=" + this.selectedLocation + ", mapSupported=" + this.mapSupported + ")";
    }
}
