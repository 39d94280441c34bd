package app.groups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.vector.ImageVector
import app.resources.Res
import app.resources.groups
import app.tabs.AppTab
import cafe.adriel.voyager.core.model.rememberScreenModel
import org.jetbrains.compose.resources.StringResource

object GroupsScreen : AppTab {

    override val stateKey: StringResource = Res.string.groups

    private val icon: ImageVector = L.d_2.a(J.b_2.a)

    @Composable
    override fun Content() {
        val viewModelFactory = GroupsViewModelFactory
        // rememberScreenModel keeps one view model per screen, so the factory is not rerun on
        // recomposition.
        val viewModel = rememberScreenModel { viewModelFactory() as GroupsViewModel }
        // Keyed on viewModel, start runs once per view model instance.
        LaunchedEffect(viewModel) { viewModel.start() }
        GroupScreenEntry(viewModel = viewModel)
    }

    override fun localProvider(): ImageVector {
        return icon
    }
}
