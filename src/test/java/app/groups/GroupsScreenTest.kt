/*
 * Composes GroupScreenEntry in a compose test activity. Its Koin setup uses the app's modules, a
 * Default scope, and a key provider that has no key and reports PIN mode. The tests check creating
 * a group, chip scrolling and opening the editor. The model is lazy, and its first use starts Koin
 * and builds it, so tests that seed data touch vm before fetching anything from Koin. Teardown
 * disposes the model, cancels and awaits the scope, and stops Koin.
 */
package app.groups

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.hash.AesKey
import app.hash.AesKeyProvider
import app.imageloading.LocalScreenStack
import app.imageloading.ScreenStack
import app.modules.authModule
import app.modules.dataModule
import app.modules.groupsModule
import app.modules.plannerModule
import app.modules.shellModule
import app.modules.syncModule
import app.navigation.LocalContentPadding
import app.navigation.LocalCoroutineScope
import app.resources.strings.Res
import app.resources.strings.groups_create_dialog_create
import app.resources.strings.new_entry
import app.editor.EditorInput
import app.editor.EntryEditorScreen
import app.sync2.EntryGroupManager
import auth.Request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.cancelAndAwait

/** The groups screen as the tab shows it: "+" creates a group, a chip jumps to its group. */
@RunWith(RobolectricTestRunner::class)
class GroupsScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The compose rule is not annotated itself; it runs as part of the chain below.
     */
    private val compose = createComposeRule()

    /** The test activity is not in the app's manifest: register it before the rule starts it. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        }
    }).around(compose)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Starting Koin here, on the first read, ties its lifetime to the tests that use vm, and
     * tearDown stops it again.
     */
    private val vm: GroupsViewModel by lazy {
        startKoin {
            modules(
                module {
                    single<Context> { context }
                    single<SharedPreferences> { context.getSharedPreferences("test", Context.MODE_PRIVATE) }
                    single<CoroutineScope> { scope }
                    // fetchKey always returns null here and the mode is always Pin.
                    single<AesKeyProvider> {
                        object : AesKeyProvider {
                            override suspend fun fetchKey(request: Request): AesKey? = null
                            override fun getAuthMode() = AesKeyProvider.AuthMode.Pin
                        }
                    }
                },
                shellModule, dataModule, authModule, syncModule, plannerModule, groupsModule
            )
        }
        // GroupsViewModelFactory is called as a function and its result is cast to
        // GroupsViewModel.
        GroupsViewModelFactory() as GroupsViewModel
    }

    @After
    fun tearDown() {
        vm.onDispose()
        scope.cancelAndAwait()
        stopKoin()
    }

    /**
     * The stack is given to the screen, and tests read its current screen to see where a tap
     * navigated.
     */
    private val stack = ScreenStack()

    private fun show() {
        // vm is read before setContent, so Koin starts and the model is built before composition
        // begins.
        val model = vm
        compose.setContent {
            CompositionLocalProvider(
                LocalContentPadding provides mutableStateOf(PaddingValues()),
                LocalCoroutineScope provides rememberCoroutineScope(),
                LocalScreenStack provides stack,
            ) { GroupScreenEntry(model) }
        }
    }

    private fun waitForText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(androidx.compose.ui.text.AnnotatedString(text)))).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun plusOpensTheCreateDialogAndCreateAddsTheGroup() {
        show()
        compose.waitUntil(20_000) { vm.state.value is GroupsState.Content }
        // onNode needs exactly one match, so the "+" button must be the only clickable node
        // without text.
        val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
        compose.onNode(hasClickAction() and noText).performClick()
        // The unmerged tree is searched for the dialog's text field, and the test waits for it to
        // appear.
        compose.waitUntil(20_000) { compose.onAllNodes(hasSetTextAction(), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction(), useUnmergedTree = true).performTextInput("Shopping")
        // The button label is read from the string resources, so the test follows the displayed
        // text.
        compose.onNodeWithText(runBlocking { getString(Res.string.groups_create_dialog_create) }).performClick()
        waitForText("Shopping")
    }

    @Test
    fun aChipScrollsTheListToItsGroup() = runBlocking {
        // Touching vm starts Koin before EntryGroupManager is fetched from it.
        vm
        val groups = get<EntryGroupManager>(EntryGroupManager::class.java)
        groups.addGroup("First")
        groups.addGroup("Second")
        show()
        compose.waitUntil(20_000) { (vm.state.value as? GroupsState.Content)?.groups?.size == 2 }
        // The two groups are taken in state order, First then Second.
        val (first, second) = (vm.state.value as GroupsState.Content).groups
        // Forty entries in First push the Second group far below the visible part of the list.
        repeat(40) { groups.addEntry("a$it", first.groupId, "first $it", null, null) }
        groups.addEntry("b", second.groupId, "in second", null, null)
        // Waits until the list holds 45 items after the 41 entries are added.
        compose.waitUntil(20_000) { (vm.state.value as GroupsState.Content).items.size == 45 }
        // The entry of Second is off screen, so it is not composed yet.
        compose.onNodeWithText("in second").assertDoesNotExist()
        // While the Second group is off screen, only its chip carries this text.
        compose.onNodeWithText("Second").performClick()
        waitForText("in second")
    }

    @Test
    fun anEntryOpensInTheEditorAndTheClosingRowOpensItOnANewEntry() = runBlocking<Unit> {
        // Touching vm starts Koin before EntryGroupManager is fetched from it.
        vm
        val groups = get<EntryGroupManager>(EntryGroupManager::class.java)
        groups.addGroup("G")
        show()
        compose.waitUntil(20_000) { (vm.state.value as? GroupsState.Content)?.groups?.size == 1 }
        val g = (vm.state.value as GroupsState.Content).groups.single()
        groups.addEntry("e1", g.groupId, "milk", null, null)
        waitForText("milk")
        compose.onNodeWithText("milk").performClick()
        // Tapping an existing group entry opens the editor on it, with creating false and the
        // group's name.
        assertEquals(EntryEditorScreen(EditorInput.EditGroupEntry("e1", g.groupId, "G", false)), stack.currentScreen)
        // The closing row is labelled with the new_entry string.
        compose.onNodeWithText(getString(Res.string.new_entry)).performClick()
        // A new entry gets a fresh id, not the group's (the closing row's own id).
        assertTrue(stack.currentScreen is EntryEditorScreen)
        assertNotEquals(EntryEditorScreen(EditorInput.EditGroupEntry(g.groupId, g.groupId, "G", true)), stack.currentScreen)
    }
}
