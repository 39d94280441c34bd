/*
 * Collects the repository flow, keeps only its GroupsScreen values, and calls showCreateGroup on
 * the view model once for each such value.
 */
package app.groups

import kotlinx.coroutines.CoroutineScope
import s6.w_2

internal class GroupsRefreshCoroutine(
    private val repository: w_2<*>,
    private val viewModel: GroupsViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filterFlow = FilteringFlow(repository)
        filterFlow.collect(ViewModelRefreshCollector(viewModel))
    }
}
