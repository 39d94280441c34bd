/*
 * Hands a suspend block to k7.u_2, with or without arguments, together with the caller's
 * continuation, and returns whatever that call returns.
 */
package app.flows;

import java.util.Arrays;

import kotlin.coroutines.Continuation;

public abstract class CoroutinesKt {
    public static final Object invokeSuspend(k7.t_2 suspendBlock, Continuation continuation) {
        return k7.u_2.c(suspendBlock, continuation);
    }

    public static final Object invokeSuspendWithArgs(k7.t_2 suspendBlock, Object[] objects, Continuation continuation) {
        // The argument array is copied before it is handed on, so later writes to objects do not
        // reach the call.
        return k7.u_2.d(suspendBlock, Arrays.copyOf(objects, objects.length), continuation);
    }
}
