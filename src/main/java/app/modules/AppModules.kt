/*
 * Declares the Koin module for app-wide singletons and lists every module the app graph loads.
 */
package app.modules

import app.prefs.AppSettings
import app.prefs.createSettings
import app.repository.KeyEventDispatcher
import kotlinx.serialization.json.Json
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's shared pieces: JSON, stored settings and the hardware key dispatcher. */
val shellModule = module {
    // Keys in the input that have no matching property are skipped instead of failing decoding.
    single<Json> { Json { ignoreUnknownKeys = true } }
    single { createSettings() }
    single { AppSettings(get()) }
    single { KeyEventDispatcher() }
}

/** Every module of the app graph; the Application adds the platform module (createModule). */
fun appModules(): List<Module> = listOf(shellModule, dataModule, authModule, syncModule, plannerModule, groupsModule, settingsModule)
