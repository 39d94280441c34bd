/*
 * Builds and runs the SQL for the DbGroup table through a SqlDriver, and turns cursor rows into
 * DbGroup values or into whatever type a caller's mapper builds. Reads return Query objects that
 * do nothing until they are executed or observed. getAll comes from the library's Query factory,
 * while getById uses an inner query class that binds its id on each run. Both readers share
 * mapRow, which fixes the column order. Each write runs one statement and then notifies the
 * DbGroup table, so any live read of that table re-runs.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Each write calls execute and then notifyQueries with the same number. The lambda it passes hands
 * its argument the table name "DbGroup". The query classes register listeners on that same literal,
 * so the strings must stay identical.
 */
class DbGroupQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Nothing runs here. When the returned query is executed, it binds id and passes each row
     * through mapRow before the row reaches mapper.
     */
    fun <T : Any> getById(
        id: String,
        mapper: (id: String, name: String, createdAt: Long, updatedAt: Long?) -> T,
    ): Query<T> = GetByIdQuery(id) { cursor -> mapRow(cursor, mapper) }

    /**
     * ::DbGroup fits mapper because the data class takes id, name, createdAt and updatedAt in the
     * same order and with the same types.
     */
    fun getById(id: String): Query<DbGroup> = getById(id, ::DbGroup)

    /**
     * This reads the same column order as getById because the getAll SELECT lists the columns
     * identically; change both SELECTs together.
     */
    fun <T : Any> getAll(mapper: (id: String, name: String, createdAt: Long, updatedAt: Long?) -> T): Query<T> =
        Query(-1960466315, arrayOf("DbGroup"), driver, "DbGroup.sq", "getAll", "SELECT DbGroup.id, DbGroup.name, DbGroup.createdAt, DbGroup.updatedAt FROM DbGroup") { cursor ->
            mapRow(cursor, mapper)
        }

    fun getAll(): Query<DbGroup> = getAll(::DbGroup)

    /**
     * id is the primary key, so inserting an id that already exists makes the driver throw rather
     * than replace the row.
     */
    fun insert(id: String, name: String, createdAt: Long, updatedAt: Long?) {
        // The count 4 equals the number of ? placeholders. The count and the binder indices must
        // change together with the SQL text. updatedAt is passed as a Long and may be null.
        driver.execute(-1894891325, "INSERT INTO DbGroup(id, name, createdAt, updatedAt)\nVALUES (?, ?, ?, ?)", 4) {
            bindString(0, id)
            bindString(1, name)
            bindLong(2, createdAt)
            bindLong(3, updatedAt)
        }
        notifyQueries(-1894891325) { emit -> emit("DbGroup") }
    }

    /**
     * The UPDATE has no WHERE clause, so every group row gets the same updatedAt, and a null
     * argument clears it on all of them.
     */
    fun updateUpdatedAt(updatedAt: Long?) {
        driver.execute(-854679986, "UPDATE DbGroup SET updatedAt=?", 1) {
            bindLong(0, updatedAt)
        }
        notifyQueries(-854679986) { emit -> emit("DbGroup") }
    }

    /**
     * An id with no row deletes nothing, but the notification still fires and live reads re-run.
     */
    fun deleteById(id: String) {
        driver.execute(-2046557259, "DELETE FROM DbGroup WHERE id=?", 1) {
            bindString(0, id)
        }
        notifyQueries(-2046557259) { emit -> emit("DbGroup") }
    }

    // Columns 0 to 2 are required. Column 3 is handed over as read, and the mappers take
    // updatedAt as a nullable Long.
    private fun <T : Any> mapRow(cursor: SqlCursor, mapper: (String, String, Long, Long?) -> T): T =
        mapper(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getLong(2)!!, cursor.getLong(3))

    /**
     * Holds the id, so every re-run binds the same value. It listens on the whole table, so a
     * change to any group re-runs the lookup.
     */
    private inner class GetByIdQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        // The table list here and in removeListener must match the name the write methods pass
        // to their callbacks.
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbGroup", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("DbGroup", listener = listener)
        }

        // The column order of this SELECT fixes the cursor indices read in mapRow: 0 id, 1 name,
        // 2 createdAt, 3 updatedAt. Index 0 pairs with the single ? in "WHERE id=?".
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(133291404, "SELECT DbGroup.id, DbGroup.name, DbGroup.createdAt, DbGroup.updatedAt FROM DbGroup WHERE id=?", mapper, 1) {
                bindString(0, id)
            }

        override fun toString(): String = "DbGroup.sq:get"
    }
}
