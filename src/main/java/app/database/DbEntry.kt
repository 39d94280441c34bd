package app.database

/**
 * Immutable row value. equals, hashCode, toString and copy all list the same eleven fields
 * in the same order.
 */
data class DbEntry(
    val id: String,
    val epochDay: Long,
    val text: String,
    val isDone: Long,
    val createdAt: Long,
    val webPreviewUrl: String?,
    val timeHours: Long?,
    val timeMinutes: Long?,
    val isEncrypted: Long,
    val updatedAt: Long?,
    val locationString: String?,
)
