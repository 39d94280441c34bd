/*
 * Stored deletion row: the deleted id and its deletedAt time as a Long.
 */
package app.database

data class DeleteLog(
    val id: String,
    val deletedAt: Long,
)
