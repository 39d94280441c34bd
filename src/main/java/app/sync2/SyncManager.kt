/*
 * Runs a two-way sync of three repositories against one encrypted snapshot per user in Firebase
 * Realtime Database. sync checks its preconditions and then calls syncWith under a mutex. syncWith
 * downloads and decrypts the snapshot, merges entries, groups and group entries in turn, uploads a
 * fresh export and saves its start time as the last update. syncOnChanges feeds sync from the
 * settings flow and the repositories' event flows. The saved last-update time and the tombstones
 * decide what merge deletes or takes.
 */
package app.sync2

import app.connectivity.NetworkClock
import app.crypt.Record
import app.firebase.FirebaseHolder
import app.hash.CredentialStore
import app.logging.Logger
import app.prefs.AppSettings
import app.sync.EntrySyncManager
import app.sync3.Event
import app.sync3.SyncRepository
import app.sync3.TombstoneRepository
import com.google.firebase.database.FirebaseDatabase
import com.russhwolf.settings.Settings
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.json.Json
import mappers.toEntryGroup
import mappers.toGroupEntry
import mappers.toJournalEntry
import remote.EncryptedRemoteSnapshot
import remote.RemoteSnapshot
import remote.TimestampedEntry

/**
 * Sends the entries, groups and group entries, encrypted with the sync key, to the remote store
 * (one snapshot per user) and merges the remote copy back: the later updatedAt wins. A local
 * deletion leaves a tombstone, so an older remote copy does not come back; an item that the remote
 * copy no longer holds is deleted here when it has not changed since the last sync.
 */
