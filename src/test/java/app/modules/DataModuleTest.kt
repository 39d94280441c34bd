/*
 * Checks the repositories that dataModule provides, resolved from a graph that holds only the
 * context, a scope and that module. The fixture builders give fixed rows with one timestamp, t0,
 * so a row read back compares equal to a newly built one. The persistence test starts a graph,
 * writes to it, stops it and starts a new one, so only what reached storage survives. The other
 * tests cover the change flows and bulk stamping. start must be called once per graph, and
 * tearDown stops the last one.
 */
package app.modules

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.crypt.EntryGroup
import app.crypt.GroupEntry
import app.crypt.JournalEntry
import app.sync2.EncryptionState
import app.sync2.EntryNotificationRepository
import app.sync2.EntryGroupRepository
import app.sync2.GroupEntryRepository
import app.sync2.JournalEntryRepository
import app.sync3.Event
import app.sync3.TombstoneRepository
import app.time.Timestamp
import app.webpreview.WebPreviewDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import app.cancelAndAwait

@RunWith(RobolectricTestRunner::class)
class DataModuleTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * All fixtures share this time, so a rebuilt row equals the stored one.
     */
    private val t0 = Timestamp.fromEpochMilliseconds(1_000)

    private fun start() {
        startKoin { modules(module { single<Context> { context }; single<CoroutineScope> { scope } }, dataModule) }
    }

    /**
     * The reified type lets callers write koin<Repository>() without passing the class.
     */
    private inline fun <reified T : Any> koin(): T = get(T::class.java)

    /**
     * Two calls with one id build equal entries, which the round-trip checks rely on.
     */
    private fun entry(id: String) =
        JournalEntry(id, 20000, "text $id", false, t0, t0, null, null, EncryptionState.WithoutEncryption, "1.5,2.5")

    private fun group(id: String) = EntryGroup(id, "group $id", t0, t0)

    /**
     * Built encrypted, so storing one makes hasEncryptedEntries true.
     */
    private fun groupEntry(id: String, groupId: String) =
        GroupEntry(id, groupId, "item $id", true, t0, t0, null, EncryptionState.Encrypted, null)

    @After
    fun tearDown() {
        scope.cancelAndAwait()
        stopKoin()
    }

    @Test
    fun everyStoreKeepsItsRowsAcrossARestartOfTheGraph() = runBlocking {
        start()
        koin<JournalEntryRepository>().insertOrUpdate(entry("e1"))
        koin<EntryGroupRepository>().insertOrUpdate(group("g1"))
        koin<GroupEntryRepository>().insertOrUpdate(groupEntry("ge1", "g1"))
        koin<EntryNotificationRepository>().updateRecord("e1", "work-1")
        // A second deletion record for one id replaces the first.
        koin<TombstoneRepository>().saveTombstone("gone")
        koin<TombstoneRepository>().saveTombstone("gone")
        koin<WebPreviewDataSource>().savePreview("https://a.test", "A", null)
        // Stopping the graph drops every repository instance, so the reads after the second start
        // must come from storage.
        stopKoin()

        start()
        assertEquals(entry("e1"), koin<JournalEntryRepository>().findItem("e1"))
        assertEquals(group("g1"), koin<EntryGroupRepository>().findGroup("g1"))
        assertEquals(groupEntry("ge1", "g1"), koin<GroupEntryRepository>().findItem("ge1"))
        assertTrue(koin<GroupEntryRepository>().hasEncryptedEntries())
        assertEquals("work-1", koin<EntryNotificationRepository>().findWorkId("e1"))
        assertEquals("gone", koin<TombstoneRepository>().findTombstone("gone")?.id)
        assertEquals("A", koin<WebPreviewDataSource>().findPreview("https://a.test")?.title)

        // deleteRecord removes the reminder record; hasRecord answers whether one exists.
        koin<EntryNotificationRepository>().deleteRecord("e1")
        assertFalse(koin<EntryNotificationRepository>().hasRecord("e1"))
    }

    @Test
    fun changeFlowsEmitOnInsertUpdateAndDelete() = runBlocking {
        start()
        val repository = koin<JournalEntryRepository>()
        // Takes the first three events. UNDISPATCHED makes it subscribe before any write happens.
        val events = async(start = CoroutineStart.UNDISPATCHED) { repository.eventsFlow().take(3).toList() }
        val rows = MutableStateFlow<List<JournalEntry>?>(null)
        // Mirrors the observed list into rows, so each step can wait for the state its write
        // caused.
        val watcher = launch(Dispatchers.Default) { repository.observeItems().collect { rows.value = it } }

        withTimeout(5_000) {
            // Waits for the initial empty list before the insert, so the later waits cannot be met
            // by an emission from before the write.
            rows.first { it == emptyList<JournalEntry>() }
            repository.insertOrUpdate(entry("e1"))
            rows.first { it?.map(JournalEntry::isDone) == listOf(false) }
            // update rewrites the row through a copy. It yields UpdatedAll, as the insert does,
            // which is why that event is counted twice.
            repository.update("e1") { it.copy(isDone = true) }
            rows.first { it?.map(JournalEntry::isDone) == listOf(true) }
            repository.delete("e1")
            rows.first { it == emptyList<JournalEntry>() }
            // Emitted from launched coroutines, so their order is not fixed.
            assertEquals(
                mapOf(Event.UpdatedAll(listOf("e1")) to 2, Event.Deleted("e1") to 1),
                events.await().groupingBy { it }.eachCount(),
            )
        }
        // Collecting observeItems does not end by itself, so the watcher is cancelled.
        watcher.cancel()
    }

    @Test
    fun stampAllStampsAndKeepsEveryRow() = runBlocking {
        start()
        val entries = koin<JournalEntryRepository>()
        val groups = koin<EntryGroupRepository>()
        val groupEntries = koin<GroupEntryRepository>()
        entries.insertOrUpdate(entry("e1"))
        entries.insertOrUpdate(entry("e2"))
        groups.insertOrUpdate(group("g1"))
        groupEntries.insertOrUpdate(groupEntry("ge1", "g1"))

        val stamp = Timestamp.fromEpochMilliseconds(5_000)
        // Each repository sets updatedAt on every row of its own table. The list sizes below check
        // that no row was dropped.
        entries.stampAll(stamp)
        groups.stampAll(stamp)
        groupEntries.stampAll(stamp)

        assertEquals(listOf(stamp, stamp), entries.loadAll().map { it.updatedAt })
        assertEquals(listOf(stamp), groups.loadAll().map { it.updatedAt })
        assertEquals(listOf(stamp), groupEntries.loadAll().map { it.updatedAt })
    }
}
