/*
 * Completion handler that passes a value held for a select to the channel's onUndeliveredElement
 * callback, unless the value is the undefined marker.
 */
package channels

import internals.callUndeliveredElement
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.selects.SelectInstance

internal class CancelHandler(
    private val value: Any?,
    private val channel: ChannelSelect<*>,
    private val select: SelectInstance<*>,
) : Lambda<Unit>(1), (Throwable?) -> Unit {

    fun releaseResource(cause: Throwable?) {
        if (value !== UndefinedMarker.get()) {
            callUndeliveredElement(channel.onUndeliveredElement, value, select.context)
        }
    }

    override fun invoke(cause: Throwable?) {
        releaseResource(cause)
    }
}
