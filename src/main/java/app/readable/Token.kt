/*
 * Describes an article as a flat list of tokens that keep their positions in the page's character
 * sequence, plus inline style ranges over those positions. WebPreviewScreen draws the tokens and
 * moves the style ranges into each token's own text. The import alias keeps Compose's Color apart
 * from TextStyle.Color.
 */
package app.readable

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * A piece of a readable article: a run of text covering the characters [Text.from]..[Text.to] of
 * the page's text with its inline styles, or an image standing for the character at its index.
 */
sealed interface Token {
    fun covers(position: Int): Boolean

    data class Text(
        val text: String,
        val style: BlockStyle = BlockStyle.Plain,
        val from: Int = 0,
        val to: Int = from + text.length - 1,
        val styles: List<TextStyle> = emptyList(),
    ) : Token {
        /**
         * The range is inclusive at both ends: text "abc" from 10 gets to = 12 and covers 10, 11
         * and 12, while empty text gets to = from - 1 and covers nothing.
         */
        override fun covers(position: Int): Boolean = position in from..to

        fun withStyles(styles: List<TextStyle>): Text = copy(styles = this.styles + styles)
    }

    data class Image(val url: String, val imageId: Int, val index: Int) : Token {
        /**
         * An image takes exactly one position, its index.
         */
        override fun covers(position: Int): Boolean = position == index
    }
}

/** How a whole run of text is laid out. */
enum class BlockStyle { Plain, Bullet, Quote }

/** An inline style over the page's characters [from] until [to]. */
sealed interface TextStyle {
    /**
     * WebPreviewScreen subtracts the token's start from both ends of a style and uses to as an
     * exclusive end.
     */
    val from: Int
    val to: Int

    data class Link(val url: String, override val from: Int, override val to: Int) : TextStyle
    data class Bold(override val from: Int, override val to: Int) : TextStyle
    data class Italic(override val from: Int, override val to: Int) : TextStyle
    data class BoldItalic(override val from: Int, override val to: Int) : TextStyle
    data class Underline(override val from: Int, override val to: Int) : TextStyle
    data class Color(val color: ComposeColor, override val from: Int, override val to: Int) : TextStyle
    data class RelativeSize(val size: Float, override val from: Int, override val to: Int) : TextStyle
}

/** A page made readable: its title and its text as tokens. */
data class ReadableArticle(val title: String?, val text: List<Token>)

/** Turns a web page into a readable article. */
interface ArticleProcessor {
    fun isEnabled(): Boolean

    /** The article at [url], or null when the page cannot be loaded or has no article. */
    suspend fun loadArticle(url: String): ReadableArticle?
}
