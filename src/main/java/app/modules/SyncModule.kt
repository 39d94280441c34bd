/*
 * Sync wiring: the two sync managers, the permission monitor and ToastSettings are singles, while
 * UpdatedAtStamper and EntryNotificationManager are factories built anew on each request.
 */
package app.modules

import app.sync.EntrySyncManager
import app.sync2.UpdatedAtStamper
import app.sync2.EntryNotificationManager
import app.sync2.NotificationPermissionMonitor
import app.sync2.PermissionMonitor
import app.sync2.SyncManager
import app.sync2.ToastSettings
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Sync with the remote store, reminders and the notification permission. The reminder scheduler,
 * the notifier and the day-change observer come from the platform module (createModule).
 */
val syncModule = module {
    single { EntrySyncManager(get(), get(), get(), get()) }
    singleOf(::SyncManager)
    factoryOf(::UpdatedAtStamper)
    factoryOf(::EntryNotificationManager)
    // bind also registers this single under PermissionMonitor, so a request for either type yields
    // the same monitor.
    singleOf(::NotificationPermissionMonitor) { bind<PermissionMonitor>() }
    singleOf(::ToastSettings)
}
