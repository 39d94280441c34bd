package app.flows

import app.settings.Setting
import app.settings.SettingValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Accepts a Long or a String holding a number; anything else yields null.
private val SettingValue.valueAsLong: Long?
    get() = when (val raw = value) {
        is Long -> raw
        is String -> raw.toLongOrNull()
        else -> null
    }

/**
 * Suspends until the flow emits; throws NoSuchElementException if it completes without emitting.
 */
suspend fun Setting.firstValue(): SettingValue = values.first()

suspend fun Setting.awaitLong(): Long? = firstValue().valueAsLong

/**
 * Only a String value is returned, with no conversion.
 */
suspend fun Setting.awaitString(): String? = firstValue().value as? String

fun Setting.asFlow(): Flow<Long?> = values.map { it.valueAsLong }
