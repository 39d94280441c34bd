/*
 * Renders one lazy-list entry for a group header by passing the header, the current selection
 * mode, the enabled flag and the view model to GroupEntryWrapper.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class GroupItemContent(
    private val groupList: GroupList,
    private val state: GroupsState,
    private val enabled: Boolean,
    private val viewModel: GroupsViewModel,
) {
    @Composable
    fun itemContent(scope: LazyItemScope) {
        // The cast throws if this entry is not a GroupHeader.
        val item = groupList as GroupList.GroupHeader
        val isSelectionMode = state.isSelectionMode
        scope.GroupEntryWrapper(
            item = item,
            isSelectionMode = isSelectionMode,
            enabled = enabled,
            viewModel = viewModel,
        )
    }
}
