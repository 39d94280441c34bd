/*
 * Lets the user pick a location on a map screen. It pushes the picker under a freshly generated
 * key, suspends until a result comes back for that key, and hands the result to the view model.
 */
package app.editor

import app.location.KeyedLocation.SelectLocation
import app.location.MapScreen
import app.imageloading.ScreenStack
import app.sync.Location
import app.flows.generateId

/**
 * Opens the map picker and applies its result to the editor.
 */
internal class PickLocationJob(
    private val navigator: ScreenStack,
    private val viewModel: EntryEditorViewModel,
) {
    suspend operator fun invoke() {
        // A fresh id ties the pushed map screen to the result awaited below.
        val key = generateId()
        // The picker is pushed before waiting, so the screen that will answer this key is on the
        // stack.
        navigator.push(MapScreen(SelectLocation(key)))
        val result = navigator.awaitResult(key)

        // Any result that is not a Location clears the current location.
        viewModel.setLocation(result as? Location)
    }
}
