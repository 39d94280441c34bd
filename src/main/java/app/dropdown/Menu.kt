/*
 * Wraps a card so that a tap and a long press act separately, with the menu's open state held
 * locally in the wrapper. The menu content receives a hide callback, and MenuAction uses it so
 * each item closes the menu after running its action.
 */
package app.dropdown

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A card with a long-press menu: a tap calls [onClick] when [clickEnabled]; a long press opens
 * [menu] when [menuEnabled]. The menu gets a callback that hides it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MenuWrapper(
    content: @Composable () -> Unit,
    menu: @Composable (hide: () -> Unit) -> Unit,
    menuEnabled: Boolean,
    onClick: () -> Unit,
    clickEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // This flag is local to the composition. It resets to false when the wrapper leaves
    // composition and is not saved across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    // The gesture is enabled when either action is, and each handler then checks its own flag.
    // With clickEnabled false and menuEnabled true, a tap does nothing while a long press still
    // opens the menu.
    Box(
        modifier.combinedClickable(
            enabled = clickEnabled || menuEnabled,
            onLongClick = { if (menuEnabled) expanded = true },
            onClick = { if (clickEnabled) onClick() },
        ),
    ) {
        content()
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            menu { expanded = false }
        }
    }
}

/** One menu item: runs [onClick], then hides the menu. */
@Composable
fun MenuAction(icon: ImageVector, hide: () -> Unit, text: String, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { Text(text) },
        leadingIcon = { Icon(icon, contentDescription = null) },
        onClick = {
            onClick()
            hide()
        },
    )
}
