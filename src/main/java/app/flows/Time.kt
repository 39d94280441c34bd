/*
 * Reads the current instant from the system clock, as a Timestamp or as epoch milliseconds, and
 * builds random UUID strings for new ids.
 */
package app.flows

import app.time.Timestamp
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.datetime.Clock

fun now(): Timestamp = Clock.System.now()

// Uses the same clock as now().
fun nowMillis(): Long = now().toEpochMilliseconds()

/**
 * Builds a new id on each call and returns it as a string.
 */
@OptIn(ExperimentalUuidApi::class)
fun generateId(): String = Uuid.random().toString()
