/*
 * One cached link preview: url and title are required, image is optional.
 */
package app.database

data class DbWebPreview(
    val url: String,
    val title: String,
    val image: String?,
)
