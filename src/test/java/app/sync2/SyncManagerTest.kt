/*
 * Runs SyncManager end to end against the Firebase store. start() sets up Koin, signs up a new
 * account, stores a PIN through CredentialStore, and turns sync on. The remote snapshot lives at
 * snapshots/<uid> as one encrypted JSON string, and remote() decodes it through
 * EntrySyncManager.restoreSnapshot so plain values can be compared. The tests cover encrypted
 * upload and restore, the tombstone that a local deletion leaves, and the conflict rules: the
 * later update wins, and items gone remotely since the last sync are deleted locally.
 */
package app.sync2

import android.content.Context
import android.content.SharedPreferences
import androidx.test.core.app.ApplicationProvider
import app.crypt.EntryGroup
import app.crypt.GroupEntry
import app.crypt.JournalEntry
import app.firebase.FirebaseHolder
import app.hash.CredentialStore
import app.modules.authModule
import app.modules.dataModule
import app.modules.shellModule
import app.modules.syncModule
import app.prefs.AppSettings
import app.sync.EntrySyncManager
import app.sync3.TombstoneRepository
import app.time.Timestamp
import com.google.firebase.database.FirebaseDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import remote.EncryptedRemoteSnapshot
import remote.RemoteSnapshot
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This scope is given to Koin as the app's CoroutineScope and is cancelled in stop() before
     * Koin ends.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val t0 = Timestamp.fromEpochMilliseconds(1_000)

    private inline fun <reified T : Any> get(): T = KoinJavaComponent.get(T::class.java)
    /**
     * These getters resolve from Koin on every access, so they always come from the running
     * context.
     */
    private val sync get() = get<SyncManager>()
    private val entries get() = get<JournalEntryRepository>()

    private fun entry(id: String, text: String = "text $id", at: Timestamp = t0) =
        JournalEntry(id, 20000, text, false, t0, at, null, null, EncryptionState.WithoutEncryption, null)

    @Before
    fun start() = runBlocking {
        startKoin {
            modules(module {
                single<Context> { context }
                single<CoroutineScope> { scope }
                single<SharedPreferences> { context.getSharedPreferences("prefs", Context.MODE_PRIVATE) }
            }, shellModule, dataModule, authModule, syncModule)
        }
        // Firebase must be initialized before the account can be signed up.
        get<FirebaseHolder>().run { initialize(get<Json>()); authRepository().signUp("ann@mail.io", "secret1") }
        get<CredentialStore>().setPin("pin hash", "password hash") {}
        get<AppSettings>().isSyncEnabled.set(true)
    }

    @After
    fun stop() {
        scope.cancelAndAwait()
        stopKoin()
    }

    private suspend fun reference() = FirebaseDatabase.getInstance().getReference("snapshots")
        .child(get<FirebaseHolder>().authRepository().getCurrentUser()!!.uid)

    /**
     * The !! fails the test if nothing is stored remotely.
     */
    private suspend fun stored(): String = reference().get().await().getValue(String::class.java)!!

    private suspend fun remote(): RemoteSnapshot =
        get<EntrySyncManager>().restoreSnapshot(get<Json>().decodeFromString(EncryptedRemoteSnapshot.serializer(), stored()))!!

    @Test
    fun itemsGoEncryptedToTheRemoteStoreAndComeBack() = runBlocking {
        entries.insertOrUpdate(entry("e1"))
        get<EntryGroupRepository>().insertOrUpdate(EntryGroup("g1", "work", t0, t0))
        get<GroupEntryRepository>().insertOrUpdate(
            GroupEntry("i1", "g1", "call", false, t0, t0, null, EncryptionState.WithoutEncryption, null)
        )
        sync.sync()
        // The raw stored string must not contain the plain text, so the entry went up encrypted.
        assertFalse(stored().contains("text e1"))
        val remote = remote()
        assertEquals("text e1", remote.entries.getValue("e1").text)
        assertEquals("work", remote.groups.getValue("g1").name)
        assertEquals("g1", remote.groupEntries.getValue("i1").groupId)

        entries.delete("e1", notify = false)
        sync.sync()
        // A deletion with notify = false is treated by the next sync as an item missing locally,
        // and that sync restores it unchanged from the remote copy.
        assertEquals(entry("e1"), entries.findItem("e1"))
    }

    @Test
    fun aLocalDeletionLeavesATombstoneAndLeavesTheRemoteStore() = runBlocking {
        entries.insertOrUpdate(entry("e1"))
        sync.sync()
        // Sync stays off while the deletion is made, so that no sync runs alongside it.
        get<AppSettings>().isSyncEnabled.set(false)
        // The change-driven sync job is launched on the shared scope and keeps running alongside
        // the test.
        scope.launch { sync.syncOnChanges() }
        // Deleted again until the start-up job, once listening, has left the tombstone.
        withTimeout(5_000) { while (get<TombstoneRepository>().findTombstone("e1") == null) entries.delete("e1").also { delay(50) } }
        get<AppSettings>().isSyncEnabled.set(true)
        // Once sync is back on, the test waits until the change-driven sync has removed e1 from
        // the remote store.
        withTimeout(5_000) { while (remote().entries.isNotEmpty()) delay(50) }
        sync.sync()
        // The tombstone keeps the next full sync from bringing e1 back.
        assertNull(entries.findItem("e1"))
    }

    @Test
    fun laterUpdateWinsAndItemsGoneRemotelySinceTheLastSyncAreDeleted() = runBlocking {
        entries.insertOrUpdate(entry("e1"))
        entries.insertOrUpdate(entry("e2"))
        sync.sync()
        // The time is a minute past now, so it is later than anything written locally in this
        // test.
        val later = Timestamp.fromEpochMilliseconds(System.currentTimeMillis() + 60_000)
        val newer = get<EntrySyncManager>().encryptAndSerializeEntry(entry("e1", "edited elsewhere", later))
        reference().setValue(get<Json>().encodeToString(EncryptedRemoteSnapshot.serializer(),
            EncryptedRemoteSnapshot(mapOf("e1" to newer), emptyMap(), emptyMap()))).await()
        // e3 was never synced, so it counts as new; e2 was synced and is now missing remotely, so
        // it counts as deleted.
        entries.insertOrUpdate(entry("e3", at = later))

        sync.sync()
        assertEquals("edited elsewhere", entries.findItem("e1")?.text)
        assertNull(entries.findItem("e2"))
        // The new local e3 is uploaded next to the remote e1.
        assertEquals(setOf("e1", "e3"), remote().entries.keys)
    }
}
