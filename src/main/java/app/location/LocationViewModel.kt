/*
 * Holds the picker state and emits a LocationHolder result. loadConfig stores the config and, for
 * DisplayLocation, its fixed location as the selection. Confirming emits the current selection,
 * and clearing emits null.
 */
package app.location

import androidx.lifecycle.viewModelScope
import app.flows.StateHolderBase
import app.sync.Location
import app.sync.LocationProvider
import kotlinx.coroutines.launch

class LocationViewModel(
	private val locationProvider: LocationProvider,
) : StateHolderBase<LocationState, LocationHolder>(LocationState()) {

	fun loadConfig(config: KeyedLocation) {
		viewModelScope.launch {
			updateState {
				copy(
					config = config,
					selectedLocation = when (config) {
						is KeyedLocation.DisplayLocation -> config.location
						else -> null
					},
				)
			}
		}
	}

	fun clearLocation() {
		launchEmit(LocationHolder.LocationHolderImpl(null))
	}

	fun onLocationPermission(granted: Boolean) {
		// Tracking starts only when the provider reports permission and the granted flag is also
		// true.
		if (locationProvider.hasPermission()) {
			if (granted) {
				viewModelScope.launch {
					val initialLocation = locationProvider.currentLocation()
					updateState { copy(currentLocation = initialLocation) }

					// Each update replaces currentLocation until the view model scope ends.
					locationProvider.locationUpdates().collect {
						updateState { copy(currentLocation = it) }
					}
				}
			}
		}
	}

	fun selectLocation(location: Location) {
		when (state.value.config) {
			is KeyedLocation.SelectLocation -> {
				viewModelScope.launch {
					updateState { copy(selectedLocation = location) }
				}
			}

			else -> {}
		}
	}

	fun confirmLocation() {
		// Emits null if nothing was selected, for example when confirming before any tap.
		launchEmit(LocationHolder.LocationHolderImpl(state.value.selectedLocation))
	}
}
