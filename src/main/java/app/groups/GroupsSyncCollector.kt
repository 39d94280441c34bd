package app.groups

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Scrolls the list to the position carried by each event, animated or not.
 */
internal class GroupsSyncCollector(
    private val groupsRepository: LazyListState,
) : FlowCollector<GroupsSyncEvent> {

    override suspend fun emit(value: GroupsSyncEvent) {
        when (value) {
            is GroupsSyncEvent.Update -> {
                // Deletes animate the scroll; other updates jump straight there. groupId serves as
                // the item index, so it must be a list position.
                if (value.isDelete) {
                    groupsRepository.animateScrollToItem(value.groupId)
                } else {
                    groupsRepository.scrollToItem(value.groupId)
                }
            }
        }
    }
}
