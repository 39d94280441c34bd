/*
 * Holds one row as an immutable value that carries a groupId alongside its own id. id, groupId and
 * text are required, while webPreviewUrl, updatedAt and locationString may be null; isDone and
 * isEncrypted are stored as long values. equals and hashCode cover all nine fields, so instances
 * behave as values in hash-based collections. copyWithDefaults merges fields one by one and passes
 * the result to copy, which checks the required fields again.
 */
package app.database;

import kotlin.jvm.internal.Intrinsics;

public final class DbGroupEntry {
	private final long createdAt;
	private final String groupId;
	private final String id;
	private final long isDone;
	private final long isEncrypted;
	private final String locationString;
	private final String text;
	private final Long updatedAt;
	private final String webPreviewUrl;

	public DbGroupEntry(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(groupId, "groupId");
		Intrinsics.checkNotNullParameter(text, "text");
		this.id = id;
		this.groupId = groupId;
		this.text = text;
		this.isDone = isDone;
		this.createdAt = createdAt;
		this.webPreviewUrl = webPreviewUrl;
		this.isEncrypted = isEncrypted;
		this.updatedAt = updatedAt;
		this.locationString = locationString;
	}

	// Each set bit of mask takes that field from dbGroupEntry instead of the argument.
	public static DbGroupEntry copyWithDefaults(DbGroupEntry dbGroupEntry, String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString, int mask, Object marker) {
		// Bits follow constructor order, from 1 for id up to 256 for locationString. For example,
		// mask 384 (128 + 256) keeps updatedAt and locationString from dbGroupEntry and takes the
		// other seven fields from the arguments.
		String newId = (mask & 1) != 0 ? dbGroupEntry.id : id;
		String newGroupId = (mask & 2) != 0 ? dbGroupEntry.groupId : groupId;
		String newText = (mask & 4) != 0 ? dbGroupEntry.text : text;
		long newIsDone = (mask & 8) != 0 ? dbGroupEntry.isDone : isDone;
		long newCreatedAt = (mask & 16) != 0 ? dbGroupEntry.createdAt : createdAt;
		String newWebPreviewUrl = (mask & 32) != 0 ? dbGroupEntry.webPreviewUrl : webPreviewUrl;
		long newIsEncrypted = (mask & 64) != 0 ? dbGroupEntry.isEncrypted : isEncrypted;
		Long newUpdatedAt = (mask & 128) != 0 ? dbGroupEntry.updatedAt : updatedAt;
		String newLocationString = (mask & 256) != 0 ? dbGroupEntry.locationString : locationString;
		// Going through copy rather than the constructor reruns the null checks, so a null text
		// argument with bit 4 clear throws.
		return dbGroupEntry.copy(newId, newGroupId, newText, newIsDone, newCreatedAt, newWebPreviewUrl, newIsEncrypted, newUpdatedAt, newLocationString);
	}

	public final DbGroupEntry copy(String id, String groupId, String text, long isDone, long createdAt, String webPreviewUrl, long isEncrypted, Long updatedAt, String locationString) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(groupId, "groupId");
		Intrinsics.checkNotNullParameter(text, "text");
		return new DbGroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString);
	}

	public final long getCreatedAt() {
		return this.createdAt;
	}

	public final String getGroupId() {
		return this.groupId;
	}

	public final String getId() {
		return this.id;
	}

	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DbGroupEntry)) {
			return false;
		}
		DbGroupEntry dbGroupEntry = (DbGroupEntry) other;
		// Compares the fields in constructor order and returns false at the first difference;
		// Intrinsics.areEqual treats two nulls as equal for the nullable fields.
		if (!Intrinsics.areEqual(this.id, dbGroupEntry.id)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.groupId, dbGroupEntry.groupId)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.text, dbGroupEntry.text)) {
			return false;
		}
		if (this.isDone != dbGroupEntry.isDone) {
			return false;
		}
		if (this.createdAt != dbGroupEntry.createdAt) {
			return false;
		}
		if (!Intrinsics.areEqual(this.webPreviewUrl, dbGroupEntry.webPreviewUrl)) {
			return false;
		}
		if (this.isEncrypted != dbGroupEntry.isEncrypted) {
			return false;
		}
		if (!Intrinsics.areEqual(this.updatedAt, dbGroupEntry.updatedAt)) {
			return false;
		}
		return Intrinsics.areEqual(this.locationString, dbGroupEntry.locationString);
	}

	public final String getLocationString() {
		return this.locationString;
	}

	public final String getText() {
		return this.text;
	}

	public final Long getUpdatedAt() {
		return this.updatedAt;
	}

	public final int hashCode() {
		// Combines the fields in the same order as equals, with multiplier 31. Each nullable field
		// adds 0 when null, so instances that are equal always produce the same hash.
		int result = ((((this.id.hashCode() * 31 + this.groupId.hashCode()) * 31 + this.text.hashCode()) * 31 + Long.hashCode(this.isDone)) * 31 + Long.hashCode(this.createdAt)) * 31;
		String webPreviewUrl = this.webPreviewUrl;
		result = ((result + (webPreviewUrl == null ? 0 : webPreviewUrl.hashCode())) * 31 + Long.hashCode(this.isEncrypted)) * 31;
		Long updatedAt = this.updatedAt;
		result = (result + (updatedAt == null ? 0 : updatedAt.hashCode())) * 31;
		String locationString = this.locationString;
		return result + (locationString != null ? locationString.hashCode() : 0);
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

	public final String toString() {
		// Lists all nine fields in constructor order, printing null for absent optional values.
		return "DbGroupEntry(id=" + this.id + ", groupId=" + this.groupId + ", text=" + this.text + ", isDone=" + this.isDone + ", createdAt=" + this.createdAt
				+ ", webPreviewUrl=" + this.webPreviewUrl + ", isEncrypted=" + this.isEncrypted + ", updatedAt=" + this.updatedAt + ", locationString=" + this.locationString + ")";
	}
}
