/*
 * Starts the app at launch. start builds and registers the Koin graph, installs a Napier logger,
 * and then launches startup jobs on a shared background scope. The order matters because the later
 * steps resolve their dependencies through KoinJavaComponent.get, which needs the graph to be
 * started already.
 */
package app.imageloading

import app.connectivity.NetworkClock
import app.firebase.FirebaseHolder
import app.flows.ioDispatcher
import app.modules.appModules
import app.prefs.AppSettings
import app.sync2.EntryGroupManager
import app.sync2.SyncManager
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Starts dependency injection, logging and the background startup work.
 */
object KoinBootstrap {

    private fun buildKoinApp(platformModule: Module): KoinApplication {
        // Appends the platform module and a singleton SupervisorJob scope on ioDispatcher(); with
        // a supervisor, one failing startup job does not cancel its siblings.
        val appModules = appModules() + listOf(
            platformModule,
            module {
                // application-wide scope for fire-and-forget work
                single<CoroutineScope> { CoroutineScope(SupervisorJob() + ioDispatcher()) }
            }
        )
        // startKoin registers the graph globally, so start must run once per process.
        return startKoin {
            modules(appModules)
        }
    }

    private fun setupLogging(prodAntilog: () -> Antilog?) {
        // Debug builds always log through DebugAntilog; release builds log only if prodAntilog
        // returns one, and the default returns null, so no base logger is set.
        if (isDebug()) {
            Napier.base(DebugAntilog())
        } else {
            val antilog = prodAntilog()
            if (antilog != null) {
                Napier.base(antilog)
            }
        }
    }

    private fun launchStartupTasks() {
        val settings = KoinJavaComponent.get<AppSettings>(AppSettings::class.java)
        // touch the flow so its value is loaded at startup
        settings.openAppOnGroups.stateFlow().value

        val scope = KoinJavaComponent.get<CoroutineScope>(CoroutineScope::class.java)
        // The four jobs run independently and are not awaited, so a slow Firebase init does not
        // hold up sync, group loading or the clock call.
        scope.launch {
            val firebaseHolder = KoinJavaComponent.get<FirebaseHolder>(FirebaseHolder::class.java)
            val json = KoinJavaComponent.get<Json>(Json::class.java)
            firebaseHolder.initialize(json)
        }
        scope.launch {
            KoinJavaComponent.get<SyncManager>(SyncManager::class.java).syncOnChanges()
        }
        scope.launch {
            KoinJavaComponent.get<EntryGroupManager>(EntryGroupManager::class.java).loadGroups()
        }
        scope.launch {
            // Called only for its side effects; the returned time is dropped.
            KoinJavaComponent.get<NetworkClock>(NetworkClock::class.java).currentTime()
        }
    }

    fun start(
        platformModule: Module,
        onDiCreated: (KoinApplication) -> Unit = {},
        prodAntilog: () -> Antilog? = { null }
    ) {
        // onDiCreated receives the started application before logging is set up or any startup job
        // runs.
        onDiCreated(buildKoinApp(platformModule))
        setupLogging(prodAntilog)
        launchStartupTasks()
    }
}
