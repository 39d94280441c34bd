/*
 * Shows a link preview's page as an article. The screen asks the ArticleProcessor for the article
 * once per url and shows a spinner until that call returns, then either a failure message or a
 * lazy list of tokens. ArticleToken draws each token by its type, and annotated moves a text
 * token's page-wide style ranges onto the token's own string. The file-wide opt-in covers
 * TopAppBar, which Material 3 marks as experimental.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.preview

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.flows.openUrl
import app.imageloading.LocalScreenStack
import app.images.LocalImageLoader
import app.linkpreview.WebPreview
import app.readable.ArticleProcessor
import app.readable.BlockStyle
import app.readable.ReadableArticle
import app.readable.TextStyle
import app.readable.Token
import app.resources.strings.Res
import app.resources.strings.web_page_load_failed
import cafe.adriel.voyager.core.screen.Screen
import coil3.compose.rememberAsyncImagePainter
import org.jetbrains.compose.resources.stringResource
import org.koin.java.KoinJavaComponent

/**
 * The web page reader: the page of a link preview shown as a readable article. The top bar goes
 * back or opens the page in the browser; a page without an article says so.
 */
class WebPreviewScreen(private val preview: WebPreview) : Screen {

    @Composable
    override fun Content() {
        val stack = LocalScreenStack.current
        // remember keeps one processor per composition of this screen; KoinJavaComponent.get
        // throws if the graph has no ArticleProcessor.
        val processor = remember { KoinJavaComponent.get<ArticleProcessor>(ArticleProcessor::class.java) }
        // loaded tells "still loading" apart from "loaded but no article", since article is null
        // in both states.
        var loaded by remember { mutableStateOf(false) }
        var article by remember { mutableStateOf<ReadableArticle?>(null) }
        // Keyed on the url, so the load runs once per composition of the screen and is cancelled
        // if the screen leaves composition before it returns. Because preview is a constructor
        // value, the key never changes while the screen lives.
        LaunchedEffect(preview.url) {
            article = processor.loadArticle(preview.url)
            // loaded turns true even when loadArticle returns null, and that is the case that
            // leads to the failure text.
            loaded = true
        }
        Column(Modifier.fillMaxSize()) {
            // The title shows the article's title when there is one and otherwise the preview's,
            // both during loading and after a failed load.
            TopAppBar(
                title = { Text(article?.title ?: preview.title, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                navigationIcon = {
                    IconButton(onClick = { stack.pop() }) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                },
                actions = {
                    IconButton(onClick = { openUrl(preview.url) }) { Icon(Icons.Filled.Share, contentDescription = null) }
                },
            )
            // A local copy is needed because the delegated article property cannot be smart-cast
            // to non-null in the branches below.
            val shown = article
            when {
                // Branch order matters: loading is checked first, so the null article of a pending
                // load never shows the failure text.
                !loaded -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                shown == null -> Text(stringResource(Res.string.web_page_load_failed), Modifier.padding(16.dp))
                else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
                    // Each token is its own list item, so a long article composes only the items
                    // on screen.
                    items(shown.text) { token -> ArticleToken(token) }
                }
            }
        }
    }
}

/**
 * The when over the sealed Token and the inner one over the BlockStyle enum are exhaustive, so a
 * new token type or block style must be handled here before the code compiles.
 */
@Composable
private fun ArticleToken(token: Token) {
    when (token) {
        is Token.Image -> Image(
            rememberAsyncImagePainter(token.url, imageLoader = LocalImageLoader.current),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            contentScale = ContentScale.FillWidth,
        )
        is Token.Text -> if (token.text.isNotBlank()) {
            // A blank run draws nothing, although its list item still exists.
            val text = annotated(token)
            when (token.style) {
                // The plus operator keeps the spans of text in place after the two-character
                // prefix.
                BlockStyle.Bullet -> Text(AnnotatedString("• ") + text)
                BlockStyle.Quote -> Text(text, Modifier.padding(start = 16.dp), fontStyle = FontStyle.Italic)
                BlockStyle.Plain -> Text(text)
            }
        }
    }
}

/** The token's text with its inline styles, whose page offsets are moved to the token's start. */
private fun annotated(token: Token.Text): AnnotatedString = buildAnnotatedString {
    // For example, a token with from = 100 and 20 characters and a Bold style from 105 to 110 gets
    // a span from 5 to 10. A style that starts at 90 is clamped to start at 0, and one that ends
    // past 120 is cut off at 20.
    append(token.text)
    for (style in token.styles) {
        val start = (style.from - token.from).coerceIn(0, token.text.length)
        // Coercing the end to at least start means a range that ends before it starts becomes an
        // empty span instead of failing.
        val end = (style.to - token.from).coerceIn(start, token.text.length)
        // Exhaustive over the sealed TextStyle, so a new style type must get a span here.
        val span = when (style) {
            is TextStyle.Link -> SpanStyle(textDecoration = TextDecoration.Underline)
            is TextStyle.Bold -> SpanStyle(fontWeight = FontWeight.Bold)
            is TextStyle.Italic -> SpanStyle(fontStyle = FontStyle.Italic)
            is TextStyle.BoldItalic -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
            is TextStyle.Underline -> SpanStyle(textDecoration = TextDecoration.Underline)
            is TextStyle.Color -> SpanStyle(color = style.color)
            is TextStyle.RelativeSize -> SpanStyle(fontSize = style.size.em)
        }
        // addStyle treats end as exclusive, so a range with start equal to end styles nothing.
        addStyle(span, start, end)
        // A link gets both the underline and a "url" string annotation over the same range, which
        // carries its address for anything that reads the string's annotations.
        if (style is TextStyle.Link) addStringAnnotation("url", style.url, start, end)
    }
}
