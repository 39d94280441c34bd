/*
 * Renders the location picker screen. On entry it loads the given config into the view model, then
 * forwards the view model's events to a result collector bound to the current screen stack. Map
 * taps and permission results go to the view model, and its state supplies the current and
 * selected locations. A refresh button clears the location, and a done button for confirming
 * appears only for SelectLocation configs.
 */
package app.location

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.editor.ActionIconButton
import app.imageloading.LocalScreenStack
import app.ui.ScreenContainer

@Composable
fun showLocationScreen(
	config: KeyedLocation,
	viewModel: LocationViewModel,
) {
	content(config, viewModel)
}

@Composable
private fun content(
	config: KeyedLocation,
	viewModel: LocationViewModel,
) {
	val stack = LocalScreenStack.current
	// The effect restarts when the stack or view model changes. loadConfig must come before
	// collect, because collect suspends for as long as the events flow runs and any step after it
	// would not run.
	LaunchedEffect(stack, viewModel) {
		viewModel.loadConfig(config)
		viewModel.events.collect(LocationResultCollector(stack, config))
	}
	// Reading state.value below makes the picker recompose whenever the view model's state
	// changes.
	val state = viewModel.state.collectAsState()

	ScreenContainer {
		Box(
			modifier = Modifier,
			contentAlignment = Alignment.TopEnd,
		) {
			LocationPicker(
				modifier = Modifier.fillMaxSize(),
				onLocationPermission = viewModel::onLocationPermission,
				onClick = viewModel::selectLocation,
				currentLocation = state.value.currentLocation,
				selectedLocation = state.value.selectedLocation,
			)
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.align(Alignment.BottomCenter)
					.padding(bottom = 12.dp),
				horizontalArrangement = Arrangement.End,
				verticalAlignment = Alignment.Top,
			) {
				ActionIconButton(
					icon = Icons.Filled.Refresh,
					onClick = viewModel::clearLocation,
				)
				// Confirming only makes sense here, because selectLocation ignores taps unless the
				// config is SelectLocation.
				if (config is KeyedLocation.SelectLocation) {
					Spacer(Modifier.width(12.dp))
					ActionIconButton(
						icon = Icons.Filled.Done,
						onClick = viewModel::confirmLocation,
					)
				}
				Spacer(Modifier.width(16.dp))
			}
		}
	}
}
