/*
 * Converts day entries between their database row and domain form: 0/1 flags, epoch-millisecond
 * times, split hour and minute columns and encryption-state codes.
 */
package app.mapping

import app.crypt.JournalEntry
import app.database.DbEntry
import app.sync2.EncryptionState
import app.time.Time
import app.time.Timestamp

/**
 * Day entries between the database row and the domain model. A row without updatedAt counts as
 * updated when it was created.
 */
object EntryMapper {

    /**
     * Any non-zero isDone counts as done. time exists only when timeHours is set, and a missing
     * timeMinutes reads as 0, so hours 9 with null minutes gives 9:00. epochDay is narrowed to
     * Int.
     */
    fun toDomain(entry: DbEntry): JournalEntry = JournalEntry(
        id = entry.id,
        epochDay = entry.epochDay.toInt(),
        text = entry.text,
        isDone = entry.isDone != 0L,
        createdAt = Timestamp.fromEpochMilliseconds(entry.createdAt),
        updatedAt = Timestamp.fromEpochMilliseconds(entry.updatedAt ?: entry.createdAt),
        time = entry.timeHours?.let { hours -> Time(hours.toInt(), (entry.timeMinutes ?: 0L).toInt()) },
        webPreviewUrl = entry.webPreviewUrl,
        encryptionState = EncryptionState.fromCode(entry.isEncrypted),
        locationString = entry.locationString,
    )

    /**
     * A null time writes null to both the hour and minute columns. isDone is stored as 1 or 0, and
     * the encryption state as its code.
     */
    fun toDatabase(item: JournalEntry): DbEntry = DbEntry(
        id = item.id,
        epochDay = item.epochDay.toLong(),
        text = item.text,
        isDone = if (item.isDone) 1L else 0L,
        createdAt = item.createdAt.toEpochMilliseconds(),
        webPreviewUrl = item.webPreviewUrl,
        timeHours = item.time?.hour?.toLong(),
        timeMinutes = item.time?.minute?.toLong(),
        isEncrypted = item.encryptionState.code,
        updatedAt = item.updatedAt.toEpochMilliseconds(),
        locationString = item.locationString,
    )

    /** As [toDatabase], with updatedAt stamped with now. */
    fun toStampedDatabase(item: JournalEntry, now: Timestamp): DbEntry = toDatabase(item.copy(updatedAt = now))
}
