/*
 * Lets a home-screen tab supply only a title resource and an icon vector; the default getters turn
 * them into the TabOptions the tab navigator reads.
 */
package app.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import cafe.adriel.voyager.navigator.tab.Tab
import cafe.adriel.voyager.navigator.tab.TabOptions
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** A tab of the home screen: its title string and its icon. */
interface AppTab : Tab {
    val titleResource: StringResource

    fun iconVector(): ImageVector

    val title: String
        @Composable get() = stringResource(titleResource)

    val icon: Painter
        @Composable get() = rememberVectorPainter(iconVector())

    override val options: TabOptions
        /**
         * Every tab reports index 0 unless it overrides options.
         */
        @Composable get() = TabOptions(index = 0u, title = title, icon = icon)
}
