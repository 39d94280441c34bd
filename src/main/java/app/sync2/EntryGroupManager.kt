/*
 * Keeps groups and their entries in two repositories and assembles them into GroupWithEntries
 * lists. Writes stamp creation and update times from the network clock. observeGroups combines the
 * two repository streams and regroups every emitted entry list by groupId. Groups come out sorted
 * by createdAt, and each group's entries are also sorted by createdAt, both oldest first.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.crypt.EntryGroup
import app.crypt.GroupEntry
import app.crypt.GroupWithEntries
import app.flows.generateId
import app.flows.defaultDispatcher
import app.sync.Location
import app.sync.LocationParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class EntryGroupManager(
    private val groupRepository: EntryGroupRepository,
    private val groupEntryRepository: GroupEntryRepository,
    private val ntpManager: NetworkClock,
) {

    /**
     * Entries are bucketed once by groupId, and then each group picks up its own bucket. An entry
     * whose groupId matches no group is dropped, and a group with no entries gets an empty list.
     * For example, groups g1 (createdAt 20) and g2 (createdAt 10) with entries only in g1 yield
     * [g2 with [], g1 with its entries].
     */
    private fun buildGroups(groups: List<EntryGroup>, entries: List<GroupEntry>): List<GroupWithEntries> {
        val grouped = entries.groupBy { it.groupId }
        return groups
            .asSequence()
            .sortedWith(GroupCreatedAtComparator())
            .map { buildGroup(grouped, it) }
            .toList()
    }

    private fun buildGroupState(group: EntryGroup, entries: List<GroupEntry>): GroupWithEntries =
        GroupWithEntries(group, entries.sortedWith(EntryOrderComparator()))

    /**
     * A group id missing from the map yields null, which orEmpty turns into an empty entry list.
     */
    private fun buildGroup(grouped: Map<String, List<GroupEntry>>, group: EntryGroup): GroupWithEntries =
        buildGroupState(group, grouped[group.id].orEmpty())

    suspend fun addEntry(
        id: String,
        groupId: String,
        text: String,
        webPreviewUrl: String?,
        location: Location?
    ) {
        // One reading is used for both createdAt and updatedAt, so a new entry starts with its
        // updatedAt equal to its creation time.
        val nowTime = ntpManager.currentTime()
        // New entries always start not done and unencrypted. A null location stores a null
        // locationString rather than parsed text.
        groupEntryRepository.insertOrUpdate(
            GroupEntry(
                id = id,
                groupId = groupId,
                text = text,
                isDone = false,
                createdAt = nowTime,
                updatedAt = nowTime,
                webPreviewUrl = webPreviewUrl,
                encryptionState = EncryptionState.WithoutEncryption,
                locationString = location?.let(LocationParser::toText),
            )
        )
    }

    suspend fun addGroup(title: String) {
        // The group's updatedAt and createdAt come from this single reading, so they are always
        // equal at creation.
        val time = ntpManager.currentTime()
        // Unlike addEntry, the id is generated here rather than passed in, and nothing is
        // returned, so the caller does not learn the new group's id from this call.
        val id = generateId()
        groupRepository.insertOrUpdate(
            EntryGroup(
                id = id,
                name = title,
                updatedAt = time,
                createdAt = time
            )
        )
    }

    suspend fun deleteEntry(id: String) {
        groupEntryRepository.delete(id)
    }

    suspend fun removeGroup(groupId: String) {
        // The group is deleted before its entries. buildGroups lists only groups present in the
        // group repository, so any entries still stored under this groupId are not shown by
        // observeGroups.
        groupRepository.delete(groupId)
        groupEntryRepository.deleteAllInGroup(groupId)
    }

    suspend fun loadEntries() = groupEntryRepository.loadAll()

    suspend fun loadGroups() = groupRepository.loadAll()

    suspend fun getEncryptedEntries() = groupEntryRepository.getEncryptedEntries()

    suspend fun findEntry(id: String) =
        withContext(defaultDispatcher()) {
            // Only this lookup is wrapped in defaultDispatcher() here; the other load calls run in
            // whatever context the repository uses.
            groupEntryRepository.findItem(id)
        }

    suspend fun hasEncryptedGroupEntries() = groupEntryRepository.hasEncryptedEntries()

    /**
     * combine emits only after both sources have emitted once. After that it rebuilds the whole
     * list whenever either source changes. The building runs on the defaultDispatcher() context.
     */
    fun observeGroups(): Flow<List<GroupWithEntries>> =
        combine(
            flow = groupRepository.observeGroups(),
            flow2 = groupEntryRepository.observeItems()
        ) { entryGroups, groupEntries ->
            buildGroups(entryGroups, groupEntries)
        }.flowOn(defaultDispatcher())


    suspend fun renameGroup(groupId: String, newName: String) {
        groupRepository.update(groupId) {
            // The transform changes only the name and leaves updatedAt and every other field as
            // copied.
            it.copy(name = newName)
        }
    }

    suspend fun updateGroupEntry(id: String, transform: (GroupEntry) -> GroupEntry) {
        groupEntryRepository.update(id, transform = transform)
    }

    suspend fun saveEntry(entry: GroupEntry, overwrite: Boolean) {
        // The overwrite flag is passed through as the repository's notify argument.
        groupEntryRepository.insertOrUpdate(entry, notify = overwrite)
    }

    private class GroupCreatedAtComparator : Comparator<EntryGroup> {

        /**
         * Groups with equal createdAt keep their input order, because sortedWith is stable.
         */
        override fun compare(a: EntryGroup, b: EntryGroup): Int =
            compareValues(a.createdAt, b.createdAt)
    }

    private class EntryOrderComparator : Comparator<GroupEntry> {

        /**
         * Entries are ordered by creation time alone, so a change that leaves createdAt untouched,
         * such as toggling isDone, does not move an entry.
         */
        override fun compare(a: GroupEntry, b: GroupEntry): Int =
            compareValues(a.createdAt, b.createdAt)
    }
}
