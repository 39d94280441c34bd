/*
 * Converts an HTML string into a flat list of tokens. parseHtml runs HtmlCompat on the IO
 * dispatcher, and convertSpans then starts from a single Text token holding the whole plain text
 * and walks every span in the order getSpans returns them. Image, bullet and quote spans split the
 * Text token covering their start into before, inside and after pieces through splitTextToken.
 * Link, bold, italic, underline, color and size spans are appended to the styles of the covering
 * Text token through insertStyle. The list is changed in place, so each span looks up whatever
 * token covers its start after all earlier splits, and errors during a split or insert are logged
 * rather than thrown.
 */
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
     * Inserts a link image using the given [url] into [tokens] as [Token.Image] token.
     */
    private fun insertImage(
        tokens: MutableList<Token>,
        index: Int,
        url: String,
        imageId: Int,
    ) {
        // The image is treated as the single character at [index], which is swapped for the image
        // token. The text on either side stays as separate text tokens.
        splitTextToken(tokens, index, index + 1) { _, _ ->
            Token.Image(
                url,
                imageId,
                index
            )
        }
    }

    /**
     * Adds the given [style] to the styles of the [Token.Text] token in [tokens] that covers
     * the start position of [style].
     */
    private fun insertStyle(
        tokens: MutableList<Token>,
        style: TextStyle,
    ) {
        val index = tokens.indexOfFirst { it.covers(style.from) }
        // indexOfFirst gives -1 when no token covers the position, so getOrNull yields null and
        // the type check below returns without change.
        val textToken = tokens.getOrNull(index)
        if (textToken !is Token.Text) return
        try {
            // The style is stored with its own from/to range on the whole covering token, which is
            // swapped for a copy at the same index so the token order is kept.
            tokens.removeAt(index)

            tokens.add(
                index,
                textToken
                    .copy(styles = textToken.styles + listOf(style))
            )
        } catch (e: Throwable) {
            Logger.d("insertStyle error", e, "WebPageParser")
        }
    }

    private fun applyBulletStyle(
        tokens: MutableList<Token>,
        from: Int,
        to: Int
    ) {
        // The covering token's inline styles are copied onto the block token, so styles already
        // attached to it stay after the split.
        splitTextToken(tokens, from, to) { token, text ->
            Token.Text(text, style = BlockStyle.Bullet, from = from, to = to)
                .withStyles(token.styles)
        }
    }

    private fun applyQuoteStyle(
        tokens: MutableList<Token>,
        from: Int,
        to: Int
    ) {
        splitTextToken(tokens, from, to) { token, text ->
            Token.Text(text, style = BlockStyle.Quote, from = from, to = to)
                .withStyles(token.styles)
        }
    }

    /**
     * Replaces the [Token.Text] token covering [from] with the text before [from], the token
     * built by [block] for the text in [from, to), and the text following it.
     */
    private fun splitTextToken(
        tokens: MutableList<Token>,
        from: Int,
        to: Int,
        block: (token: Token.Text, text: String) -> Token
    ) {

        val index = tokens.indexOfFirst { it.covers(from) }
        val textToken = tokens.getOrNull(index)
        if (textToken !is Token.Text) return

        // For example, a token starting at 10 with text "abcdefgh", split with from 12 and to 15,
        // gives range 3: "ab" (10 to 11), "cde" for block, and "fgh" starting at 15.
        val range = to - from

        try {

            // A range reaching past the token's text makes substring throw, which the catch below
            // logs.
            val preSpan = textToken.text.substring(0, from - textToken.from)

            val preToken = Token.Text(
                preSpan,
                from = textToken.from,
                to = from - 1
            )
                .withStyles(textToken.styles)

            val styledSpan = textToken.text.substring(
                from - textToken.from,
                preSpan.length + range
            )

            val newToken = block(textToken, styledSpan)

            val postSpan = textToken.text.substring(preSpan.length + range)

            val postToken = Token.Text(
                postSpan,
                from = from + range
            )
                .withStyles(textToken.styles)

            // The list is only touched after all three pieces are built, so a thrown substring
            // leaves tokens unchanged.
            tokens.removeAt(index)
            tokens.add(index, preToken)
            tokens.add(index + 1, newToken)
            tokens.add(index + 2, postToken)

        } catch (e: Throwable) {
            Logger.d("splitTextToken error", e, "WebPageParser")
        }

    }

    private suspend fun convertSpans(spanned: Spanned): List<Token> {

        val text = spanned.toString()

        // Asking for Object gets spans of every type in one array, and each is dispatched by type
        // below.
        val spans = spanned.getSpans(0, spanned.length, Object::class.java)

        val tokens = mutableListOf<Token>(
            Token.Text(text)
        )

        // The counter rises only for image spans with a source, so those images get ids 0, 1, 2 in
        // span order.
        var imageId = 0
        spans.forEach {

            val from = spanned.getSpanStart(it)
            val to = spanned.getSpanEnd(it)

            when (it) {
                is ImageSpan -> run {
                    // Image spans without a source are skipped and do not use up an id.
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
                    // A StyleSpan with any other typeface style, such as NORMAL, adds nothing.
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

            // Suspending after each span lets cancellation and other coroutines run while a long
            // document is converted.
            yield()
        }

        return tokens

    }

    suspend fun parseHtml(html: String): List<Token> =
        withContext(Dispatchers.IO) {
            // The flag controls how color values in the HTML become ForegroundColorSpan colors,
            // which convertSpans turns into Color styles.
            val spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
            yield()
            convertSpans(spanned)
        }

}
