package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.flows.StartTask
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen

class MapScreen(
    private val config: KeyedLocation,
) : Screen {
    @Composable
    override fun Content() {
        // Same key gives the same stored instance, so screens sharing key share one view model.
        // The first lookup creates an instance through the factory; later lookups reuse it.
        val viewModel = rememberScreenModel { MapViewModelFactory() as LocationViewModel }
        LaunchedEffect(viewModel) {
            // Runs once per view model instance and is cancelled when the screen leaves
            // composition.
            StartTask(viewModel).runSuspend(this)
        }
        showLocationScreen(config, viewModel)
    }
}
