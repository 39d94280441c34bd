/*
 * Downloads a page with a GET request through the injected Ktor client and turns its HTML into a
 * WebPreview holding the URL, a title and an optional image. loadPreview is the entry point and
 * turns every failure except cancellation into null. fetchPreview scans the meta tags for a title
 * and an image. Only when no meta title is found does extractTitle parse the same HTML again to
 * read the document title.
 */
package app.linkpreview

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import java.util.concurrent.CancellationException
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

class LinkPreviewFetcher(
    private val httpClient: HttpClient,
) {
    /**
     * Cancellation is rethrown so that coroutine cancellation still propagates; any other error,
     * such as a network or parse failure, yields null.
     */
    suspend fun loadPreview(url: String): WebPreview? = try {
        fetchPreview(url)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

    private suspend fun fetchPreview(url: String): WebPreview? {
        val request = HttpRequestBuilder()
        request.url(url)
        request.method = HttpMethod.Get
        val call = HttpStatement(
            request,
            httpClient,
        )
        val content = call.execute().bodyAsText()
        var title: String? = null
        var image: String? = null
        Jsoup.parse(content).allElements.forEach { tag ->
                    val name = tag.tagName()
                    val attributes = tag.attributes().associate { it.key to it.value }
                    // Tags are checked only while title is still null, so the first meta tag whose
                    // property contains "title" and has a content attribute wins. A match without
                    // content leaves title null, so later tags can still set it.
                    if (title == null) {
                        if (name == "meta" && attributes.get("property")?.contains("og:title") == true) {
                            title = attributes.get("content")
                        }
                        if (name == "meta" && attributes.get("property")?.contains("title") == true) {
                            title = attributes.get("content")
                        }
                    }
                    // The image uses the same first-match rule, matching an itemprop or property
                    // that contains "image".
                    if (image == null) {
                        if (name == "meta" && attributes.get("itemprop")?.contains("image") == true) {
                            image = attributes.get("content")
                        }
                        if (name == "meta" && attributes.get("property")?.contains("image") == true) {
                            image = attributes.get("content")
                        }
                        if (name == "meta" && attributes.get("property")?.contains("og:image") == true) {
                            image = attributes.get("content")
                        }
                    }
        }
        // An empty title, such as content="", gives no preview at all, while a missing image is
        // allowed.
        return (title ?: extractTitle(content))
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawTitle -> WebPreview(
                url = url,
                title = rawTitle,
                image = image,
            ) }
    }

    private fun extractTitle(html: String): String? {
        var title: String? = null
        var isInTitle = false
        // The walk is depth-first and isInTitle is never reset, so the result is the first text
        // node reached after the first title element is entered.
        Jsoup.parse(html).traverse { node, _ ->
                    if (node is Element && node.tagName() == "title") {
                        isInTitle = true
                    }
                    if (node is TextNode && isInTitle) {
                        if (title == null) {
                            title = node.wholeText
                        }
                    }
        }
        return title
    }
}
