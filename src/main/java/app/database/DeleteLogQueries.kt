/*
 * Holds the SQL for the DbDeleteLog table behind a SqlDriver. getById returns a live query built
 * on an inner class, which binds its id each time it runs and maps the two columns through the
 * caller's mapper or into DeleteLog. insert and deleteById each run one statement and then notify
 * DbDeleteLog, the name the inner query registers on. insert throws when the id already has a row,
 * so replacing a record needs a delete first.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Reads and writes of the DbDeleteLog table. Each write notifies that table, so live lookups on it
 * re-run.
 */
class DeleteLogQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Both columns are required.
     */
    fun <T : Any> getById(id: String, mapper: (id: String, deletedAt: Long) -> T): Query<T> =
        GetByIdQuery(id) { cursor -> mapper(cursor.getString(0)!!, cursor.getLong(1)!!) }

    /**
     * ::DeleteLog fits mapper because its constructor takes id and then deletedAt, the order in
     * which the reader supplies them.
     */
    fun getById(id: String): Query<DeleteLog> = getById(id, ::DeleteLog)

    /**
     * Two values fill the two placeholders. deletedAt is taken as given, with no range check.
     */
    fun insert(id: String, deletedAt: Long) {
        // Order must follow the INSERT column list: id at index 0, deletedAt at index 1.
        driver.execute(76913885, "INSERT INTO DbDeleteLog(id, deletedAt) VALUES (?, ?)", 2) {
            bindString(0, id)
            bindLong(1, deletedAt)
        }
        notifyQueries(76913885) { emit -> emit("DbDeleteLog") }
    }

    /**
     * A missing id changes no rows, but listeners are still notified.
     */
    fun deleteById(id: String) {
        driver.execute(326095528, "DELETE FROM DbDeleteLog WHERE id=?", 1) {
            bindString(0, id)
        }
        notifyQueries(326095528) { emit -> emit("DbDeleteLog") }
    }

    /**
     * Live lookup of one delete log by id. Listeners are registered on the whole table, so a
     * change to any row re-runs it.
     */
    private inner class GetByIdQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * The literal DbDeleteLog must match what insert and deleteById emit, or observers of this
         * lookup never re-run.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbDeleteLog", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("DbDeleteLog", listener = listener)
        }

        // Binds one value at index 0 for the single placeholder. Column 0 is id and column 1 is
        // deletedAt, as the reader expects.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1713604530, "SELECT DbDeleteLog.id, DbDeleteLog.deletedAt FROM DbDeleteLog WHERE id=?", mapper, 1) {
                bindString(0, id)
            }

        override fun toString(): String = "DbDeleteLog.sq:get"
    }
}
