package app.db.dao

import app.database.Database
import app.database.DbGroup
import app.database.DbGroupQueries
import app.db.DatabaseManager
import app.db.GroupRepository
import app.db.Transactor
import app.flows.termsLink
import Y1.b_2
import p6.i_2
import s6.f_2

class GroupStore(databaseManager: DatabaseManager) : GroupRepository {

    private val transactor: Transactor<DbGroupQueries> = databaseManager.c { groupDaoOf(it) }

    private fun groupDaoOf(db: Database): DbGroupQueries =
        db.attachmentQueries()

    override fun observeGroups(): f_2<List<DbGroup>> = transactor.c {
        toGroupFlow(this)
    }

    override suspend fun getGroupCount(): List<DbGroup> = i_2.g(termsLink()) {
        transactor.b().getAll().b()
    }

    override suspend fun findGroup(id: String): DbGroup? = i_2.g(termsLink()) {
        transactor.b().getById(id).d()
    }

    override suspend fun saveGroup(group: DbGroup) {
        transactor.d(termsLink()) {
            replaceGroup(group)
        }
    }

    override suspend fun updateGroup(id: String, updater: (DbGroup) -> DbGroup) {
        transactor.d(termsLink()) {
            applyGroupUpdate(id, updater)
        }
    }

    override suspend fun deleteGroup(id: String) {
        i_2.g(termsLink()) {
            transactor.b().deleteById(id)
        }
    }

    override suspend fun setGroupTimestamp(nowMs: Long) {
        i_2.g(termsLink()) {
            transactor.b().updateUpdatedAt(nowMs)
        }
    }

    // Replaces a stored group with the updater's result; does nothing if the id is unknown.
    private fun DbGroupQueries.applyGroupUpdate(id: String, updater: (DbGroup) -> DbGroup) {
        getById(id).d()?.let {
            val updated = updater(it)
            deleteById(id)
            insertGroup(queries = this, entry = updated)
        }
    }

    private fun DbGroupQueries.replaceGroup(group: DbGroup) {
        deleteById(group.id)
        insertGroup(queries = this, entry = group)
    }

    private fun insertGroup(queries: DbGroupQueries, entry: DbGroup) {
        queries.insert(
            id = entry.id,
            name = entry.name,
            createdAt = entry.createdAt,
            updatedAt = entry.updatedAt,
        )
    }

    private fun toGroupFlow(queries: DbGroupQueries) =
        b_2.a(b_2.b(queries.getAll()), termsLink())
}
