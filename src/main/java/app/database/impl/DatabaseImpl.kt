/*
 * Provides the database for app.database. The two extensions on Database::class give callers the
 * schema and a new DatabaseImpl over a driver. DatabaseImpl builds each query group once over the
 * same driver, so the groups share its listeners, and a transaction begun on one group also covers
 * statements run through the others. Schema.create issues the six CREATE TABLE statements, and the
 * nullability it declares matches the nullable parameters the query mappers take.
 */
package app.database.impl

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.Database
import app.database.DbEntryNotificationQueries
import app.database.DbEntryQueries
import app.database.DbGroupQueries
import app.database.DeleteLogQueries
import app.database.GroupEntryQueries
import app.database.DbWebPreviewQueries
import kotlin.reflect.KClass

/**
 * Lets callers write Database::class.schema to reach DatabaseImpl.Schema, for example to create
 * the tables through a driver.
 */
internal val KClass<Database>.schema: SqlSchema<QueryResult.Value<Unit>>
    get() = DatabaseImpl.Schema

/**
 * Returns a new DatabaseImpl on each call, and each instance builds its own query objects over the
 * given driver.
 */
internal fun KClass<Database>.newInstance(driver: SqlDriver): Database = DatabaseImpl(driver)

/**
 * The six tables that the queries of app.database read and write. Each is keyed by the column
 * that its upserts delete before they insert (id, entryId, url).
 */
private class DatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), Database {
    override val dbWebPreviewQueries: DbWebPreviewQueries = DbWebPreviewQueries(driver)
    override val dbEntryQueries: DbEntryQueries = DbEntryQueries(driver)
    override val groupEntryQueries: GroupEntryQueries = GroupEntryQueries(driver)
    override val dbGroupQueries: DbGroupQueries = DbGroupQueries(driver)
    override val deleteLogQueries: DeleteLogQueries = DeleteLogQueries(driver)
    override val dbEntryNotificationQueries: DbEntryNotificationQueries = DbEntryNotificationQueries(driver)

    object Schema : SqlSchema<QueryResult.Value<Unit>> {
        override val version: Long
            get() = 1

        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // Parameter count 0 means nothing is bound. trimMargin removes the leading spaces and
            // the | from each line, so the SQL reaches the driver without indentation.
            driver.execute(null, """
                |CREATE TABLE DbEntry (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  epochDay INTEGER NOT NULL,
                |  text TEXT NOT NULL,
                |  isDone INTEGER NOT NULL,
                |  createdAt INTEGER NOT NULL,
                |  webPreviewUrl TEXT,
                |  timeHours INTEGER,
                |  timeMinutes INTEGER,
                |  isEncrypted INTEGER NOT NULL,
                |  updatedAt INTEGER,
                |  locationString TEXT
                |)
            """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE DbGroup (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  name TEXT NOT NULL,
                |  createdAt INTEGER NOT NULL,
                |  updatedAt INTEGER
                |)
            """.trimMargin(), 0)
            // groupId is plain TEXT with no foreign key. The schema does not tie an entry to a
            // DbGroup row, so deleting a group leaves its entries in place.
            driver.execute(null, """
                |CREATE TABLE DbGroupEntry (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  groupId TEXT NOT NULL,
                |  text TEXT NOT NULL,
                |  isDone INTEGER NOT NULL,
                |  createdAt INTEGER NOT NULL,
                |  webPreviewUrl TEXT,
                |  isEncrypted INTEGER NOT NULL,
                |  updatedAt INTEGER,
                |  locationString TEXT
                |)
            """.trimMargin(), 0)
            // entryId is the primary key and workId may be null. EntryNotificationDao replaces
            // this pair by deleting and then inserting.
            driver.execute(null, """
                |CREATE TABLE DbEntryNotification (
                |  entryId TEXT NOT NULL PRIMARY KEY,
                |  workId TEXT
                |)
            """.trimMargin(), 0)
            driver.execute(null, """
                |CREATE TABLE DbDeleteLog (
                |  id TEXT NOT NULL PRIMARY KEY,
                |  deletedAt INTEGER NOT NULL
                |)
            """.trimMargin(), 0)
            // url is the key on which INSERT OR REPLACE in DbWebPreviewQueries collides, so a new
            // write overwrites the cached preview.
            driver.execute(null, """
                |CREATE TABLE DbWebPreview (
                |  url TEXT NOT NULL PRIMARY KEY,
                |  title TEXT NOT NULL,
                |  image TEXT
                |)
            """.trimMargin(), 0)
            return QueryResult.Unit
        }

        // Returns QueryResult.Unit without running any statement, whatever oldVersion, newVersion
        // and callbacks are.
        override fun migrate(
            driver: SqlDriver,
            oldVersion: Long,
            newVersion: Long,
            vararg callbacks: AfterVersion,
        ): QueryResult.Value<Unit> = QueryResult.Unit
    }
}
