package app.time

import kotlinx.datetime.LocalTime

/**
 * The time of day of a day entry.
 */
typealias Time = LocalTime
