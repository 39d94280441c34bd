/*
 * A no-argument factory that looks up the location view model in Koin each time it is invoked.
 */
package app.location

import org.koin.java.KoinJavaComponent
import app.flows.StateHolderBase

object MapViewModelFactory : () -> StateHolderBase<*, *> {
    override fun invoke(): StateHolderBase<*, *> =
        KoinJavaComponent.get<LocationViewModel>(LocationViewModel::class.java)
}
