package app.linkpreview

import java.util.concurrent.CancellationException
import x5.b
import y5.c

class LinkPreviewFetcher(
    private val httpClient: o5.a_2,
) {
    /**
     * Any failure except cancellation yields null instead of an exception.
     */
    suspend fun loadPreview(url: String): WebPreview? = try {
        fetchPreview(url)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        null
    }

    private suspend fun fetchPreview(url: String): WebPreview? {
        val request = x5.d_2()
        request.b(url)
        request.n(
            B5.t_2.b.a(),
        )
        val call = y5.g_2(
            request,
            httpClient,
        )
        val content = call.c().c()
        var title: String? = null
        var image: String? = null
        L4.c_2(
            object : L4.a_2 {
                override fun e(
                    name: String,
                    attributes: Map<String, String>,
                    isEmpty: Boolean,
                ) {
                    // The checks use substring matching, so a property containing "title" also
                    // matches "og:title". A tag whose content is missing leaves title null, so
                    // later tags can still set it.
                    if (title == null) {
                        if (name == "meta" && attributes.get("property")?.contains("og:title") == true) {
                            title = attributes.get("content")
                        }
                        if (name == "meta" && attributes.get("property")?.contains("title") == true) {
                            title = attributes.get("content")
                        }
                    }
                    // Within one tag, later checks overwrite earlier ones. Across tags, the first
                    // tag that supplies content wins.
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
            },
            L4.b_2(false, true),
        ).apply {
            A(content)
            s()
        }
        // If no meta title is found, the <title> text is used. An empty title gives no preview,
        // even when an image was found.
        return (title ?: extractTitle(content))
            ?.takeIf { it.isNotEmpty() }
            ?.let { rawTitle -> WebPreview(
                url = url,
                title = I4.c_2.a(rawTitle),
                image = image,
            ) }
    }

    private fun extractTitle(html: String): String? {
        var title: String? = null
        L4.c_2(
            object : L4.a_2 {
                private var isInTitle = false

                override fun e(
                    name: String,
                    attributes: Map<String, String>,
                    isEmpty: Boolean,
                ) {
                    // isInTitle is never reset, so the first text reported after a title tag opens
                    // is taken.
                    if (name == "title") {
                        isInTitle = true
                    }
                }

                override fun i(text: String) {
                    if (isInTitle) {
                        if (title == null) {
                            title = text
                        }
                    }
                }
            },
        ).apply {
            A(html)
            s()
        }
        return title
    }
}
