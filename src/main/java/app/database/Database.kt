/*
 * Entry point of the SQLDelight database. newDatabase builds the implementation for a driver,
 * schema gives the SqlSchema that creates it, and each accessor returns a per-table query class.
 * Transactions run through the inherited Transacter.
 */
package app.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.impl.newInstance
import app.database.impl.schema

/**
 * Each accessor hands out one group of queries; instances come from Companion.newDatabase.
 */
interface Database : Transacter {
    val dbWebPreviewQueries: DbWebPreviewQueries

    val dbEntryQueries: DbEntryQueries

    val groupEntryQueries: GroupEntryQueries

    val dbGroupQueries: DbGroupQueries

    val deleteLogQueries: DeleteLogQueries

    val dbEntryNotificationQueries: DbEntryNotificationQueries

    companion object {
        /**
         * A getter, so each read performs the lookup again.
         */
        val schema: SqlSchema<QueryResult.Value<Unit>>
            get() = Database::class.schema

        /**
         * Both the instance and the schema are looked up from the Database class, so they
         * describe the same type.
         */
        fun newDatabase(driver: SqlDriver): Database = Database::class.newInstance(driver)
    }
}
