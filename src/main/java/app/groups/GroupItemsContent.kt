/*
 * Renders the group chip at a list index, marked selected when its id matches the state's selected
 * id; a click passes that id to onGroupClick.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GroupItemsContent(
    private val state: GroupsState,
    private val onGroupClick: (String) -> Unit,
) {
    @Composable
    fun itemContent(scope: LazyItemScope, index: Int) {
        // Throws if the index is out of range or if the entry there is not a GroupItem.
        val item = state.groups[index] as GroupList.GroupItem
        val isSelected = item.groupId == state.selectedGroupId
        GroupChipWrapper(
            item = item,
            isSelected = isSelected,
            onClick = { onGroupClick(item.groupId) },
        )
    }
}
