/*
 * Runs WebPreviewLoader, ArticleProcessor and WebPreviewScreen against pages served by a JDK
 * HttpServer on a free loopback port. setUp registers every page, starts the server and builds a
 * Koin graph with its own CoroutineScope. The shared hits counter records every request, so tests
 * can assert how many fetches reached the network. Previews the loader fetches are stored in
 * WebPreviewDataSource, and later loads are answered from there. tearDown cancels the scope, stops
 * Koin and then stops the server.
 */
package app.linkpreview

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.modules.dataModule
import app.modules.plannerModule
import app.modules.shellModule
import app.readable.ArticleProcessor
import app.readable.TextStyle
import app.readable.Token
import app.sync2.WebPreviewLoader
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import app.di2.createModule
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import app.cancelAndAwait
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.imageloading.LocalScreenStack
import app.imageloading.ScreenStack
import app.preview.WebPreviewScreen
import app.resources.strings.Res
import app.resources.strings.web_page_load_failed
import app.webpreview.WebPreviewDataSource
import org.jetbrains.compose.resources.getString
import org.junit.Rule
import org.robolectric.Robolectric

/** Link previews and the web page reader, against pages served from 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Counts requests across all paths. Every handler that page registers increments it.
     */
    private val hits = AtomicInteger()
    /**
     * Port 0 lets the system pick a free port. base reads the real port from the bound address, so
     * it is valid as soon as the server is created.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val base get() = "http://127.0.0.1:${server.address.port}"

    /**
     * Each path answers with a fixed body, content type and status. The content length comes from
     * the encoded bytes, so a body in a single-byte charset still gets the right length.
     */
    private fun page(path: String, body: ByteArray, type: String = "text/html", status: Int = 200) = server.createContext(path) {
        hits.incrementAndGet()
        it.responseHeaders.add("Content-Type", type)
        it.sendResponseHeaders(status, body.size.toLong())
        it.responseBody.use { out -> out.write(body) }
    }

    @Before
    fun setUp() {
        // The og:title and og:image tags must win over the plain title tag. The escaped ampersand
        // must come out decoded, as the first test expects.
        page("/og", """<html><head><meta property="og:title" content="Tom &amp; Jerry">
            <meta property="og:image" content="$base/i.png"><title>Other</title></head><body>x</body></html>""".toByteArray())
        page("/plain", "<html><head><title>Plain page</title></head><body>x</body></html>".toByteArray())
        val para = "<p>Un café au lait, <b>bien chaud</b>, est servi chaque matin au marché de la ville. " +
            "Les habitants s'y retrouvent pour parler du temps, des récoltes et des nouvelles du pays.</p>"
        // Encoded in ISO-8859-1 and served as octet-stream, so the meta tag is the only charset
        // hint. The accented words in the paragraph show whether the page was decoded with it.
        page("/article", ("<html><head><meta charset=\"ISO-8859-1\"><title>Reader page</title></head><body>" +
            "<article><h1>Reader page</h1>${para.repeat(6)}</article></body></html>").toByteArray(Charsets.ISO_8859_1),
            "application/octet-stream")
        // an error page that reads like an article and carries a preview title
        page("/missing", ("<html><head><meta property=\"og:title\" content=\"404 Not Found\"><title>404 Not Found</title></head>" +
            "<body><article><h1>404 Not Found</h1>${para.repeat(6)}</article></body></html>").toByteArray(), status = 404)
        server.start()
        val context: Context = ApplicationProvider.getApplicationContext()
        startKoin {
            // The graph gets its own SupervisorJob scope, which tearDown fetches back from Koin to
            // cancel.
            modules(module { single<CoroutineScope> { CoroutineScope(SupervisorJob()) } },
                createModule(context), shellModule, dataModule, plannerModule)
        }
    }

    @After
    fun tearDown() {
        get<CoroutineScope>(CoroutineScope::class.java).cancelAndAwait()
        stopKoin()
        server.stop(0)
    }

    @Test
    fun previewsOfTheLinksInATextAreFetchedOnceThenCached() = runBlocking {
        val loader = get<WebPreviewLoader>(WebPreviewLoader::class.java)
        val text = "see $base/og and $base/plain, again $base/og"
        // /plain has no og:image, so its image is null and its title comes from the title tag. /og
        // appears twice in the text but only once in the result.
        val expected = listOf(WebPreview("$base/og", "Tom & Jerry", "$base/i.png"), WebPreview("$base/plain", "Plain page", null))
        assertEquals(expected, loader.loadPreviews(text))
        // Two hits means each distinct link was fetched once.
        assertEquals(2, hits.get())
        assertEquals(expected, loader.loadPreviews(text))
        // The repeat call makes no request, so both previews came from storage.
        assertEquals(2, hits.get())
    }

    @Test
    fun theReaderShowsThePageAsAnArticleInItsDeclaredCharset() = runBlocking {
        val article = get<ArticleProcessor>(ArticleProcessor::class.java).loadArticle("$base/article")!!
        assertEquals("Reader page", article.title)
        val texts = article.text.filterIsInstance<Token.Text>()
        assertTrue(texts.joinToString("") { it.text }.contains("Un café au lait"))
        // The b tag in the paragraph must come through as a Bold style on some text token.
        assertTrue(texts.any { t -> t.styles.any { it is TextStyle.Bold } })
    }

    @Test
    fun aLinkToAPageThatAnswers404GivesNoPreviewUntilThePageIsThere() = runBlocking {
        val loader = get<WebPreviewLoader>(WebPreviewLoader::class.java)
        // The 404 answer gives no preview, even though the page carries an og:title.
        assertEquals(emptyList<WebPreview>(), loader.loadPreviews("see $base/missing"))
        val stored = get<WebPreviewDataSource>(WebPreviewDataSource::class.java).findPreview("$base/missing")
        // A record is still stored for the failed link. The test pins its title and image.
        assertEquals("" to null, stored?.let { it.title to it.image })
        // the page is put up: the next load fetches it again
        server.removeContext("/missing")
        page("/missing", "<html><head><title>Found</title></head></html>".toByteArray())
        // The stored record of the failure does not count as a cached preview, so this load
        // fetches the page again and gets the new title.
        assertEquals(listOf(WebPreview("$base/missing", "Found", null)), loader.loadPreviews("see $base/missing"))
    }

    @Test
    fun theReaderOnA404PageShowsTheLoadFailedText() {
        // The text is resolved from the resources before composing, so the wait below looks for
        // the same string the screen shows.
        val failed = runBlocking { getString(Res.string.web_page_load_failed) }
        val stack = ScreenStack()
        // The screen is given only a preview for the failing page, so it must fetch the page
        // itself and fail.
        stack.push(WebPreviewScreen(WebPreview("$base/missing", "404 Not Found", null)))
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            CompositionLocalProvider(LocalScreenStack provides stack) { stack.currentScreen?.Content() }
        }
        // Waits up to 20 s for the screen's fetch to fail and the failure text to appear.
        compose.waitUntil(20_000) { compose.onAllNodesWithText(failed).fetchSemanticsNodes().isNotEmpty() }
        // Exactly one request shows that the screen fetched the page once.
        assertEquals(1, hits.get())
    }
}
