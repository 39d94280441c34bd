package app.modules

import app.editor.EntryEditorViewModel
import app.entries.EntryListViewModel
import app.linkpreview.LinkPreviewFetcher
import app.readable.ArticleProcessor
import app.readable.HtmlSpanParser
import app.readable.ReadableArticleProcessor
import app.readable.ReadableHtmlLoader
import app.sync2.EntryLoader
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The planner tab and the entry editor: the HTTP client, link previews (fetched, parsed and
 * cached through dataModule's WebPreviewDataSource) and the web page reader.
 */
val plannerModule = module {
    single { HttpClient(OkHttp) } onClose { it?.close() }
    single { LinkPreviewFetcher(get()) }
    single { EntryLoader(get(), get()) }

    // Factories, as AppModule declares them: every reader gets its own loader and parser.
    factoryOf(::HtmlSpanParser)
    factoryOf(::ReadableHtmlLoader)
    factory<ArticleProcessor> { ReadableArticleProcessor(get(), get()) }

    // One model per screen (rememberScreenModel keeps it while the screen lives).
    factory { EntryListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { EntryEditorViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
