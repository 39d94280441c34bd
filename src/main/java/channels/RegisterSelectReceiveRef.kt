/*
 * Callable reference object for ChannelSelect.registerSelectForReceive: given a channel, a select
 * instance and an argument, it calls that method on the channel with the other two.
 */
package channels

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

internal object RegisterSelectReceiveRef :
    FunctionReferenceImpl(
        3,
        ChannelSelect::class.java,
        "registerSelectForReceive",
        "registerSelectForReceive(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0,
    ), (ChannelSelect<*>, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(channel: ChannelSelect<*>, select: SelectInstance<*>, argument: Any?) {
        channel.registerSelectForReceive(select, argument)
    }
}
