package app.today

import kotlinx.coroutines.flow.Flow

/** A pending "create today's entry" request, as the launcher shortcut delivers it. */
interface TodayStateSource {
    /** Emits while a request is pending. */
    fun observe(): Flow<Unit>

    /** Marks the pending request as handled. */
    fun clear()
}
