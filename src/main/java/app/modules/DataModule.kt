/*
 * Builds the local data stack in layers: one SQLite driver, the Database over it, the DAOs bound
 * to their store interfaces, and the repositories that take those stores. Koin creates each single
 * on its first request, not in declaration order, and resolves every get() by the parameter's
 * type. The layers may therefore be listed in any order, as long as each requested type has
 * exactly one definition.
 */
package app.modules

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.connectivity.NetworkClock
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.Database
import app.db.DatabaseManager
import app.db.GroupEntryStore
import app.db.EntryStore
import app.db.EntryNotificationStore
import app.db.GroupStore
import app.db.DeleteLogStore
import app.db.dao.EntryDao
import app.db.dao.GroupEntryDao
import app.db.dao.GroupDao
import app.db.dao.EntryNotificationDao
import app.db.dao.DeleteLogDao
import app.db.dao.WebPreviewDao
import app.sync2.EntryGroupManager
import app.sync2.EntryNotificationRepository
import app.sync2.EntryGroupRepository
import app.sync2.GroupEntryRepository
import app.sync2.JournalEntryRepository
import app.sync3.TombstoneRepository
import app.webpreview.WebPreviewDataSource
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module
import org.koin.dsl.onClose

/** File name of the app's SQLite database. */
const val DATABASE_NAME = "dailyplanner.db"

/**
 * The local data layer: the SQLite driver, the database, its stores and the repositories.
 */
val dataModule = module {
    // Closed when the graph stops, so that a new graph opens the same file afresh.
    single<SqlDriver> { AndroidSqliteDriver(Database.schema, get<Context>(), DATABASE_NAME) } onClose { it?.close() }
    // Database.newDatabase takes the single SqlDriver above, so the database and the driver that
    // onClose shuts share one lifetime.
    single<Database> { Database.newDatabase(get()) }
    single { DatabaseManager(get()) }

    // Each DAO is registered only under its interface, so callers ask for EntryStore and the like,
    // and a request for EntryDao itself finds no definition.
    single<EntryStore> { EntryDao(get()) }
    single<GroupEntryStore> { GroupEntryDao(get()) }
    single<GroupStore> { GroupDao(get()) }
    single<EntryNotificationStore> { EntryNotificationDao(get()) }
    single<DeleteLogStore> { DeleteLogDao(get()) }
    single<WebPreviewDataSource> { WebPreviewDao(get()) }

    single { NetworkClock() }
    // Singles, so that every caller sees the change events of one instance.
    single { JournalEntryRepository(get(), get(), get<CoroutineScope>()) }
    single { EntryGroupRepository(get(), get(), get<CoroutineScope>()) }
    single { GroupEntryRepository(get(), get(), get<CoroutineScope>()) }
    single { EntryNotificationRepository(get()) }
    single { TombstoneRepository(get(), get()) }
    // Unlike the repositories above, this is a factory, so every request builds a new manager.
    factory { EntryGroupManager(get(), get(), get()) }
}
