/*
 * Builds producer channels and lets a producer block suspend until its channel closes. produceFlow
 * fixes the overflow mode to SUSPEND, the start to DEFAULT and the completion handler to none,
 * then delegates to produceFlowFull. produceFlowFull creates the Channel, wraps it in a
 * ProducerCoroutine with the scope's context, starts the block on it and returns that coroutine as
 * the ReceiveChannel. produceAndAwaitClose is meant to run inside that block: it suspends until
 * the channel closes, then runs the cleanup.
 */
package channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class CallbackFlowBuilder {
    companion object {
        suspend fun produceAndAwaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            // The current Job must be the scope object itself, so the call has to come from the
            // producer coroutine; otherwise check throws IllegalStateException with this message.
            check(coroutineContext[Job] === scope) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Resumes only when the channel closes; if the producer is cancelled first, the
                // suspension throws CancellationException instead.
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose {
                        continuation.resume(Unit)
                    }
                }
            } finally {
                // Runs on both normal close and cancellation, so block is where callbacks get
                // unregistered.
                block()
            }
        }

        fun <T> CoroutineScope.produceFlow(
            context: CoroutineContext = EmptyCoroutineContext,
            capacity: Int = 0,
            block: suspend ProducerScope<T>.() -> Unit
        ): ReceiveChannel<T> =
            produceFlowFull(
                context = context,
                capacity = capacity,
                onBufferOverflow = BufferOverflow.SUSPEND,
                start = CoroutineStart.DEFAULT,
                onCompletion = null,
                block = block
            )

        fun <T> CoroutineScope.produceFlowFull(
            context: CoroutineContext = EmptyCoroutineContext,
            capacity: Int = 0,
            onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
            start: CoroutineStart = CoroutineStart.DEFAULT,
            onCompletion: ((Throwable?) -> Unit)? = null,
            block: suspend ProducerScope<T>.() -> Unit
        ): ReceiveChannel<T> {
            // With the default capacity 0 and SUSPEND overflow, this is a rendezvous channel: each
            // send waits for a receiver.
            val channel = Channel<T>(capacity = capacity, onBufferOverflow = onBufferOverflow)
            val newContext = newCoroutineContext(context)
            val co = ProducerCoroutine(newContext, channel)
            if (onCompletion != null) co.invokeOnCompletion(handler = onCompletion)
            // co is both the start target and the receiver of block.
            co.start(start, co, block)
            return co
        }
    }
}
