package app.editor

import app.linkpreview.WebPreview
import app.sync.Location
import app.time.Time

/**
 * The editor's copy of a stored entry. Text is required; preview, time and location may be null.
 */
data class SimpleEntry(
    val text: String,
    val webPreview: WebPreview?,
    val time: Time?,
    val encrypted: Boolean,
    val location: Location?,
)
