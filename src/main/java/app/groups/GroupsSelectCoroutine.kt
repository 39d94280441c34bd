/*
 * Coroutine body that hands both list states and the view model to collectAndScrollToGroupEntry,
 * which does the collecting and scrolling.
 */
package app.groups

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class GroupsSelectCoroutine(
    private val repository: LazyListState,
    private val scrollRepository: LazyListState,
    private val viewModel: GroupsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collectAndScrollToGroupEntry(repository, scrollRepository, viewModel)
    }
}
