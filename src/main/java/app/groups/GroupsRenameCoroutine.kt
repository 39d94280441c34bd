/*
 * Coroutine body that scrolls the given list state to the entry for one group id by calling
 * scrollToGroupEntry with the current groups state.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class GroupsRenameCoroutine(
    private val groupId: String,
    private val state: GroupsState,
    private val repository: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scrollToGroupEntry(groupId, state, repository)
    }
}
