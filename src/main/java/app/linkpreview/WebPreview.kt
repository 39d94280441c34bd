package app.linkpreview

/** A link's preview: its page title and, when the page names one, an image URL. */
data class WebPreview(
    val url: String,
    val title: String,
    val image: String?,
)
