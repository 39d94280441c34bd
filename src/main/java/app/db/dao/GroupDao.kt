/*
 * Keeps groups in the SQL database through the generated group queries, reached via a transactor
 * that the database manager builds once. Reads and single-statement writes run on the IO
 * dispatcher against the transactor's queries. Save and update run inside one transaction, so
 * their delete and insert happen together. Observers get a flow that re-runs the select-all query
 * and maps each result to a list on the IO dispatcher.
 */
package app.db.dao

import app.database.Database
import app.database.DbGroup
import app.database.DbGroupQueries
import app.db.DatabaseManager
import app.db.GroupStore
import app.db.Transactor
import app.flows.ioDispatcher
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class GroupDao(databaseManager: DatabaseManager) : GroupStore {

    /**
     * Every method goes through this transactor for its queries object: directly with get(), or as
     * the receiver of a transaction or flow block.
     */
    private val transactor: Transactor<DbGroupQueries> = databaseManager.create { groupQueriesOf(it) }

    private fun groupQueriesOf(db: Database): DbGroupQueries =
        db.dbGroupQueries

    override fun observeGroups(): Flow<List<DbGroup>> = transactor.flow {
        toGroupFlow(this)
    }

    override suspend fun getAllGroups(): List<DbGroup> = withContext(ioDispatcher()) {
        transactor.get().getAll().executeAsList()
    }

    override suspend fun findGroup(id: String): DbGroup? = withContext(ioDispatcher()) {
        transactor.get().getById(id).executeAsOneOrNull()
    }

    override suspend fun saveGroup(group: DbGroup) {
        transactor.transaction(ioDispatcher()) {
            replaceGroup(group)
        }
    }

    override suspend fun updateGroup(id: String, updater: (DbGroup) -> DbGroup) {
        transactor.transaction(ioDispatcher()) {
            applyGroupUpdate(id, updater)
        }
    }

    override suspend fun deleteGroup(id: String) {
        withContext(ioDispatcher()) {
            transactor.get().deleteById(id)
        }
    }

    override suspend fun setAllTimestamps(nowMs: Long) {
        withContext(ioDispatcher()) {
            transactor.get().updateUpdatedAt(nowMs)
        }
    }

    // Replaces a stored group with the updater's result; does nothing if the id is unknown.
    private fun DbGroupQueries.applyGroupUpdate(id: String, updater: (DbGroup) -> DbGroup) {
        // The updater receives the stored row and may change any field, including the id. The old
        // row is deleted by the original id, and the result is inserted under whatever id it
        // carries.
        getById(id).executeAsOneOrNull()?.let {
            val updated = updater(it)
            deleteById(id)
            insertGroup(queries = this, group = updated)
        }
    }

    private fun DbGroupQueries.replaceGroup(group: DbGroup) {
        // Replacing is a delete followed by an insert. Saving an existing id overwrites its row,
        // and saving a new id only inserts. Both statements run in the transaction that saveGroup
        // opens.
        deleteById(group.id)
        insertGroup(queries = this, group = group)
    }

    private fun insertGroup(queries: DbGroupQueries, group: DbGroup) {
        queries.insert(
            id = group.id,
            name = group.name,
            createdAt = group.createdAt,
            updatedAt = group.updatedAt,
        )
    }

    private fun toGroupFlow(queries: DbGroupQueries) =
        queries.getAll().asFlow().mapToList(ioDispatcher())
}
