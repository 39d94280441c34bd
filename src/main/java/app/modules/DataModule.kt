package app.modules

import android.content.Context
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.Database
import app.db.DatabaseManager
import app.db.EntryRepository
import app.db.EntryStore
import app.db.ExtendedStore
import app.db.GroupRepository
import app.db.LongStore
import app.db.dao.EntryDao
import app.db.dao.GroupStore
import app.db.dao.RecordDao
import app.db.dao.SessionDao
import app.db.dao.WebPreviewDao
import app.webpreview.WebPreviewDataSource
import org.koin.dsl.module

/** File name of the app's SQLite database. */
const val DATABASE_NAME = "dailyplanner.db"

/**
 * The local data layer: the SQLite driver, the database, its stores and the repositories.
 */
val dataModule = module {
    single<SqlDriver> { AndroidSqliteDriver(Database.schema, get<Context>(), DATABASE_NAME) }
    single<Database> { Database.newDatabase(get()) }
    single { DatabaseManager(get()) }

    single<EntryStore> { EntryDao(get()) }
    single<EntryRepository> { app.db.dao.EntryStore(get()) }
    single<GroupRepository> { GroupStore(get()) }
    single<ExtendedStore> { RecordDao(get()) }
    single<LongStore> { SessionDao(get()) }
    single<WebPreviewDataSource> { WebPreviewDao(get()) }
}
