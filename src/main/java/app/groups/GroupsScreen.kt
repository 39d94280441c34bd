/*
 * Defines the groups tab with its title, list icon and content; the content keeps one
 * Koin-resolved view model per screen, starts it and draws GroupScreenEntry.
 */
package app.groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.List
import app.resources.strings.Res
import app.resources.strings.tab_groups
import app.tabs.AppTab
import cafe.adriel.voyager.core.model.rememberScreenModel
import org.jetbrains.compose.resources.StringResource

object GroupsScreen : AppTab {

    override val titleResource: StringResource = Res.string.tab_groups

    private val listIcon: ImageVector = Icons.AutoMirrored.Rounded.List

    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel { GroupsViewModelFactory() as GroupsViewModel }
        // Keyed on the view model, so start is not called again on recomposition but only when a
        // different instance arrives.
        LaunchedEffect(viewModel) { viewModel.start() }
        GroupScreenEntry(viewModel = viewModel)
    }

    override fun iconVector(): ImageVector {
        return listIcon
    }
}
