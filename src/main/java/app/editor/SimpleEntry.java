/*
 * Immutable value for one stored entry as the editor first receives it: its text, optional web
 * preview, optional time, an encrypted flag and an optional location. Only the text is required.
 * EditorScreenState keeps one as its starting point and compares its text, preview URL, time and
 * location against the current edits.
 */
package app.editor;

import A6.q_2;

import app.linkpreview.WebPreview;

import app.sync.Location;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleEntry {

    /**
     * Holds the entry text, returned by getText; the constructor rejects null for it.
     */
    private final String location;

    private final WebPreview text;

    /**
     * Holds the time argument, returned by getTime; null means no time is set.
     */
    private final q_2 webPreview;

    /**
     * Encrypted flag, returned by isEncrypted; computeDirty never reads it.
     */
    private final boolean time;

    /**
     * Location returned by getLocation; it may be null.
     */
    private final Location encrypted;

    public SimpleEntry(String entryText, WebPreview webPreview, q_2 alarm, boolean isEncrypted, Location encrypted) {
        Intrinsics.checkNotNullParameter(entryText, "text");
        this.location = entryText;
        this.text = webPreview;
        this.webPreview = alarm;
        this.time = isEncrypted;
        this.encrypted = encrypted;
    }

    public final Location getLocation() {
        return this.encrypted;
    }

    public final String getText() {
        return this.location;
    }

    public final q_2 getTime() {
        return this.webPreview;
    }

    public final WebPreview getWebPreview() {
        return this.text;
    }

    public final boolean isEncrypted() {
        return this.time;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SimpleEntry)) {
            return false;
        }
        SimpleEntry simpleEntry = (SimpleEntry)object;
        return Intrinsics.areEqual(this.location, simpleEntry.location) && Intrinsics.areEqual(this.text, simpleEntry.text) && Intrinsics.areEqual(this.webPreview, simpleEntry.webPreview) && this.time == simpleEntry.time && Intrinsics.areEqual(this.encrypted, simpleEntry.encrypted);
    }

    public final int hashCode() {
        int result = this.location.hashCode();
        int i = 0;
        result *= 31;
        int result2 = this.text == null ? 0 : this.text.hashCode();
        // Null members contribute 0. For example, an unencrypted entry with only text "a" hashes
        // to ((97*31*31*31)+1237)*31 = 89619884, since Boolean.hashCode(false) is 1237.
        result = (((((result + result2) * 31) + (this.webPreview == null ? 0 : this.webPreview.hashCode())) * 31) + Boolean.hashCode(this.time)) * 31;
        Location encrypted = this.encrypted;
        if (encrypted != null) {
            i = encrypted.hashCode();
        }
        return result + i;
    }

    public final String toString() {
        return "SimpleEntry(text=" + this.location + ", webPreview=" + this.text + ", time=" + this.webPreview + ", isEncrypted=" + this.time + ", location=" + this.encrypted + ")";
    }
}
