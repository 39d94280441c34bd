/*
 * Callable reference object that forwards its last two arguments to
 * processResultSelectReceiveCatching on the ChannelSelect passed first.
 */
package channels

import kotlin.jvm.internal.FunctionReferenceImpl

internal object ProcessResultSelectRef :
    FunctionReferenceImpl(
        3,
        ChannelSelect::class.java,
        "processResultSelectReceiveCatching",
        "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0
    ), (ChannelSelect<*>, Any?, Any?) -> Any? {
    override fun invoke(channel: ChannelSelect<*>, first: Any?, second: Any?): Any? {
        return channel.processResultSelectReceiveCatching(first, second)
    }
}
