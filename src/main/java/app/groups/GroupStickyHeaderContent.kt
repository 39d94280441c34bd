/*
 * Renders a group item as a sticky-header row whose placement animates inside the lazy list;
 * removing the row calls onGroupRemoved and clicking it calls onGroupRenamed on the view model.
 */
package app.groups

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class GroupStickyHeaderContent(
    private val groupList: GroupList,
    private val viewModel: GroupsViewModel,
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun stickyHeaderContent(scope: LazyItemScope) {
        // Throws if this entry is not a GroupItem.
        val stickyItem = groupList as GroupList.GroupItem
        GroupRowWrapper(
            item = stickyItem,
            onRemove = { viewModel.onGroupRemoved(it) },
            onClick = { viewModel.onGroupRenamed(it) },
            modifier = with(scope) { Modifier.animateItemPlacement() },
        )
    }
}
