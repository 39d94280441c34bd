package app.crypt

import app.time.Timestamp

/**
 * Immutable group with a name and creation and update times. Equality covers all four fields,
 * both timestamps included.
 */
data class EntryGroup(
    override val id: String,
    val name: String,
    val createdAt: Timestamp,
    override val updatedAt: Timestamp,
) : Record
