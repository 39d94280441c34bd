/*
 * Collects a location result flow, hands the held location to the screen stack as a result under
 * the config key, and then pops the current screen.
 */
package app.location

import app.imageloading.ScreenStack
import kotlinx.coroutines.flow.FlowCollector

internal class LocationResultCollector(
	private val screenStack: ScreenStack,
	private val config: KeyedLocation,
) : FlowCollector<LocationHolder> {
	/**
	 * Passes the held location back under the config key, possibly null, then closes this screen.
	 */
	override suspend fun emit(value: LocationHolder) {
		// Only LocationHolderImpl is handled. A value of any other LocationHolder type sets no
		// result and leaves the screen open.
		when (value) {
			is LocationHolder.LocationHolderImpl -> {
				screenStack.setResult(config.key, value.location)
				screenStack.pop()
			}
		}
	}
}
