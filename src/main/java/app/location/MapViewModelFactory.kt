package app.location

import app.di.ServiceLocator
import app.flows.StateHolderBase

/**
 * Each call resolves a fresh lookup; reuse depends on the caller's map.
 */
object MapViewModelFactory : () -> StateHolderBase {
    override fun invoke(): StateHolderBase =
        ServiceLocator.resolve(LocationViewModel::class.java)
}