class SyncManager internal constructor(
    private val entrySyncManager: EntrySyncManager,
    private val entryRepository: JournalEntryRepository,
    private val groupRepository: EntryGroupRepository,
    private val groupEntryRepository: GroupEntryRepository,
    private val tombstoneRepository: TombstoneRepository,
    private val credentialStore: CredentialStore,
    private val firebaseHolder: FirebaseHolder,
    private val preferences: AppSettings,
    private val settings: Settings,
    private val ntpManager: NetworkClock,
    private val json: Json,
) {
    /**
     * A second caller waits here for the running sync to end instead of being dropped, so two
     * calls mean two full syncs.
     */
    private val mutex = Mutex()
    private val syncing = MutableStateFlow(false)

    /** True while a sync runs. */
    val isSyncing: StateFlow<Boolean> = syncing.asStateFlow()

    /** Records the time of the last sync, in epoch milliseconds. */
    fun saveLastUpdate(millis: Long) {
        settings.putLong(KEY_LAST_UPDATE, millis)
    }

    /** The full sync of all three collections, as [sync]. */
    suspend fun syncAll() = sync()

    /**
     * One sync, skipped while sync is off, nobody is signed in or the sync key is locked. Syncs
     * run one at a time; a failure is logged and leaves both sides as they were.
     */
    suspend fun sync() {
        // Checked before the lock is taken; a call that waits on the mutex does not check them
        // again.
        if (!preferences.isSyncEnabled.get() || !credentialStore.isUnlocked()) return
        val uid = firebaseHolder.authRepository().getCurrentUser()?.uid ?: return
        mutex.withLock {
            syncing.value = true
            try {
                syncWith(uid)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the caller still cancels, rather than being logged
                // as a failed sync; finally clears syncing either way.
                throw e
            } catch (e: Exception) {
                Logger.e("sync failed", e)
            } finally {
                syncing.value = false
            }
        }
    }

    /**
     * The start-up job: syncs once and each time sync is turned on, then again after each local
     * change; a local deletion leaves a tombstone first. Runs as long as its scope.
     */
    suspend fun syncOnChanges() = coroutineScope {
        // CONFLATED keeps at most one pending signal: five changes made while a sync runs leave a
        // single further sync, not five.
        val pending = Channel<Unit>(Channel.CONFLATED)
        // The settings flow gives its current value first, so when sync is already on, a first
        // sync is queued at start.
        launch { preferences.isSyncEnabled.stateFlow().collect { if (it) pending.send(Unit) } }
        launch { for (change in pending) sync() }
        merge(entryRepository.eventsFlow(), groupRepository.eventsFlow(), groupEntryRepository.eventsFlow())
            .collect { event ->
                if (event is Event.Deleted) tombstoneRepository.saveTombstone(event.id)
                // The tombstone is saved before the signal is sent, so the sync that follows
                // already finds it in merge.
                pending.send(Unit)
            }
    }

    private suspend fun syncWith(uid: String) {
        // Taken before the download, so a local edit made while this sync runs has an updatedAt
        // not below it. The next sync uses this value as lastUpdate and so does not delete that
        // edit as stale.
        val startedAt = ntpManager.currentTime().toEpochMilliseconds()
        // Defaults to 0 before any sync, so on a first sync the delete step in merge removes
        // nothing.
        val lastUpdate = settings.getLong(KEY_LAST_UPDATE, 0L)
        firebaseHolder.awaitInitialized()
        val reference = FirebaseDatabase.getInstance().getReference(ROOT).child(uid)
        val stored = reference.get().await().getValue(String::class.java)
        val remote = if (stored == null) {
            // An empty remote copy takes nothing, and the delete step then removes every local
            // item updated before lastUpdate.
            RemoteSnapshot(emptyMap(), emptyMap(), emptyMap())
        } else {
            // A snapshot that this key cannot open is left as it is.
            entrySyncManager.restoreSnapshot(json.decodeFromString(EncryptedRemoteSnapshot.serializer(), stored)) ?: return
        }
        merge(entryRepository, entryRepository.loadAll(), remote.entries, lastUpdate) { id, item -> item.toJournalEntry(id) }
        merge(groupRepository, groupRepository.loadAll(), remote.groups, lastUpdate) { id, item -> item.toEntryGroup(id) }
        merge(groupEntryRepository, groupEntryRepository.loadAll(), remote.groupEntries, lastUpdate) { id, item -> item.toGroupEntry(id) }
        // A null export ends the sync after the merges, with nothing uploaded and lastUpdate
        // unchanged.
        val snapshot = entrySyncManager.exportAll() ?: return
        reference.setValue(json.encodeToString(EncryptedRemoteSnapshot.serializer(), snapshot)).await()
        // Reached only after the upload completes; any throw above skips it, so the next sync
        // keeps using the older time.
        saveLastUpdate(startedAt)
    }

    /**
     * Takes each remote item that is newer than the local one, or missing here and not deleted
     * here later than its update; deletes each local item that the remote copy lacks and that was
     * last updated before the last sync. Writes send no change events.
     */
    private suspend fun <T : Record, R : TimestampedEntry> merge(
        repository: SyncRepository<T>,
        local: List<T>,
        remote: Map<String, R>,
        lastUpdate: Long,
        toLocal: (String, R) -> T,
    ) {
        // associateBy keeps the last item for a repeated id.
        val localById = local.associateBy { it.id }
        remote.forEach { (id, item) ->
            val remoteTime = item.updatedAt ?: item.createdAt
            val mine = localById[id]
            // For example, local updatedAt 1000 against remote 1500 takes the remote item, and
            // equal times keep the local one. With no local item, a tombstone at 2000 rejects
            // remote 1500 but lets remote 2500 back in.
            val take = if (mine == null) {
                val tombstone = tombstoneRepository.findTombstone(id)
                tombstone == null || tombstone.deletedAt.toEpochMilliseconds() < remoteTime
            } else {
                mine.updatedAt.toEpochMilliseconds() < remoteTime
            }
            // With notify = false these writes stay out of the event flows, so a sync does not
            // queue another one through syncOnChanges.
            if (take) repository.insertOrUpdate(toLocal(id, item), notify = false)
        }
        // With lastUpdate 5000, an item missing remotely is deleted at updatedAt 4000 but kept at
        // 6000, and the export then uploads it.
        local.filter { it.id !in remote && it.updatedAt.toEpochMilliseconds() < lastUpdate }
            .forEach { repository.delete(it.id, notify = false) }
    }

    private companion object {
        const val ROOT = "snapshots"
        const val KEY_LAST_UPDATE = "sync_last_update"
    }
}
