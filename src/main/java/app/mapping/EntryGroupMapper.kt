/*
 * Converts EntryGroup between its database row and domain form, turning epoch-millisecond longs
 * into Timestamps and back.
 */
package app.mapping

import app.crypt.EntryGroup
import app.database.DbGroup
import app.time.Timestamp

/**
 * Groups between the database row and the domain model. A row without updatedAt counts as
 * updated when it was created.
 */
object EntryGroupMapper {

    /**
     * A row with createdAt 1000 and a null updatedAt maps to an updatedAt of 1000 ms.
     */
    fun toDomain(group: DbGroup): EntryGroup = EntryGroup(
        id = group.id,
        name = group.name,
        createdAt = Timestamp.fromEpochMilliseconds(group.createdAt),
        updatedAt = Timestamp.fromEpochMilliseconds(group.updatedAt ?: group.createdAt),
    )

    /**
     * updatedAt is always written, so a round trip of a row whose updatedAt was null stores
     * createdAt there.
     */
    fun toDatabase(group: EntryGroup): DbGroup = DbGroup(
        id = group.id,
        name = group.name,
        createdAt = group.createdAt.toEpochMilliseconds(),
        updatedAt = group.updatedAt.toEpochMilliseconds(),
    )

    /** As [toDatabase], with updatedAt stamped with now. */
    fun toStampedDatabase(group: EntryGroup, now: Timestamp): DbGroup = toDatabase(group.copy(updatedAt = now))
}
