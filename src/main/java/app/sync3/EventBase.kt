/*
 * Broadcasts change events to any number of collectors, launching each emission as a coroutine in
 * the given scope.
 */
package app.sync3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class EventBase(
    private val coroutineScope: CoroutineScope
){
    /**
     * With no replay or buffer, events emitted while nothing collects are lost.
     */
    private val channel = MutableSharedFlow<Event>()

    fun eventsFlow(): Flow<Event> = channel.asSharedFlow()

    protected fun emitDeleted(id: String) {
        coroutineScope.launch {
            channel.emit(Event.Deleted(id))
        }
    }

    protected fun emitUpdated(id: String) {
        coroutineScope.launch {
            // A single id is sent as a one-element UpdatedAll.
            emitUpdatedAll(listOf(id))
        }
    }

    protected fun emitUpdatedAll(ids: List<String>) {
        coroutineScope.launch {
            channel.emit(Event.UpdatedAll(ids))
        }
    }

}
