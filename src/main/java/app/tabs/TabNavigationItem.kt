/*
 * Renders one tab entry for a bottom navigation bar and one for a navigation rail. On click, each
 * sets the Voyager tab navigator's current tab, then publishes the tab on the shared click flow so
 * collectors also see taps on the already selected tab. The rail variant first clears the screen
 * stack.
 */
package app.tabs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import app.imageloading.LocalScreenStack
import app.navigation.LocalCoroutineScope
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Emits a tab each time its navigation item is clicked
val LocalAppTabClickFlow = staticCompositionLocalOf {
    // With no replay or buffer, a tab emitted while nothing is collecting is dropped, and emit
    // waits until each active collector has taken it.
    MutableSharedFlow<AppTab>()
}

@Composable
fun RowScope.TabNavigationItem(tab: AppTab) {
    val tabNavigator = LocalTabNavigator.current
    val label = tab.title
    val coroutineScope = LocalCoroutineScope.current
    val appTabClickFlow = LocalAppTabClickFlow.current
    NavigationBarItem(
        selected = tabNavigator.current == tab,
        onClick = {
            tabNavigator.current = tab
            coroutineScope.launch {
                // Emitting is a suspending call, so it runs in a coroutine launched from the click
                // handler.
                appTabClickFlow.emit(tab)
            }
        },
        icon = {
            Icon(
                painter = tab.icon,
                contentDescription = label,
            )
        },
        label = { Text(label) },
    )
}

@Composable
fun GlobalTabNavigationItem(tab: AppTab) {
    val tabNavigator = LocalTabNavigator.current
    val label = tab.title
    val coroutineScope = LocalCoroutineScope.current
    val appTabClickFlow = LocalAppTabClickFlow.current
    val navigator = LocalScreenStack.current
    NavigationRailItem(
        selected = tabNavigator.current == tab,
        onClick = {
            navigator.clearAll()
            tabNavigator.current = tab
            coroutineScope.launch {
                appTabClickFlow.emit(tab)
            }
        },
        icon = {
            Icon(
                painter = tab.icon,
                contentDescription = label,
            )
        },
        label = { Text(label) },
    )
}
