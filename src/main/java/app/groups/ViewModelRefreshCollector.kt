/*
 * Asks the view model to show group creation for every GroupsScreen value it collects.
 */
package app.groups

import kotlinx.coroutines.flow.FlowCollector

internal class ViewModelRefreshCollector(
    private val viewModel: GroupsViewModel,
) : FlowCollector<GroupsScreen> {
    override suspend fun emit(value: GroupsScreen) {
        viewModel.showCreateGroup()
    }
}
