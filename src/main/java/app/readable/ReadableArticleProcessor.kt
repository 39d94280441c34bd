/*
 * Turns a URL into a ReadableArticle by loading its readable HTML and passing that HTML to the
 * parser for the text, with both steps running in the context from ioDispatcher(). Any failure
 * other than cancellation is logged at two levels and becomes null.
 */
package app.readable

import app.flows.ioDispatcher
import app.logging.Logger as AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class ReadableArticleProcessor(
    private val htmlLoader: ReadableHtmlLoader,
    private val parser: HtmlSpanParser,
) : ArticleProcessor {

    override fun isEnabled(): Boolean = true

    override suspend fun loadArticle(
        url: String,
    ): ReadableArticle? {
        return runCatching {
            fetchArticle(
                url = url,
            )
        }.onFailure {
            // Cancellation is rethrown so the calling coroutine stops, instead of the cancellation
            // being reported as a missing article.
            if (it is CancellationException) throw it
            AppLogger.e("error", it)
        }.onFailure {
            AppLogger.d(
                msg = "prepare error",
                it, tag = "AndroidWebPageProcessor"
            )
        }
            .getOrNull()
    }


    private suspend fun fetchArticle(
        url: String,
    ): ReadableArticle? {
        // Both loading and HTML parsing run on the context returned by ioDispatcher().
        val page = withContext(ioDispatcher()) {
            htmlLoader.loadReadableHtml(
                url = url,
            )?.run {
                ReadableArticle(
                    title = title,
                    text = parser.parseHtml(html),
                )
            }
        }
        return page
    }
}
