/*
 * Stored group row; its times are Longs, and updatedAt may be null.
 */
package app.database

data class DbGroup(
    val id: String,
    val name: String,
    val createdAt: Long,
    val updatedAt: Long?,
)
