package app.time

import kotlinx.datetime.Instant

/**
 * A moment in time, as the network clock ([app.connectivity.NetworkClock]) gives it.
 */
typealias Timestamp = Instant
