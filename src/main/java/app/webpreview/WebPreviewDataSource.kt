/*
 * Cache of link previews by url; a row with an empty title and no image marks a failed fetch for
 * the loader to retry.
 */
package app.webpreview

import app.database.DbWebPreview

/**
 * The store of link previews (table DbWebPreview), keyed by url.
 */
interface WebPreviewDataSource {
    suspend fun findPreview(url: String): DbWebPreview?

    /** Inserts the preview of url or replaces it. */
    suspend fun savePreview(url: String, title: String, image: String?)
}

/**
 * A cached miss: the fetch found no preview, and the row was stored with an empty title and no
 * image. The next load fetches it again.
 */
fun DbWebPreview.isCachedMiss(): Boolean = title.isEmpty() && image == null
