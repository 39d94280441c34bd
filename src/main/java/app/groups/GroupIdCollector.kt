package app.groups

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a list position to the id of the group at it, or null when there is none.
 */
internal class GroupIdCollector(
    private val collector: FlowCollector<String?>,
    private val viewModel: GroupsViewModel,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Positions outside the items, negative ones included, emit null rather than throwing.
        val items = getItemsOrEmptyEntry(viewModel)
        collector.emit(items.getOrNull(value)?.groupId)
    }
}
