package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.flows.StartTask
import app.flows.StringToEnumMapper
import kotlin.reflect.typeOf

class MapScreen(
    private val config: KeyedLocation,
) : h2.a_2 {
    @Composable
    override fun z() {
        val store = remember(this) {
            e2.m_2.a(this, typeOf<f2.c_2>(), StringToEnumMapper) as f2.c_2
        }
        // Same key gives the same stored instance, so screens sharing key share one view model.
        val modelKey = key + ":" + g2.a_2.a(LocationViewModel::class) + ":default"
        val viewModel = remember(modelKey) {
            store.e().value = modelKey
            // The first lookup creates an instance through the factory and stores it under
            // modelKey; later lookups reuse it.
            val map = store.f()
            (map[modelKey] ?: MapViewModelFactory().also { map[modelKey] = it }) as LocationViewModel
        }
        LaunchedEffect(viewModel) {
            // Runs once per view model instance and is cancelled when the screen leaves
            // composition.
            StartTask(viewModel).runSuspend(this)
        }
        showLocationScreen(config, viewModel)
    }
}
