/*
 * The id and update time that all journal records share.
 */
package app.crypt

import app.time.Timestamp

/**
 * Shared shape of JournalEntry, EntryGroup and GroupEntry: an id plus the last update time.
 */
interface Record {
    val id: String

    val updatedAt: Timestamp
}
