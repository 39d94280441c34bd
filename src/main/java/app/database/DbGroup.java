/*
 * Holds one group row as an immutable value. id and name must be non-null, updatedAt may be null,
 * and equals, hashCode and toString all cover the four fields, so two instances with the same
 * values compare equal. copyWithDefaults and copy build altered copies and leave the original
 * unchanged.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class DbGroup {
	private final long createdAt;
	private final String id;
	private final String name;
	private final Long updatedAt;

	public DbGroup(String id, String name, long createdAt, Long updatedAt) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		this.id = id;
		this.name = name;
		this.createdAt = createdAt;
		this.updatedAt = updatedAt;
	}

	// Each set bit of mask takes that field from dbGroup instead of the argument.
	public static DbGroup copyWithDefaults(DbGroup dbGroup, String id, String name, long createdAt, Long updatedAt, int mask, Object marker) {
		// Bits 1, 2, 4 and 8 stand for id, name, createdAt and updatedAt. For example, mask 3
		// keeps id and name from dbGroup and takes createdAt and updatedAt from the arguments.
		String newId = (mask & 1) != 0 ? dbGroup.id : id;
		String newName = (mask & 2) != 0 ? dbGroup.name : name;
		if ((mask & 4) != 0) {
			createdAt = dbGroup.createdAt;
		}
		if ((mask & 8) != 0) {
			updatedAt = dbGroup.updatedAt;
		}
		return dbGroup.copy(newId, newName, createdAt, updatedAt);
	}

	public final DbGroup copy(String id, String name, long createdAt, Long updatedAt) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(name, "name");
		return new DbGroup(id, name, createdAt, updatedAt);
	}

	public final long getCreatedAt() {
		return this.createdAt;
	}

	public final String getId() {
		return this.id;
	}

	public final String getName() {
		return this.name;
	}

	public final Long getUpdatedAt() {
		return this.updatedAt;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DbGroup)) {
			return false;
		}
		DbGroup dbGroup = (DbGroup) other;
		if (!Intrinsics.areEqual(this.id, dbGroup.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.name, dbGroup.name)) {
			return false;
		}
		if (this.createdAt != dbGroup.createdAt) {
			return false;
		}
		return Intrinsics.areEqual(this.updatedAt, dbGroup.updatedAt);
	}

	public final int hashCode() {
		// Folds the fields in the order equals compares them, using a multiplier of 31. A null
		// updatedAt adds 0, which matches equals treating two null updatedAt values as equal.
		int result = ((this.id.hashCode() * 31 + this.name.hashCode()) * 31 + Long.hashCode(this.createdAt)) * 31;
		Long updatedAt = this.updatedAt;
		return result + (updatedAt == null ? 0 : updatedAt.hashCode());
	}

	public final String toString() {
		return "DbGroup(id=" + this.id + ", name=" + this.name + ", createdAt=" + this.createdAt + ", updatedAt=" + this.updatedAt + ")";
	}
}
