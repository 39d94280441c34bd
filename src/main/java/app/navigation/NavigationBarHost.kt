/*
 * Composes the signed-in home screen. Content reads the start tab once, starts listening for
 * today-entry requests, and places a TabNavigator inside a provider of the bottom padding, where
 * the bar or the rail shows the same tabs around CurrentTab. The bar reports its measured height
 * into a MutableIntState that Content owns, and a derived state subtracts the system inset from
 * it. Tab content that reads LocalContentPadding therefore follows the bar's size without knowing
 * about the bar.
 */
package app.navigation

import adaptive.useNavigationRail
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.destinations.Destination
import app.entries.PlannerScreen
import app.flows.generateId
import app.flows.rememberBy
import app.flows.today
import app.groups.GroupsScreen
import app.imageloading.LocalScreenStack
import app.prefs.AppSettings
import app.settings.SettingsScreen
import app.tabs.AppTab
import app.tabs.GlobalTabNavigationItem
import app.tabs.TabNavigationItem
import app.today.TodayNotifier
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.tab.CurrentTab
import cafe.adriel.voyager.navigator.tab.TabNavigator
import org.koin.java.KoinJavaComponent

/** The home screen: the three tabs with a bottom bar, or a side rail on wide windows. */
object NavigationBarHost : Screen {

    // Bottom padding is the bottom bar height minus the system navigation bar height. The bar is
    // drawn over the navigation bar, so a taller navigation bar (or the rail, which leaves the bar
    // height at 0) gives no padding rather than a negative one.
    private fun Density.calculateBottomPadding(bottomBarHeight: MutableIntState, navigationBarHeight: State<Int>) =
        PaddingValues(bottom = (bottomBarHeight.intValue - navigationBarHeight.value).coerceAtLeast(0).toDp())

    @Composable
    override fun Content() {
        val bottomBarHeight = remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // rememberUpdatedState keeps one State across recompositions and writes the current inset
        // into it each time, so the derived padding below re-runs when the inset changes. For
        // example, a 200 px bar over a 63 px inset gives 137 px, which toDp converts with the
        // current density.
        val navigationBarHeight = rememberUpdatedState(WindowInsets.navigationBars.getBottom(density))
        // The lambda reads both heights each time it runs, so it sees later writes to
        // bottomBarHeight.
        val bottomPadding = rememberBy(density) {
            // derivedStateOf recomputes only when one of the two heights it read changes, and
            // readers of the padding are invalidated only when the resulting PaddingValues
            // differs.
            derivedStateOf { calculateBottomPadding(bottomBarHeight, navigationBarHeight) }
        }
        // The start tab is read from openAppOnGroups only once. Later changes to the setting do
        // not alter it.
        val startTab: AppTab = remember {
            // KoinJavaComponent.get resolves from the global Koin graph, so an AppSettings
            // definition must exist there or the call throws.
            val settings = KoinJavaComponent.get<AppSettings>(AppSettings::class.java)
            // stateFlow().value triggers the setting's lazy first read, so the stored value is
            // loaded here if nothing has read it before.
            if (settings.openAppOnGroups.stateFlow().value) GroupsScreen else PlannerScreen
        }
        // Composed outside the TabNavigator, so its effect keeps running whichever tab or layout
        // is shown.
        TodayEntryRequests()
        // bottomPadding is supplied through LocalContentPadding for everything composed inside.
        CompositionLocalProvider(LocalContentPadding provides bottomPadding) {
            // Both layouts sit inside one TabNavigator, so switching between the bar and the rail
            // when the window changes keeps the selected tab.
            TabNavigator(startTab) {
                if (useNavigationRail()) {
                    NavigationRailLayout()
                } else {
                    // Only the bar receives bottomBarHeight. While the rail is shown, nothing
                    // writes it, so it keeps its last value.
                    NavigationBarLayout(bottomBarHeight)
                }
            }
        }
    }

    /**
     * A launch from the "create today's entry" shortcut opens the editor on a new entry for today,
     * once the home screen shows (that is, once the user is signed in).
     */
    @Composable
    private fun TodayEntryRequests() {
        val screenStack = LocalScreenStack.current
        // Keyed on the stack, so collection restarts if a different stack is provided, and it is
        // cancelled when the home screen leaves composition. Requests are therefore acted on only
        // while the home screen is composed.
        LaunchedEffect(screenStack) {
            val requests = KoinJavaComponent.get<TodayNotifier>(TodayNotifier::class.java)
            requests.observe().collect {
                requests.clear()
                // The editor gets today's date as an epoch-day count narrowed to Int, together
                // with a newly generated id, so each request opens a new entry.
                screenStack.push(Destination.Entries.create(today().toEpochDays().toInt(), generateId()))
            }
        }
    }

    @Composable
    private fun NavigationBarLayout(bottomBarHeight: MutableIntState) {
        // onSizeChanged writes the bar's height in pixels whenever layout changes it, which
        // invalidates the derived padding. The Scaffold's inner padding parameter goes unread,
        // because tab content takes the bottom padding from LocalContentPadding.
        Scaffold(
            bottomBar = {
                NavigationBar(Modifier.onSizeChanged { bottomBarHeight.intValue = it.height }) {
                    // These are the same three tabs, in the same order, as on the rail.
                    TabNavigationItem(PlannerScreen)
                    TabNavigationItem(GroupsScreen)
                    TabNavigationItem(SettingsScreen)
                }
            },
        ) {
            CurrentTab()
        }
    }

    @Composable
    private fun NavigationRailLayout() {
        Row(Modifier.fillMaxSize()) {
            NavigationRail(containerColor = MaterialTheme.colorScheme.surfaceContainer) {
                // The same weighted spacer at both ends centres the three items, and both gaps
                // between them are 10 dp.
                Spacer(Modifier.weight(1f))
                GlobalTabNavigationItem(PlannerScreen)
                Spacer(Modifier.height(10.dp))
                GlobalTabNavigationItem(GroupsScreen)
                Spacer(Modifier.height(10.dp))
                GlobalTabNavigationItem(SettingsScreen)
                Spacer(Modifier.weight(1f))
            }
            // weight(1f) gives the tab content all the width that the rail leaves.
            Box(Modifier.weight(1f)) {
                CurrentTab()
            }
        }
    }
}
