/*
 * Converts GroupEntry between its database row and domain form: 0/1 done flags, epoch-millisecond
 * times and encryption-state codes.
 */
package app.mapping

import app.crypt.GroupEntry
import app.database.DbGroupEntry
import app.sync2.EncryptionState
import app.time.Timestamp

/**
 * Group entries between the database row and the domain model. A row without updatedAt counts
 * as updated when it was created.
 */
object GroupEntryMapper {

    /**
     * Any non-zero isDone counts as done. The stored code is turned back into a state through
     * EncryptionState.fromCode.
     */
    fun toDomain(entry: DbGroupEntry): GroupEntry = GroupEntry(
        id = entry.id,
        groupId = entry.groupId,
        text = entry.text,
        isDone = entry.isDone != 0L,
        createdAt = Timestamp.fromEpochMilliseconds(entry.createdAt),
        updatedAt = Timestamp.fromEpochMilliseconds(entry.updatedAt ?: entry.createdAt),
        webPreviewUrl = entry.webPreviewUrl,
        encryptionState = EncryptionState.fromCode(entry.isEncrypted),
        locationString = entry.locationString,
    )

    /**
     * groupId is copied unchanged, and unlike day entries there are no day or time columns.
     */
    fun toDatabase(entry: GroupEntry): DbGroupEntry = DbGroupEntry(
        id = entry.id,
        groupId = entry.groupId,
        text = entry.text,
        isDone = if (entry.isDone) 1L else 0L,
        createdAt = entry.createdAt.toEpochMilliseconds(),
        webPreviewUrl = entry.webPreviewUrl,
        isEncrypted = entry.encryptionState.code,
        updatedAt = entry.updatedAt.toEpochMilliseconds(),
        locationString = entry.locationString,
    )

    /** As [toDatabase], with updatedAt stamped with now. */
    fun toStampedDatabase(entry: GroupEntry, now: Timestamp): DbGroupEntry = toDatabase(entry.copy(updatedAt = now))
}
