/*
 * Holds the SQL for the DbGroupEntry table behind a SqlDriver and maps its nine columns into
 * DbGroupEntry or into a caller's mapper. getAll, getEncrypted and getEncryptedCount are built
 * with the library's Query factory. getById and getIdsByGroupId use inner classes that keep their
 * argument and bind it on each run. Every full-row read goes through mapRow, so all three full-row
 * SELECTs must keep the same column order. All readers listen on the DbGroupEntry table name,
 * which insert, updateAllTimestamps and deleteById emit after their statement.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Reads and writes of the DbGroupEntry table. Every write ends by notifying the DbGroupEntry
 * table, so any live query registered on it re-runs.
 */
class GroupEntryQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * The returned query runs nothing yet. When it is executed, it binds id and passes each row
     * through mapRow to mapper.
     */
    fun <T : Any> getById(
        id: String,
        mapper: (
            id: String, groupId: String, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> = GetByIdQuery(id) { cursor -> mapRow(cursor, mapper) }

    /**
     * Maps rows to DbGroupEntry; the mapper overload takes a different row shape.
     */
    fun getById(id: String): Query<DbGroupEntry> = getById(id, ::DbGroupEntry)

    /**
     * Reads every entry with no ORDER BY clause, so row order is whatever the database returns. An
     * empty table gives an empty result.
     */
    fun <T : Any> getAll(
        mapper: (
            id: String, groupId: String, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> = Query(-937973745, arrayOf("DbGroupEntry"), driver, "DbGroupEntry.sq", "getAll", "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry") { cursor ->
        mapRow(cursor, mapper)
    }

    /**
     * ::DbGroupEntry fits the mapper because the data class lists the nine columns in the SELECT's
     * order and with the same nullability.
     */
    fun getAll(): Query<DbGroupEntry> = getAll(::DbGroupEntry)

    /**
     * Only rows whose isEncrypted equals exactly 1 come back. The reader enforces the same
     * required columns as getAll.
     */
    fun <T : Any> getEncrypted(
        mapper: (
            id: String, groupId: String, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
            isEncrypted: Long, updatedAt: Long?, locationString: String?,
        ) -> T,
    ): Query<T> = Query(1499028914, arrayOf("DbGroupEntry"), driver, "DbGroupEntry.sq", "getEncrypted", "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry WHERE isEncrypted = 1") { cursor ->
        mapRow(cursor, mapper)
    }

    /**
     * Returns the same row shape as getAll, narrowed by the isEncrypted = 1 filter.
     */
    fun getEncrypted(): Query<DbGroupEntry> = getEncrypted(::DbGroupEntry)

    /**
     * COUNT(*) always yields exactly one row, with 0 when no entry is encrypted, so the reader's
     * null check holds.
     */
    fun getEncryptedCount(): Query<Long> =
        Query(2090582653, arrayOf("DbGroupEntry"), driver, "DbGroupEntry.sq", "getEncryptedCount", "SELECT COUNT(*) FROM DbGroupEntry WHERE isEncrypted = 1") { cursor ->
            cursor.getLong(0)!!
        }

    /**
     * An unknown groupId yields an empty result, not an error. A null id stops the mapping.
     */
    fun getIdsByGroupId(groupId: String): Query<String> =
        GetIdsByGroupIdQuery(groupId) { cursor -> cursor.getString(0)!! }

    /**
     * id, groupId and text are required. The statement binds 9 values, one per placeholder, and
     * the same identifier is reused for the change notification.
     */
    fun insert(
        id: String, groupId: String, text: String, isDone: Long, createdAt: Long, webPreviewUrl: String?,
        isEncrypted: Long, updatedAt: Long?, locationString: String?,
    ) {
        // id is the primary key, so inserting an id that already exists makes the driver throw
        // rather than replace the row.
        driver.execute(-872398755, "INSERT INTO DbGroupEntry(id, groupId, text, isDone, createdAt, webPreviewUrl, isEncrypted, updatedAt, locationString)\nVALUES (?,?,?,?,?,?,?,?,?)", 9) {
            // Bind order 0..8 must follow the column list of the INSERT. webPreviewUrl, updatedAt
            // and locationString are not checked because those columns may hold null.
            bindString(0, id)
            // groupId is not checked against DbGroup. The table has no foreign key, so any string
            // is accepted, even one that names no group.
            bindString(1, groupId)
            // text is required twice over: the schema declares it NOT NULL, and mapRow reads index
            // 2 with !!.
            bindString(2, text)
            // isDone and isEncrypted are stored as integers. getEncrypted matches only
            // isEncrypted = 1, so a stored 2 would not count as encrypted.
            bindLong(3, isDone)
            bindLong(4, createdAt)
            bindString(5, webPreviewUrl)
            bindLong(6, isEncrypted)
            bindLong(7, updatedAt)
            bindString(8, locationString)
        }
        // Inside a transaction, SQLDelight holds this notification until the transaction ends, so
        // observers see the finished write.
        notifyQueries(-872398755) { emit -> emit("DbGroupEntry") }
    }

    /**
     * There is no WHERE clause, so every row in the table gets the same updatedAt. updatedAt is
     * not checked for null here.
     */
    fun updateAllTimestamps(updatedAt: Long?) {
        // Binding null clears updatedAt on every row, which the nullable column allows.
        driver.execute(650905320, "UPDATE DbGroupEntry SET updatedAt=?", 1) {
            bindLong(0, updatedAt)
        }
        // The UPDATE touches every row, so all live reads of DbGroupEntry re-run and see the new
        // value.
        notifyQueries(650905320) { emit -> emit("DbGroupEntry") }
    }

    /**
     * Deleting a missing id changes no rows, yet listeners are still notified.
     */
    fun deleteById(id: String) {
        driver.execute(-1024064689, "DELETE FROM DbGroupEntry WHERE id=?", 1) {
            bindString(0, id)
        }
        notifyQueries(-1024064689) { emit -> emit("DbGroupEntry") }
    }

    /**
     * Indexes follow the SELECT column order. The six columns checked here are required.
     * webPreviewUrl (5), updatedAt (7) and locationString (8) pass through and may be null.
     */
    private fun <T : Any> mapRow(
        cursor: SqlCursor,
        mapper: (String, String, String, Long, Long, String?, Long, Long?, String?) -> T,
    ): T = mapper(
        cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)!!, cursor.getLong(3)!!,
        cursor.getLong(4)!!, cursor.getString(5), cursor.getLong(6)!!, cursor.getLong(7), cursor.getString(8),
    )

    /**
     * Live lookup of one entry by id. It holds the id, so each re-run binds the same value.
     */
    private inner class GetByIdQuery<out T : Any>(
        val id: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        // Listens on the whole table, not the row, so a change to any entry re-runs this lookup.
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbGroupEntry", listener = listener)
        }

        // Must name the same table as addListener, so that the listener removed is the one that
        // was added.
        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("DbGroupEntry", listener = listener)
        }

        // The parameter count 1 must match the placeholders in the SQL. The SELECT column order
        // is what the cursor reader relies on, by index 0 through 8.
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(1575457842, "SELECT DbGroupEntry.id, DbGroupEntry.groupId, DbGroupEntry.text, DbGroupEntry.isDone, DbGroupEntry.createdAt, DbGroupEntry.webPreviewUrl, DbGroupEntry.isEncrypted, DbGroupEntry.updatedAt, DbGroupEntry.locationString FROM DbGroupEntry WHERE id=?", mapper, 1) {
                bindString(0, id)
            }

        override fun toString(): String = "DbGroupEntry.sq:get"
    }

    /**
     * Holds groupId, so every re-run of the live query binds the same value.
     */
    private inner class GetIdsByGroupIdQuery<out T : Any>(
        val groupId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * A change anywhere in DbGroupEntry re-runs this id list, in any group, not only changes
         * to rows of groupId.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbGroupEntry", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("DbGroupEntry", listener = listener)
        }

        /**
         * Selects id alone, so the reader takes column 0. The ids come back in no set order, and
         * none come back when the group has no entries.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-259691235, "SELECT id FROM DbGroupEntry WHERE groupId=?", mapper, 1) {
                bindString(0, groupId)
            }

        override fun toString(): String = "DbGroupEntry.sq:getIdsByGroupId"
    }
}
