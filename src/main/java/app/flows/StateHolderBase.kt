package app.flows

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base class for all state holder classes in the app.
 * Implements MVI containers, which help you organize your logic code with Flows.
 * You must call `start()` when you start using this state holder.
 */
abstract class StateHolderBase<State : Any, Event : Any>(initial: State) : ScreenModel {
    /**
     * Starts true, so only the first start() passes true to onStart; every later call passes
     * false.
     */
    private var firstCall = true
    private val mutex = Mutex()

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(initial)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until every current subscriber takes the event, and
     * an event emitted with no subscriber is lost.
     */
    private val mutableEvents = MutableSharedFlow<Event>()
    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    /**
     * The scope of the model's work, cancelled when its screen leaves for good (Voyager's
     * screenModelScope; the models call it viewModelScope).
     */
    protected val viewModelScope: CoroutineScope
        get() = screenModelScope

    protected open fun onStart(firstCall: Boolean) {}

    /**
     * Calls [onStart], telling whether this is the first call
     */
    fun start() {
        // onStart runs before the flag is cleared, so the first call sees true.
        onStart(firstCall)
        firstCall = false
    }

    protected suspend fun emit(event: Event) {
        mutableEvents.emit(event)
    }

    /**
     * emits the event from a coroutine launched in the owner's scope
     */
    protected fun launchEmit(event: Event) {
        // Lets non-suspending code emit; this returns before the event is delivered.
        screenModelScope.launch {
            emit(event)
        }
    }

    /**
     * update state in a thread safe way and return the new state
     * reducer: lambda that yields a new state from the current state
     */
    protected suspend fun updateState(reducer: State.() -> State): State =
        mutex.withLock {
            // The reducer runs under the mutex, so concurrent updates apply in turn and none is
            // lost. It must not call updateState or setState, because Mutex is not reentrant.
            val newState = reducer(mutableState.value)
            mutableState.value = newState
            newState
        }

    /**
     * update state in a thread safe way
     * source: suspendable lambda that yields a new state from the current state
     */
    protected suspend fun setState(source: suspend (State) -> State) {
        mutex.withLock {
            // The mutex stays held while source suspends, so other updates wait for it.
            mutableState.value = source(mutableState.value)
        }
    }

    protected suspend fun setState(newState: State) {
        updateState { newState }
    }
}
