/*
 * The planner tab of the home screen: its title resource, a date-range icon, and content that gets
 * EntryListViewModel from Koin through Voyager's screen-model cache and passes it to
 * DailyPlannerScreen.
 */
package app.entries

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.strings.Res
import app.resources.strings.tab_list
import app.tabs.AppTab
import cafe.adriel.voyager.core.model.rememberScreenModel
import org.jetbrains.compose.resources.StringResource
import org.koin.java.KoinJavaComponent

/** The planner tab of the home screen: the days with their entries. */
object PlannerScreen : AppTab {

    override val titleResource: StringResource = Res.string.tab_list

    @Composable
    override fun Content() {
        // rememberScreenModel keeps one view model per tab, so its flows and the sync run once.
        val viewModel = rememberScreenModel { KoinJavaComponent.get<EntryListViewModel>(EntryListViewModel::class.java) }
        DailyPlannerScreen(viewModel)
    }

    override fun iconVector(): ImageVector = Icons.Filled.DateRange
}
