package app.flows

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> Collection<T>.parallelMap(transform: suspend (T) -> R): List<R> =
    parallelMapIndexed { _, item -> transform(item) }

/**
 * Every item runs concurrently; one failure cancels the rest and rethrows. An empty collection
 * gives an empty list.
 */
suspend fun <T, R> Collection<T>.parallelMapIndexed(transform: suspend (Int, T) -> R): List<R> =
    coroutineScope {
        // Each result is paired with its index so the input order can be restored after awaiting.
        mapIndexed { index, item -> async { transform(index, item) to index } }
            .awaitAll()
            .sortedBy { it.second }
            .map { it.first }
    }
