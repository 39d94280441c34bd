/*
 * Reads and writes cached link previews keyed by URL through the web preview queries, running each
 * call on the IO dispatcher. Saving uses insert-or-replace, so a second save for the same URL
 * supersedes the first.
 */
package app.db.dao

import app.database.DbWebPreview
import app.db.DatabaseManager
import app.flows.ioDispatcher
import app.webpreview.WebPreviewDataSource
import kotlinx.coroutines.withContext

class WebPreviewDao(databaseManager: DatabaseManager) : WebPreviewDataSource {
    private val store = databaseManager.create { it.dbWebPreviewQueries }

    override suspend fun findPreview(url: String): DbWebPreview? = withContext(ioDispatcher()) {
        store.get().getByUrl(url).executeAsOneOrNull()
    }

    override suspend fun savePreview(url: String, title: String, image: String?) {
        withContext(ioDispatcher()) {
            store.get().insertOrReplace(url, title, image)
        }
    }
}
