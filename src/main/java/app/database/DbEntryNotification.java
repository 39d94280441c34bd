/*
 * Pairs an entry id with an optional work id as an immutable value, with equality, hashing and
 * text output based on both fields.
 */
package app.database;

import e6.s_2;

public final class DbEntryNotification {
    private final String entryId;
    private final String workId;

    public DbEntryNotification(String entryId, String workId) {
        s_2.g(entryId, "entryId");
        this.entryId = entryId;
        this.workId = workId;
    }

    public final String getEntryId() {
        return this.entryId;
    }

    public final String getWorkId() {
        return this.workId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DbEntryNotification)) {
            return false;
        }
        DbEntryNotification dbEntryNotification = (DbEntryNotification) other;
        if (!s_2.b(this.entryId, dbEntryNotification.entryId)) {
            return false;
        }
        if (!s_2.b(this.workId, dbEntryNotification.workId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // entryId is dereferenced directly, so it must be non-null, and a null workId adds 0. For
        // entryId "a" (hash 97) and a null workId, the result is 97 * 31 = 3007.
        int entryIdHash = this.entryId.hashCode() * 31;
        String workId = this.workId;
        return entryIdHash + (workId == null ? 0 : workId.hashCode());
    }

    public String toString() {
        return "DbEntryNotification(entryId=" + this.entryId + ", workId=" + this.workId + ")";
    }
}
