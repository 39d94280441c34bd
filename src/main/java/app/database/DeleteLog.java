/*
 * Immutable value holding one deletion record, a string id and a long deletedAt, with equality,
 * hashing and text form built from both fields.
 */
package app.database;

import internal.Preconditions;

public final class DeleteLog {
    private final long deletedAt;
    private final String id;

    public DeleteLog(String id, long deletedAt) {
        // Rejecting a null id here lets equals and hashCode use it with no null checks.
        Preconditions.checkNotNullParameter(id, "id");
        this.id = id;
        this.deletedAt = deletedAt;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteLog)) {
            return false;
        }
        DeleteLog deleteLog = (DeleteLog) obj;
        return Preconditions.areEqual(this.id, deleteLog.id) && this.deletedAt == deleteLog.deletedAt;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 times the id hash plus the deletedAt hash, the same fields
        // compared in equals.
        return (this.id.hashCode() * 31) + Long.hashCode(this.deletedAt);
    }

    @Override
    public String toString() {
        return "DbDeleteLog(id=" + this.id + ", deletedAt=" + this.deletedAt + ")";
    }

    public final long getDeletedAt() {
        return this.deletedAt;
    }

    public final String getId() {
        return this.id;
    }
}
