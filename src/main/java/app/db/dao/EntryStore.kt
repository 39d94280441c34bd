package app.db.dao

import app.database.Database
import app.database.DbGroupEntry
import app.database.GroupEntryQueries
import app.db.DatabaseManager
import app.db.EntryRepository
import app.db.Transactor
import app.flows.termsLink
import Y1.b_2
import p6.i_2
import s6.f_2

class EntryStore(databaseManager: DatabaseManager) : EntryRepository {

    private val transactor: Transactor<GroupEntryQueries> = databaseManager.c { entryDaoOf(it) }

    private fun entryDaoOf(db: Database): GroupEntryQueries =
        db.groupEntryQueries()

    override fun observeEntries(): f_2<List<DbGroupEntry>> = transactor.c {
        observeEntries(this)
    }

    override suspend fun listEntries(): List<DbGroupEntry> = i_2.g(termsLink()) {
        transactor.b().getAll().b()
    }

    override suspend fun hasEntries(): Boolean = i_2.g(termsLink()) {
        transactor.b().getEncryptedCount().c() > 0
    }

    override suspend fun findEntry(id: String): DbGroupEntry? = i_2.g(termsLink()) {
        transactor.b().getById(id).d()
    }

    override suspend fun saveEntry(entry: DbGroupEntry) {
        transactor.d(termsLink()) {
            replaceEntry(entry)
        }
    }

    override suspend fun updateEntry(id: String, updater: (DbGroupEntry) -> DbGroupEntry) {
        transactor.d(termsLink()) {
            applyEntryUpdate(id, updater)
        }
    }

    override suspend fun deleteEntry(id: String) {
        i_2.g(termsLink()) {
            transactor.b().deleteById(id)
        }
    }

    override suspend fun setEntryTimestamp(nowMs: Long) {
        i_2.g(termsLink()) {
            transactor.b().updateAllTimestamps(nowMs)
        }
    }

    override suspend fun getEntryCount(): List<DbGroupEntry> = i_2.g(termsLink()) {
        transactor.b().getEncrypted().b()
    }

    // Deletes every entry of the group in one transaction and returns the deleted ids.
    override suspend fun getEntryIdsInGroup(groupId: String): List<String> {
        val result = mutableListOf<String>()
        transactor.d(termsLink()) {
            drainGroupEntries(groupId, result)
        }
        return result
    }

    // Replaces a stored entry with the updater's result; does nothing if the id is unknown.
    private fun GroupEntryQueries.applyEntryUpdate(id: String, updater: (DbGroupEntry) -> DbGroupEntry) {
        getById(id).d()?.let {
            val updated = updater(it)
            deleteById(id)
            insertEntry(this, updated)
        }
    }

    private fun GroupEntryQueries.drainGroupEntries(groupId: String, result: MutableList<String>) {
        for (entryId in getIdsInGroup(groupId).b()) {
            deleteById(entryId)
            result.add(entryId)
        }
    }

    private fun GroupEntryQueries.replaceEntry(entry: DbGroupEntry) {
        deleteById(entry.id)
        insertEntry(this, entry)
    }

    private fun insertEntry(queries: GroupEntryQueries, entry: DbGroupEntry) {
        queries.insert(
            id = entry.id,
            groupId = entry.groupId,
            text = entry.text,
            isDone = entry.isDone,
            createdAt = entry.createdAt,
            webPreviewUrl = entry.webPreviewUrl,
            isEncrypted = entry.isEncrypted,
            updatedAt = entry.updatedAt,
            locationString = entry.locationString,
        )
    }

    private fun observeEntries(queries: GroupEntryQueries) =
        b_2.a(b_2.b(queries.getAll()), termsLink())
}
