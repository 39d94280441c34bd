/*
 * Consumers collect observe and refresh whenever a new epoch day arrives.
 */
package app.sync2

import kotlinx.coroutines.flow.Flow

/**
 * Day and time changes: emits today's day (epoch day) after the clock, zone or date changes, so
 * the lists can refresh.
 */
interface TimeObserver {
    fun observe(): Flow<Int>
}
