/*
 * Typed SQLDelight access to the DbEntry table. Every read goes through the shared mapRow into a
 * caller's mapper or the DbEntry constructor. Each SELECT's column order, mapRow's indexes and
 * DbEntry's parameter order must therefore agree. Writes bind their arguments in the INSERT's
 * column order and then notify, each statement with its own identifier.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Typed reads and writes for the DbEntry table. Every read listens on the table name "DbEntry" and
 * every write notifies that same name, so live queries re-run after insertEntry, updateUpdatedAt
 * or deleteEntry.
 */
class DbEntryQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * Lets callers map the row into their own type. getById supplies the DbEntry mapping.
     */
    fun <T : Any> getById(
        id: String,
        mapper: (
            id: String, epochDay: Long, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            timeHours: Long?, timeMinutes: Long?, isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> = GetByIdQuery(id) { cursor -> mapRow(cursor, mapper) }

    /**
     * Passing ::DbEntry works because its constructor takes the eleven columns in mapRow's order
     * and types.
     */
    fun getById(id: String): Query<DbEntry> = getById(id, ::DbEntry)

    /**
     * Lists every row. It listens on DbEntry like getById, so a collector receives the full list
     * again after any insert, update or delete.
     */
    fun <T : Any> getAll(
        mapper: (
            id: String, epochDay: Long, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            timeHours: Long?, timeMinutes: Long?, isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> =
        // There is no ORDER BY, so row order is undefined and callers that need an order must
        // sort.
        Query(494675624, arrayOf("DbEntry"), driver, "DbEntry.sq", "getAll", "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry") { cursor ->
            mapRow(cursor, mapper)
        }

    fun getAll(): Query<DbEntry> = getAll(::DbEntry)

    fun <T : Any> getEncrypted(
        mapper: (
            id: String, epochDay: Long, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            timeHours: Long?, timeMinutes: Long?, isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> =
        // Matches only rows whose isEncrypted is exactly 1. Any other value, including 0, is left
        // out.
        Query(41993611, arrayOf("DbEntry"), driver, "DbEntry.sq", "getEncrypted", "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry WHERE isEncrypted = 1") { cursor ->
            mapRow(cursor, mapper)
        }

    /**
     * Example: rows whose isEncrypted values are 1, 1, 0 and 2 return the two rows with 1, and
     * getEncryptedCount then gives 2.
     */
    fun getEncrypted(): Query<DbEntry> = getEncrypted(::DbEntry)

    /**
     * COUNT(*) always yields exactly one row, so no matching entries gives 0 rather than an empty
     * result.
     */
    fun getEncryptedCount(): Query<Long> =
        Query(-1454876092, arrayOf("DbEntry"), driver, "DbEntry.sq", "getEncryptedCount", "SELECT COUNT(*) FROM DbEntry WHERE isEncrypted = 1") { cursor ->
            cursor.getLong(0)!!
        }

    /**
     * Each argument fills one of the eleven columns. A row inserted with isEncrypted 1 shows up in
     * getEncrypted and getEncryptedCount, and listeners on those queries run again.
     */
    fun insertEntry(
        id: String, epochDay: Long, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
        timeHours: Long?, timeMinutes: Long?, isEncrypted: Long, updatedAt: Long?, locationString: String?,
    ) {
        // The 11 must equal both the number of ? placeholders and the number of bound values.
        // Indexes 0 to 10 follow the column order of the INSERT; nullable values are passed
        // through as they are.
        driver.execute(560250614, "INSERT INTO DbEntry(id, epochDay, text, isDone, createdAt, webPreviewUrl, timeHours, timeMinutes, isEncrypted, updatedAt, locationString)\nVALUES (?,?,?,?,?,?,?,?,?,?,?)", 11) {
            bindString(0, id)
            bindLong(1, epochDay)
            bindString(2, text)
            bindLong(3, isDone)
            bindLong(4, createdAt)
            bindString(5, webPreviewUrl)
            // The hour and the minute are bound separately, so either can be null; mapRow reads
            // both back as nullable.
            bindLong(6, timeHours)
            bindLong(7, timeMinutes)
            bindLong(8, isEncrypted)
            bindLong(9, updatedAt)
            bindString(10, locationString)
        }
        // Notification runs after the statement and uses the same identifier as the execute call,
        // so listeners see the new row when they query again.
        notifyQueries(560250614) { emit -> emit("DbEntry") }
    }

    fun updateUpdatedAt(updatedAt: Long?) {
        // There is no WHERE clause, so every row in DbEntry gets this updatedAt. A null is passed
        // through as it is.
        driver.execute(-1884133375, "UPDATE DbEntry SET updatedAt=?", 1) {
            // Index 0 is the lone placeholder. Example: 5000 applied to a table of three rows
            // leaves all three with updatedAt 5000.
            bindLong(0, updatedAt)
        }
        notifyQueries(-1884133375) { emit -> emit("DbEntry") }
    }

    fun deleteEntry(id: String) {
        // Deleting an id that does not exist changes nothing, yet listeners are still notified.
        driver.execute(408584680, "DELETE FROM DbEntry WHERE id=?", 1) {
            bindString(0, id)
        }
        notifyQueries(408584680) { emit -> emit("DbEntry") }
    }

    /**
     * Reads columns by position, so indexes 0 to 10 must follow the SELECT list order. Columns 5,
     * 6, 7, 9 and 10 may be null; the others throw on null.
     */
    private fun <T : Any> mapRow(
        cursor: SqlCursor,
        mapper: (String, Long, String, Long, Long, String?, Long?, Long?, Long, Long?, String?) -> T,
    ): T = mapper(
        cursor.getString(0)!!, cursor.getLong(1)!!, cursor.getString(2)!!, cursor.getLong(3)!!,
        cursor.getLong(4)!!, cursor.getString(5), cursor.getLong(6), cursor.getLong(7),
        cursor.getLong(8)!!, cursor.getLong(9), cursor.getString(10),
    )

    /**
     * Single-row lookup that keeps its id and binds it again on each execution. It yields no row
     * when the id is absent.
     */
    private inner class GetByIdQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Query.Listener) {
            // This name must match the one the write methods emit, or this query will not refresh
            // after a write.
            driver.addListener("DbEntry", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            // Must name the same table as addListener, so the listener registered there is the one
            // removed.
            driver.removeListener("DbEntry", listener = listener)
        }

        // Parameter indexes start at 0, so the single ? in "WHERE id=?" is index 0.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1418216505, "SELECT DbEntry.id, DbEntry.epochDay, DbEntry.text, DbEntry.isDone, DbEntry.createdAt, DbEntry.webPreviewUrl, DbEntry.timeHours, DbEntry.timeMinutes, DbEntry.isEncrypted, DbEntry.updatedAt, DbEntry.locationString FROM DbEntry WHERE id=?", mapper, 1) {
                bindString(0, id)
            }

        // The label shown when this query is printed, different from the names of the getAll
        // queries.
        override fun toString(): String = "DbEntry.sq:get"
    }
}
