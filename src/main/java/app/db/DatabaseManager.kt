/*
 * Picks one query group from the single Database and wraps it in a Transactor. Each call builds a
 * new wrapper.
 */
package app.db

import app.cash.sqldelight.Transacter
import app.database.Database

/**
 * Owns the one [Database] of the app and hands each store the group of queries it works on.
 */
class DatabaseManager(private val database: Database) {

    fun <T : Transacter> create(selector: (Database) -> T): Transactor<T> = Transactor(selector(database))
}
