/*
 * Resolves link previews for text. URLs are pulled from the content and each is looked up in the
 * preview cache. A URL that is absent or a cached miss is fetched, and every fetch result is
 * written back to the cache.
 */
package app.sync2

import app.database.DbWebPreview
import app.linkpreview.LinkPreviewFetcher
import app.linkpreview.extractUrls
import app.linkpreview.WebPreview
import app.webpreview.WebPreviewDataSource
import app.webpreview.isCachedMiss

class WebPreviewLoader(
    private val fetcher: LinkPreviewFetcher,
    private val dataSource: WebPreviewDataSource,
) {

    suspend fun loadPreviews(content: String): List<WebPreview> {
        if (content.isBlank()) return emptyList()
        // Each distinct URL is looked up only once; URLs whose fetch returns null are left out of
        // the result.
        return content.extractUrls().distinct().toList().mapNotNull { url ->
            loadPreview(url)
        }
    }

    /**
     * A fetched preview with an empty title and no image is stored exactly like a miss, so
     * isCachedMiss makes the next call fetch it again.
     */
    suspend fun loadPreview(url: String): WebPreview? {
        val cached = dataSource.findPreview(url)

        // A cached miss is fetched again, and the new result replaces it
        if (cached != null && !cached.isCachedMiss()) {
            return cached.toWebPreview()
        }

        val freshPreview = fetcher.loadPreview(url)

        // A null fetch result is still stored, with an empty title and no image, so the URL gets a
        // cache entry either way.
        val title = freshPreview?.title.orEmpty()
        val image = freshPreview?.image
        dataSource.savePreview(url, title, image)

        // Returns the fresh result, null on a miss, rather than the row just saved.
        return freshPreview
    }

    private fun DbWebPreview.toWebPreview() = WebPreview(
        url = url,
        title = title,
        image = image,
    )
}

/** The cached or fetched preview of [url]; an entry without a link has none. */
suspend fun loadPreview(loader: WebPreviewLoader, url: String?): WebPreview? = url?.let { loader.loadPreview(it) }
