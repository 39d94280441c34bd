/*
 * Stored group entry row; isDone and isEncrypted are held as Longs, and three fields may be null.
 */
package app.database

data class DbGroupEntry(
    val id: String,
    val groupId: String,
    val text: String,
    val isDone: Long,
    val createdAt: Long,
    val webPreviewUrl: String?,
    val isEncrypted: Long,
    val updatedAt: Long?,
    val locationString: String?,
)
