/*
 * getByUrl returns a live query that binds its url on every run and maps columns 0 to 2 into a
 * DbWebPreview, with image the only column that may be null. insertOrReplace writes a row and then
 * notifies DbWebPreview, which is the same name the query listens on, so an open lookup re-runs.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Reads and writes of the DbWebPreview table, the link-preview cache keyed by url.
 */
class DbWebPreviewQueries(driver: SqlDriver) : TransacterImpl(driver) {

    /**
     * url is the primary key, so the query yields one row or none. A null title in a row would
     * make the !! throw.
     */
    fun getByUrl(url: String): Query<DbWebPreview> =
        GetByUrlQuery(url) { cursor -> DbWebPreview(cursor.getString(0)!!, cursor.getString(1)!!, cursor.getString(2)) }

    /**
     * Replaces the row of the same url, so a url has one cached preview at most.
     */
    fun insertOrReplace(url: String, title: String, image: String?) {
        driver.execute(-1287400553, "INSERT OR REPLACE INTO DbWebPreview(url, title, image) VALUES (?, ?, ?)", 3) {
            bindString(0, url)
            bindString(1, title)
            bindString(2, image)
        }
        notifyQueries(-1287400553) { emit -> emit("DbWebPreview") }
    }

    private inner class GetByUrlQuery<out T : Any>(
        val url: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listens on the table name that insertOrReplace emits. If the two strings differed,
         * observers would never re-run after a write.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("DbWebPreview", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("DbWebPreview", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1561412785, "SELECT DbWebPreview.url, DbWebPreview.title, DbWebPreview.image FROM DbWebPreview WHERE url=?", mapper, 1) {
                bindString(0, url)
            }

        override fun toString(): String = "DbWebPreview.sq:get"
    }
}
