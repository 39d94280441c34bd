/*
 * Drives GroupsViewModel through a full Koin graph under Robolectric. Tests add data straight
 * through EntryGroupManager or call a view model action, then poll the state flow with await until
 * it shows the change. await idles the main looper between reads so that work posted there can
 * run. setUp builds the Koin graph, the shared coroutine scope and the activity held by
 * ActivityHolder, and tearDown removes them, so setUp must run before any get call. After each
 * encryption toggle, answerBiometricPrompt accepts the key prompt.
 */
package app.groups

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.FragmentActivity
import app.answerBiometricPrompt
import app.di2.createModule
import app.imageloading.ActivityHolder
import keystore.AndroidKeyStoreProvider
import org.robolectric.Robolectric
import app.modules.authModule
import app.modules.dataModule
import app.modules.groupsModule
import app.modules.plannerModule
import app.modules.shellModule
import app.modules.syncModule
import app.sync2.EntryGroupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.cancelAndAwait

/** The groups tab's jobs, through the view model that GroupsScreen gets from Koin. */
@RunWith(RobolectricTestRunner::class)
class GroupsViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Uses the Default dispatcher with a SupervisorJob. The work the modules launch on this Koin
     * CoroutineScope runs off the main looper, and a failing child does not cancel its siblings.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private lateinit var vm: GroupsViewModel
    private lateinit var groups: EntryGroupManager

    @Before
    fun setUp() {
        // startKoin here pairs with stopKoin in tearDown, so each test resolves everything from a
        // fresh graph.
        startKoin {
            modules(
                createModule(context),
                module {
                    single<Context> { context }
                    single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
                    single<CoroutineScope> { scope }
                },
                shellModule, dataModule, authModule, syncModule, plannerModule, groupsModule
            )
        }
        // The object from GroupsViewModelFactory is used directly as the view model whose state
        // and events the tests read.
        vm = GroupsViewModelFactory() as GroupsViewModel
        groups = get(EntryGroupManager::class.java)
        // the key prompt shows over an activity, on the host's key store
        AndroidKeyStoreProvider.install()
        // setup() takes the activity through create, start and resume before it is handed to the
        // holder, so it is ready to host a prompt.
        get<ActivityHolder>(ActivityHolder::class.java).setActivity(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        // Guarded because setUp may fail before vm is assigned. The view model is disposed first,
        // then the scope is cancelled and waited for, and Koin is stopped last.
        if (::vm.isInitialized) vm.onDispose()
        scope.cancelAndAwait()
        stopKoin()
    }

    /** Waits (up to 30 s) until the loaded state satisfies [done], running the main looper meanwhile. */
    private fun await(done: (GroupsState.Content) -> Boolean): GroupsState.Content {
        // 3000 rounds with a 10 ms sleep give the 30 s bound. Each round idles the main looper
        // first, and only Content states are checked, so loading states are skipped.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = vm.state.value
            if (state is GroupsState.Content && done(state)) return state
            Thread.sleep(10)
        }
        // The message carries the last state, so a failure shows how far the flow got.
        throw AssertionError("state never matched: ${vm.state.value}")
    }

    /**
     * single throws unless exactly one group has this name, so the tests keep group names unique.
     */
    private fun group(state: GroupsState.Content, name: String) = state.groups.single { it.name == name }

    /**
     * Keeps only the GroupHeader items with isEntry set, which are the entry rows. Headers without
     * the flag are dropped.
     */
    private fun entries(state: GroupsState.Content) =
        state.items.filterIsInstance<GroupList.GroupHeader>().filter { it.isEntry }

    @Test
    fun renameAsksForTheNameThenStoresIt() = runBlocking<Unit> {
        // The group is added through the manager, not the view model, so the state flow must pick
        // up the change by itself.
        groups.addGroup("Old")
        val old = group(await { it.groups.size == 1 }, "Old")
        vm.editGroup(old)
        // editGroup only records the group in groupToRename. renameGroup stores the new name, and
        // the final wait shows it also clears that field.
        assertEquals(old, await { it.groupToRename != null }.groupToRename)
        vm.renameGroup(old, "New")
        await { it.groups.single().name == "New" && it.groupToRename == null }
    }

    @Test
    fun anEmptyGroupGoesAtOnceOneWithEntriesAfterConfirmation() = runBlocking<Unit> {
        groups.addGroup("Empty")
        groups.addGroup("Full")
        val full = group(await { it.groups.size == 2 }, "Full")
        // The entry e1 with text milk goes under Full, which makes Full a group with entries while
        // Empty stays empty.
        groups.addEntry("e1", full.groupId, "milk", null, null)
        var state = await { entries(it).size == 1 }

        // A group with entries waits for the confirmation; cancel keeps it.
        vm.confirmDeleteGroup(group(state, "Full"))
        state = await { it.groupToDelete != null }
        assertEquals(2, state.groups.size)
        vm.clearGroupSelection()
        state = await { it.groupToDelete == null }
        vm.confirmDeleteGroup(group(state, "Full"))
        // deleteGroup is given exactly the group that confirmDeleteGroup recorded in
        // groupToDelete.
        vm.deleteGroup(await { it.groupToDelete != null }.groupToDelete!!)
        state = await { it.groups.size == 1 && it.groupToDelete == null }

        // An empty group goes at once, with no confirmation.
        vm.confirmDeleteGroup(group(state, "Empty"))
        // Empty items means both groups are gone. findEntry shows that the entry under Full was
        // removed together with its group.
        await { it.items.isEmpty() && it.groupToDelete == null }
        assertNull(groups.findEntry("e1"))
    }

    @Test
    fun anEntryIsMarkedDoneAndDeletedAfterConfirmation() = runBlocking<Unit> {
        groups.addGroup("G")
        val g = group(await { it.groups.size == 1 }, "G")
        groups.addEntry("e1", g.groupId, "milk", null, null)
        // The entry row must carry the id of the group it was added to, and it starts not done.
        val entry = entries(await { entries(it).size == 1 }).single()
        assertEquals(g.groupId, entry.groupId)
        assertFalse(entry.isDone)

        // toggleDone flips isDone. The refreshed entry is taken from the new state because the
        // earlier copy still says not done.
        vm.toggleDone(entry)
        val done = entries(await { entries(it).single().isDone }).single()

        // requestEntryDeletion only records entryToDelete for the confirmation. deleteItem removes
        // the entry, and the wait shows the field is cleared again.
        vm.requestEntryDeletion(done)
        assertEquals("milk", await { it.entryToDelete != null }.entryToDelete!!.text)
        vm.deleteItem(done)
        await { entries(it).isEmpty() && it.entryToDelete == null }
    }

    @Test
    fun theMenuEncryptsAnEntryAndATapShowsItDecrypted() = runBlocking<Unit> {
        groups.addGroup("G")
        val g = group(await { it.groups.size == 1 }, "G")
        groups.addEntry("e1", g.groupId, "milk", null, null)
        // The wait also requires canEncrypt, so the toggle is only called once the state allows
        // encryption.
        val entry = entries(await { entries(it).size == 1 && it.canEncrypt }).single()

        // Passing false encrypts the stored entry. Passing true, below, decrypts it only into
        // previewEntry. Each call asks for the key through the prompt that answerBiometricPrompt
        // accepts.
        vm.toggleEncryption(entry, false)
        answerBiometricPrompt()
        val encrypted = entries(await { entries(it).single().isEncrypted }).single()
        // This only proves that the stored text no longer reads as the plain text, not what form
        // it takes.
        assertTrue(encrypted.text != "milk")

        vm.toggleEncryption(encrypted, true)
        answerBiometricPrompt()
        val preview = await { it.previewEntry != null }.previewEntry!!
        assertEquals("milk", preview.text)
        assertFalse(preview.isEncrypted)
        // The stored entry stays encrypted; closing the preview clears it.
        vm.closePreview()
        assertTrue(entries(await { it.previewEntry == null }).single().isEncrypted)
    }

    @Test
    fun aClickOnTheTabScrollsToTheTop() {
        await { true }
        // The collector is launched and given 50 ms before scrollToTop, so it is already waiting
        // on events when the navigation event is sent.
        val event = scope.launch { assertEquals(GroupsEvent.Navigate(0, true), vm.events.first()) }
        Thread.sleep(50)
        vm.scrollToTop()
        // Up to 200 rounds of 10 ms, idling the main looper until the collector's job completes.
        repeat(200) { if (!event.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(event.isCompleted)
    }
}
