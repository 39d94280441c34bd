/*
 * Sends an element to a channel from non-suspending code, trying trySend first and blocking the
 * thread on send only when that attempt fails.
 */
package channels

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.onSuccess
import kotlinx.coroutines.runBlocking

object SuspendCallHelper {

    @OptIn(InternalCoroutinesApi::class)
    fun <E> awaitResult(channel: SendChannel<E>, element: E): ChannelResult<Unit> {
        channel.trySend(element).onSuccess { return ChannelResult.success(Unit) }
        // The channel is full: block the current thread until the element is sent
        return runBlocking {
            val result = runCatching { channel.send(element) }
            // A failed send, such as one on a closed channel, returns a closed result that carries
            // the exception instead of throwing it.
            if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
        }
    }
}
