/*
 * Starts suspending blocks directly in the calling thread, without dispatching, and maps what they
 * return right away onto kotlinx.coroutines job states. startCoroutine hands its outcome to the
 * given completion continuation. The two invoke functions return the outcome to their caller and
 * settle the ScopeCoroutine through makeCompletingOnce. The suppression is needed because the file
 * calls library-internal members such as makeCompletingOnce and updateThreadContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

object CoroutineRunner {

    // Runs the block in the current thread with the completion's thread context applied.
    fun <R, T> startCoroutine(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
    ) {
        // probeCoroutineCreated may hand back a wrapped continuation for debug probes, so the
        // returned continuation, not the original completion, is the one started and resumed.
        probeCoroutineCreated(completion).also { actual ->
            runCatching {
                val context = completion.context
                val oldValue = updateThreadContext(context, null)
                try {
                    block.startCoroutineUninterceptedOrReturn(receiver, actual)
                } finally {
                    // Restoring in finally puts the previous thread context back whether the block
                    // returns, suspends or throws, so the context never outlives this call.
                    restoreThreadContext(context, oldValue)
                }
            }
                .onFailure { actual.resumeWith(Result.failure(it)) }
                .onSuccess {
                    // A suspended block resumes the continuation itself later, so resuming here as
                    // well would complete it twice.
                    if (it == COROUTINE_SUSPENDED) {
                        return
                    }
                    actual.resumeWith(Result.success(it as T))
                }
        }
    }

    // Runs the block undispatched and returns its result, or COROUTINE_SUSPENDED while it or its children are still running.
    fun <T, R> invokeUndispatched(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T,
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (t: Throwable) {
            // A thrown exception is wrapped rather than rethrown, so it passes through
            // makeCompletingOnce like any other result and the job's state and children are
            // settled first.
            CompletedExceptionally(t, false)
        }
        return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            val state = coroutine.makeCompletingOnce(result)
            // COMPLETING_WAITING_CHILDREN means child coroutines are still running, so the caller
            // suspends and is resumed once the job finishes.
            if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
            else if (state is CompletedExceptionally) throw state.cause
            else state.unboxState()
        }
    }

    // Like invokeUndispatched, but a timeout of this very coroutine yields the block's own result instead of throwing.
    fun <T, R> invokeUndispatchedCancellable(
        coroutine: ScopeCoroutine<T>,
        receiver: R,
        block: suspend R.() -> T,
    ): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
        } catch (t: Throwable) {
            CompletedExceptionally(t, false)
        }
        return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
        else {
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
            when {
                state is CompletedExceptionally -> when {
                    // Only a timeout raised for this coroutine is absorbed, and timeouts from an
                    // outer scope still propagate. In that case an exception the block threw
                    // itself is rethrown; otherwise the block's raw value is returned.
                    state.cause is TimeoutCancellationException && (state.cause as TimeoutCancellationException).coroutine === coroutine -> {
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        } else result
                    }

                    else -> throw state.cause
                }

                else -> state.unboxState()
            }
        }
    }
}
