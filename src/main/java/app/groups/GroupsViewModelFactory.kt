/*
 * Resolves GroupsViewModel from the global Koin container on each invocation.
 */
package app.groups

import app.flows.StateHolderBase
import org.koin.java.KoinJavaComponent

/**
 * Factory for GroupsViewModel.
 */
object GroupsViewModelFactory : () -> StateHolderBase<*, *> {
    override fun invoke(): StateHolderBase<*, *> {
        return KoinJavaComponent.get(GroupsViewModel::class.java)
    }
}
