/*
 * Wires the network side of the planner. One shared Ktor client feeds LinkPreviewFetcher,
 * WebPreviewLoader is built from two graph values, and the two screen models are factories whose
 * constructors are filled by type.
 */
package app.modules

import app.editor.EntryEditorViewModel
import app.entries.EntryListViewModel
import app.linkpreview.LinkPreviewFetcher
import app.sync2.WebPreviewLoader
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The planner tab and the entry editor: the HTTP client, link previews (fetched, parsed and
 * cached through dataModule's WebPreviewDataSource) and the web page reader (its
 * loader, parser and processor are in AppModule).
 */
val plannerModule = module {
    // A status that is not a success fails the call, so that the fetchers' failure paths run.
    single { HttpClient(OkHttp) { expectSuccess = true } } onClose { it?.close() }
    single { LinkPreviewFetcher(get()) }
    single { WebPreviewLoader(get(), get()) }

    // One model per screen (rememberScreenModel keeps it while the screen lives).
    factory { EntryListViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The seven get() calls fill the constructor in order, and each is resolved by its parameter's
    // type.
    factory { EntryEditorViewModel(get(), get(), get(), get(), get(), get(), get()) }
}
