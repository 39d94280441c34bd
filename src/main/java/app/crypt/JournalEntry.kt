/*
 * Immutable day entry for epochDay, with an optional time of day and a location derived from
 * locationString.
 */
package app.crypt

import app.sync.Location
import app.sync.LocationParser
import app.sync2.EncryptionState
import app.time.Time
import app.time.Timestamp

data class JournalEntry(
    override val id: String,
    val epochDay: Int,
    val text: String,
    val isDone: Boolean,
    val createdAt: Timestamp,
    override val updatedAt: Timestamp,
    val time: Time?,
    val webPreviewUrl: String?,
    val encryptionState: EncryptionState,
    val locationString: String?,
) : Record {
    /**
     * Left out of equals and hashCode; a null locationString skips the parser.
     */
    val location: Location? = locationString?.let(LocationParser::parse)
}
