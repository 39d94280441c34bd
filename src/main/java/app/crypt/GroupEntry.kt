/*
 * Immutable entry belonging to the group groupId; its location is derived from locationString.
 */
package app.crypt

import app.sync.Location
import app.sync.LocationParser
import app.sync2.EncryptionState
import app.time.Timestamp

data class GroupEntry(
    override val id: String,
    val groupId: String,
    val text: String,
    val isDone: Boolean,
    val createdAt: Timestamp,
    override val updatedAt: Timestamp,
    val webPreviewUrl: String?,
    val encryptionState: EncryptionState,
    val locationString: String?,
) : Record {
    /**
     * Declared outside the primary constructor, so equals, hashCode and toString skip it, and copy
     * parses it again.
     */
    val location: Location? = locationString?.let(LocationParser::parse)
}
