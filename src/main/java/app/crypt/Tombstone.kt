/*
 * Marks the id as deleted at the moment deletedAt.
 */
package app.crypt

import app.time.Timestamp

data class Tombstone(
    val id: String,
    val deletedAt: Timestamp,
)
