/*
 * Queries on the DbEntryNotification table, which links an entry id to an optional work id. Reads
 * return Query objects whose rows pass through mapRow into a caller's mapper or into
 * DbEntryNotification. Writes run their statement and then notify listeners, so live queries run
 * again. Each statement has its own fixed integer identifier, which SQLDelight uses to cache the
 * prepared statement.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Each write calls execute and then notifyQueries with the same number, and its lambda hands its
 * argument the name "DbEntryNotification". This is the literal the query classes register on.
 */
class DbEntryNotificationQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Nothing runs until the returned Query is executed. The query listens on the table, so it
     * runs again after any write here.
     */
    fun <T : Any> getByEntryId(entryId: String, mapper: (entryId: String, workId: String?) -> T): Query<T> =
        GetByEntryIdQuery(entryId) { cursor -> mapRow(cursor, mapper) }

    /**
     * Passing ::DbEntryNotification works because its constructor takes entryId and workId in
     * mapRow's order and types.
     */
    fun getByEntryId(entryId: String): Query<DbEntryNotification> = getByEntryId(entryId, ::DbEntryNotification)

    /**
     * The getAll SELECT lists the same two columns in the same order as the single-row query, so
     * the indices match.
     */
    fun <T : Any> getAll(mapper: (entryId: String, workId: String?) -> T): Query<T> =
        Query(846910323, arrayOf("DbEntryNotification"), driver, "DbEntryNotification.sq", "getAll", "SELECT DbEntryNotification.entryId, DbEntryNotification.workId FROM DbEntryNotification") { cursor ->
            mapRow(cursor, mapper)
        }

    fun getAll(): Query<DbEntryNotification> = getAll(::DbEntryNotification)

    /**
     * workId is bound with no check on it, so a row can be stored without a work id.
     */
    fun insert(entryId: String, workId: String?) {
        // The count 2 equals the two ? placeholders in the INSERT text.
        driver.execute(912485313, "INSERT INTO DbEntryNotification(entryId, workId)\nVALUES (?, ?)", 2) {
            // Indexes 0 and 1 follow the column order of the INSERT; a null workId is bound as SQL
            // NULL.
            bindString(0, entryId)
            bindString(1, workId)
        }
        // Without this call, live queries on the table would keep showing rows from before the
        // insert.
        notifyQueries(912485313) { emit -> emit("DbEntryNotification") }
    }

    fun deleteByEntryId(entryId: String) {
        // This removes every row whose entryId matches, not just one.
        driver.execute(760819379, "DELETE FROM DbEntryNotification WHERE entryId=?", 1) {
            bindString(0, entryId)
        }
        notifyQueries(760819379) { emit -> emit("DbEntryNotification") }
    }

    fun deleteAll() {
        // Zero parameters and no binder, because this DELETE has no placeholders. The number must
        // equal the one given to notifyQueries on the next line.
        driver.execute(1027764718, "DELETE FROM DbEntryNotification", 0)
        notifyQueries(1027764718) { emit -> emit("DbEntryNotification") }
    }

    // Only column 0 is required. workId at column 1 is passed as read because the mappers accept
    // a null workId.
    private fun <T : Any> mapRow(cursor: SqlCursor, mapper: (String, String?) -> T): T =
        mapper(cursor.getString(0)!!, cursor.getString(1))

    /**
     * A class of its own instead of a plain Query, so entryId is kept and bound again each time
     * the query runs.
     */
    private inner class GetByEntryIdQuery<out T : Any>(
        val entryId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        // The table list here and in removeListener must match, character for character, the
        // name passed by insert, deleteByEntryId and deleteAll.
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbEntryNotification", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            // Must name the same table as addListener, so the listener registered there is the one
            // removed.
            driver.removeListener("DbEntryNotification", listener = listener)
        }

        // The SELECT order fixes the cursor indices: 0 entryId, 1 workId. Index 0 pairs with the
        // single ? in "WHERE entryId=?".
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-745618610, "SELECT DbEntryNotification.entryId, DbEntryNotification.workId FROM DbEntryNotification WHERE entryId=?", mapper, 1) {
                bindString(0, entryId)
            }

        override fun toString(): String = "DbEntryNotification.sq:get"
    }
}
