package app.readable

import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.QuoteSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.graphics.Color
import androidx.core.text.HtmlCompat
import app.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class HtmlSpanParser {

    /**
     * Inserts a link image using the given [url] into [markdown] as [Token.Image] token.
     */
    private fun insertImage(
        markdown: MutableList<Token>,
        index: Int,
        url: String,
        imageId: Int,
    ) {
        // The image is treated as the single character at [index], which is swapped for the image
        // token. The text on either side stays as separate text tokens.
        splitTextToken(markdown, index, index + 1) { it, s ->
            Token.Image(
                url,
                imageId,
                index
            )
        }
    }

    /**
     * Adds the given [style] to the styles of the [Token.Text] token in [markdown] that covers
     * the start position of [style].
     */
    private fun insertStyle(
        markdown: MutableList<Token>,
        style: TextStyle,
    ) {
        // Only the token for which covers(style.from) holds receives the style. A style running
        // past that token's end is not added to the tokens after it.
        val index = markdown.indexOfFirst { it.covers(style.from) }
        val markdownText = markdown.getOrNull(index)
        if (markdownText !is Token.Text) return
        try {
            markdown.removeAt(index)

            markdown.add(
                index,
                markdownText
                    .copy(styles = markdownText.styles + listOf(style))
            )
        } catch (e: Throwable) {
            Logger.d("insertStyle error", e, "WebPageParser")
        }
    }

    private fun applyBulletStyle(
        markdown: MutableList<Token>,
        from: Int,
        to: Int
    ) {
        splitTextToken(markdown, from, to) { it, s ->
            Token.Text(s, style = BlockStyle.Bullet, from = from, to = to)
                .withStyles(it.styles)
        }
    }

    private fun applyQuoteStyle(
        markdown: MutableList<Token>,
        from: Int,
        to: Int
    ) {
        splitTextToken(markdown, from, to) { it, s ->
            Token.Text(s, style = BlockStyle.Quote, from = from, to = to)
                .withStyles(it.styles)
        }
    }

    /**
     * Replaces the [Token.Text] token covering [from] with the text before [from], the token
     * built by [block] for the text in [from, to), and the text following it.
     */
    private fun splitTextToken(
        markdown: MutableList<Token>,
        from: Int,
        to: Int,
        block: (it: Token.Text, s: String) -> Token
    ) {

        val index = markdown.indexOfFirst { it.covers(from) }
        val markdownText = markdown.getOrNull(index)
        // Returns without change when no token matches or the match is not a text token.
        if (markdownText !is Token.Text) return

        val range = to - from

        try {

            // Offsets are made local to the token. Example: token "Hello world" with from = 0,
            // split at from = 6, to = 11, gives pre "Hello " (to = 5), styled "world" and post ""
            // from 11. Empty pieces are still inserted.
            val preSpan = markdownText.text.substring(0, from - markdownText.from)

            val preToken = Token.Text(
                preSpan,
                from = markdownText.from,
                to = from - 1
            )
                .withStyles(markdownText.styles)

            val styledSpan = markdownText.text.substring(
                from - markdownText.from,
                preSpan.length + range
            )

            val newToken = block(markdownText, styledSpan)

            val postSpan = markdownText.text.substring(preSpan.length + range)

            val postToken = Token.Text(
                postSpan,
                from = from + range
            )
                .withStyles(markdownText.styles)

            // Every substring is taken before the list is touched. A range past the token's end
            // throws above and leaves the list unchanged.
            markdown.removeAt(index)
            markdown.add(index, preToken)
            markdown.add(index + 1, newToken)
            markdown.add(index + 2, postToken)

        } catch (e: Throwable) {
            Logger.d("splitTextToken error", e, "WebPageParser")
        }

    }

    private suspend fun convertSpans(spanned: Spanned): List<Token> {

        val text = spanned.toString()

        // Object::class.java selects every span type. Spans are applied one at a time in the order
        // returned, each working on the tokens the earlier ones left.
        val spans = spanned.getSpans(0, spanned.length, Object::class.java)

        val tokens = mutableListOf<Token>(
            Token.Text(text)
        )

        // Numbers images from 0 in span order; an image without a source gets no number.
        var imageId = 0
        spans.forEach {

            val from = spanned.getSpanStart(it)
            val to = spanned.getSpanEnd(it)

            when (it) {
                is ImageSpan -> run {
                    val url = it.source ?: return@run
                    insertImage(
                        tokens,
                        from,
                        url,
                        imageId++
                    )
                }

                is URLSpan -> run {
                    val url = it.url ?: return@run
                    insertStyle(
                        tokens,
                        TextStyle.Link(url, from, to)
                    )
                }

                is StyleSpan -> {
                    // Other style values, such as NORMAL, are ignored.
                    when (it.style) {
                        android.graphics.Typeface.BOLD ->
                            insertStyle(tokens, TextStyle.Bold(from, to))
                        android.graphics.Typeface.ITALIC ->
                            insertStyle(tokens, TextStyle.Italic(from, to))
                        android.graphics.Typeface.BOLD_ITALIC ->
                            insertStyle(tokens, TextStyle.BoldItalic(from, to))
                    }
                }

                is UnderlineSpan -> insertStyle(tokens, TextStyle.Underline(from, to))

                is ForegroundColorSpan -> insertStyle(
                    tokens,
                    TextStyle.Color(Color(it.foregroundColor), from, to)
                )

                is RelativeSizeSpan -> insertStyle(
                    tokens,
                    TextStyle.RelativeSize(it.sizeChange, from, to)
                )

                is BulletSpan ->
                    applyBulletStyle(
                        tokens,
                        from,
                        to
                    )

                is QuoteSpan -> applyQuoteStyle(
                    tokens,
                    from,
                    to
                )

                else -> Logger.log("Unknown span type ${it.javaClass.simpleName}", tag = "WebPageParser")
            }

            // Suspends between spans so a cancelled caller stops the loop early.
            yield()
        }

        return tokens

    }

    suspend fun parseHtml(html: String): List<Token> =
        withContext(Dispatchers.IO) {
            // Parsing runs on the IO dispatcher. The option makes named colours resolve to their
            // CSS values.
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
            // Lets cancellation take effect before the spans are converted.
            yield()
            convertSpans(spanned)
        }

}
