/*
 * Holds one entry row as an immutable value: an id, a day number, text, two long-valued flags, a
 * creation time, and an optional preview URL, hour, minute, update time and location. Values come
 * in only through the constructor and never change. copy and copy$default build a new instance
 * instead, and copy$default chooses per field between the caller's value and this entry's. equals,
 * hashCode and toString all cover the same eleven fields, so two entries built from the same
 * values compare equal and hash alike.
 */
package app.database;

import e6.s_2;

public final class DbEntry {
    private final String id;
    private final long epochDay;
    private final String text;
    /**
     * isDone is kept as a long rather than a boolean, like isEncrypted. equals compares the raw
     * numbers, so 1 and 2 count as different.
     */
    private final long isDone;
    private final long createdAt;
    private final String webPreviewUrl;
    /**
     * timeHours and timeMinutes are boxed Longs and may be null; hashCode counts a null as 0.
     */
    private final Long timeHours;
    private final Long timeMinutes;
    private final long isEncrypted;
    private final Long updatedAt;
    private final String locationString;

    /**
     * Stores each argument unchanged. hashCode calls id.hashCode() and text.hashCode() directly,
     * so both must be non-null for hashing to work.
     */
    public DbEntry(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
        s_2.g(id, "id");
        s_2.g(text, "text");
        
        this.id = id;
        this.epochDay = epochDay;
        this.text = text;
        this.isDone = isDone;
        this.createdAt = createdAt;
        this.webPreviewUrl = webPreviewUrl;
        this.timeHours = timeHours;
        this.timeMinutes = timeMinutes;
        this.isEncrypted = isEncrypted;
        this.updatedAt = updatedAt;
        this.locationString = locationString;
    }

    // Each set bit in mask selects the caller's value; otherwise the entry's own value is kept.
    public static DbEntry copy$default(DbEntry dbEntry, String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString, int mask, Object marker) {
        // In the code, a set bit keeps this entry's value and a clear bit takes the argument. Bit
        // values run in parameter order, from 1 for id up to 1024 for locationString. For example,
        // mask 1028 (4 + 1024) keeps this entry's text and locationString and takes the other nine
        // values from the arguments; mask 0 uses every argument.
        return dbEntry.copy((mask & 1) != 0 ? dbEntry.id : id, (mask & 2) != 0 ? dbEntry.epochDay : epochDay, (mask & 4) != 0 ? dbEntry.text : text, (mask & 8) != 0 ? dbEntry.isDone : isDone, (mask & 16) != 0 ? dbEntry.createdAt : createdAt, (mask & 32) != 0 ? dbEntry.webPreviewUrl : webPreviewUrl, (mask & 64) != 0 ? dbEntry.timeHours : timeHours, (mask & 128) != 0 ? dbEntry.timeMinutes : timeMinutes, (mask & 256) != 0 ? dbEntry.isEncrypted : isEncrypted, (mask & 512) != 0 ? dbEntry.updatedAt : updatedAt, (mask & 1024) != 0 ? dbEntry.locationString : locationString);
    }

    /**
     * Builds a fresh DbEntry from the given values only; nothing is read from this instance, so
     * every field must be supplied.
     */
    public final DbEntry copy(String id, long epochDay, String text, long isDone, long createdAt, String webPreviewUrl, Long timeHours, Long timeMinutes, long isEncrypted, Long updatedAt, String locationString) {
        s_2.g(id, "id");
        s_2.g(text, "text");
        return new DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString);
    }

    public final long getCreatedAt() {
        return this.createdAt;
    }

    public final long getEpochDay() {
        return this.epochDay;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * Checks identity first, then type, then compares all eleven fields in declaration order and
     * returns false at the first mismatch. Primitive fields use ==, and the rest go through s_2.b.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DbEntry)) {
            return false;
        }
        DbEntry dbEntry = (DbEntry) other;
        if (!s_2.b(this.id, dbEntry.id)) {
            return false;
        }
        if (this.epochDay != dbEntry.epochDay) {
            return false;
        }
        if (!s_2.b(this.text, dbEntry.text)) {
            return false;
        }
        if (this.isDone != dbEntry.isDone) {
            return false;
        }
        if (this.createdAt != dbEntry.createdAt) {
            return false;
        }
        if (!s_2.b(this.webPreviewUrl, dbEntry.webPreviewUrl)) {
            return false;
        }
        if (!s_2.b(this.timeHours, dbEntry.timeHours)) {
            return false;
        }
        if (!s_2.b(this.timeMinutes, dbEntry.timeMinutes)) {
            return false;
        }
        if (this.isEncrypted != dbEntry.isEncrypted) {
            return false;
        }
        if (!s_2.b(this.updatedAt, dbEntry.updatedAt)) {
            return false;
        }
        if (!s_2.b(this.locationString, dbEntry.locationString)) {
            return false;
        }
        return true;
    }

    public final String getLocationString() {
        return this.locationString;
    }

    public final String getText() {
        return this.text;
    }

    public final Long getTimeHours() {
        return this.timeHours;
    }

    public int hashCode() {
        // Folds the fields in declaration order with the multiply-by-31 scheme. The first five
        // fields are dereferenced or primitive, so they are combined in this one expression before
        // the nullable ones are handled.
        int result = ((((this.id.hashCode() * 31 + Long.hashCode(this.epochDay)) * 31 + this.text.hashCode()) * 31 + Long.hashCode(this.isDone)) * 31 + Long.hashCode(this.createdAt)) * 31;
        String webPreviewUrl = this.webPreviewUrl;
        // Each nullable field adds 0 when null, then the running total is multiplied by 31 before
        // the next field is added.
        result = (result + (webPreviewUrl == null ? 0 : webPreviewUrl.hashCode())) * 31;
        Long timeHours = this.timeHours;
        result = (result + (timeHours == null ? 0 : timeHours.hashCode())) * 31;
        Long timeMinutes = this.timeMinutes;
        // isEncrypted is primitive, so it is added without a null check in the same step as
        // timeMinutes.
        result = ((result + (timeMinutes == null ? 0 : timeMinutes.hashCode())) * 31 + Long.hashCode(this.isEncrypted)) * 31;
        Long updatedAt = this.updatedAt;
        result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
        String locationString = this.locationString;
        // locationString is the last field, so its hash is added with no further multiply by 31.
        return result + (locationString == null ? 0 : locationString.hashCode());
    }

    public final Long getTimeMinutes() {
        return this.timeMinutes;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getWebPreviewUrl() {
        return this.webPreviewUrl;
    }

    public final long getIsDone() {
        return this.isDone;
    }

    public final long getIsEncrypted() {
        return this.isEncrypted;
    }

    public String toString() {
        // Lists every field in declaration order; nullable fields print as null.
        return "DbEntry(id=" + this.id + ", epochDay=" + this.epochDay + ", text=" + this.text + ", isDone=" + this.isDone + ", createdAt=" + this.createdAt + ", webPreviewUrl=" + this.webPreviewUrl + ", timeHours=" + this.timeHours + ", timeMinutes=" + this.timeMinutes + ", isEncrypted=" + this.isEncrypted + ", updatedAt=" + this.updatedAt + ", locationString=" + this.locationString + ")";
    }
}
