/*
 * Downloads a page, decodes it with the charset declared in its markup, copies lazy image sources
 * into src, and runs Readability4J to extract the main content. The bytes are decoded as UTF-8
 * once only to find the charset, then decoded again with that charset. Errors other than
 * cancellation are logged and give null.
 */
package app.readable

import app.logging.Logger as AppLogger
import net.dankito.readability4j.Readability4J
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.toByteArray
import java.nio.charset.Charset
import kotlinx.coroutines.CancellationException
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class ReadableHtmlLoader(
    private val httpClient: HttpClient,
) {

    class HtmlPayload(
        val title: String?,
        val html: String,
    )

    private fun detectCharset(html: String): Charset {
        val document = Jsoup.parse(html)
        return runCatching {
            // Picks the first meta element whose charset attribute is non-empty. Meta tags that
            // give the charset only in a content attribute are not read here.
            val charsetName = document.allElements.asSequence()
                .filter { it.isMetaCharset() }
                .mapNotNull { it.extractCharsetValue() }
                .firstOrNull()
                ?: return@runCatching Charsets.UTF_8

            // Charset.forName throws on an unknown or illegal name, and getOrDefault turns that
            // into UTF-8. For example, "windows-1252" is used as given, while "bogus" falls back
            // to UTF-8.
            Charset.forName(charsetName)
        }.getOrDefault(Charsets.UTF_8)
    }


    private fun Element.isMetaCharset(): Boolean =
        tagName().equals("meta", ignoreCase = true)

    private fun Element.extractCharsetValue(): String? {
        val raw = attr("charset")
        if (raw.isEmpty()) return null
        return raw
    }


    // Moves lazy-loaded image sources from data-src into src.
    private fun lazyImages(
        doc: Document,
    ) {
        val images = doc.allElements
            .asSequence()
            .filter { it.isImageElement() }
        images.forEach { image ->
            val dataSrc = image.attr("data-src")
            // Images without a data-src value keep their existing src unchanged.
            if (!dataSrc.isNullOrEmpty()) {
                image.removeAttr("src")
                image.attr("src", dataSrc)
            }
        }
    }

    private fun Element.isImageElement(): Boolean =
        `is`("img")

    private suspend fun downloadHtml(
        url: String,
    ): ByteArray {
        // The whole response body is read into a byte array before any decoding starts.
        return httpClient.prepareGet {
            url(url)
        }.execute()
            .bodyAsChannel()
            .toByteArray()
    }

    suspend fun loadReadableHtml(
        url: String,
    ): HtmlPayload? {
        return runCatching {
            val byteArray = downloadHtml(
                url = url,
            )
            val pageContent = String(byteArray, Charsets.UTF_8)
            val charset = detectCharset(pageContent)
            // When detection fell back to UTF-8, this decode simply repeats the first one.
            val htmlContent = String(byteArray, charset)
            val fullHtml = Jsoup.parse(htmlContent).also {
                lazyImages(it)
            }
            // The document passed to the extractor already has its lazy image sources copied into
            // src.
            val article = Readability4J(
                url,
                fullHtml,
            ).parse()
            // When the extractor finds no content the result is null; otherwise the payload's
            // html is that content.
            article.content?.let { content ->
                HtmlPayload(
                    title = article.title,
                    html = content,
                )
            }
        }.onFailure {
            // Cancellation is rethrown so it stops the caller rather than turning into a null
            // payload.
            if (it is CancellationException) throw it
            AppLogger.e("error", it)
        }.onFailure {
            AppLogger.d(
                msg = "loadReadableHtml error",
                it, tag = "ReadableArticleHelper"
            )
        }.getOrNull()
    }
}
