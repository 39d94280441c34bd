/*
 * Base of every stored preference: subclasses supply read and write, and each instance keeps its
 * own StateFlow, which set updates.
 */
package app.prefs

import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One stored value under [key]. Reads go through [read] once, when the value is first needed;
 * [set] writes through [write] and updates the observed state.
 */
abstract class Setting<T>(val settings: Settings, val key: String, val defaultValue: T) {
    /**
     * Lazy so that read, an abstract call, runs only after the subclass is fully constructed;
     * ObjectSetting's serializer, for one, is not yet assigned while the base constructor runs.
     */
    private val state by lazy { MutableStateFlow(read(settings, key, defaultValue)) }

    abstract fun read(settings: Settings, key: String, defaultValue: T): T

    abstract fun write(settings: Settings, key: String, value: T)

    fun get(): T = state.value

    /**
     * write runs before the state changes, so if storage throws, observers keep the old value.
     */
    fun set(value: T) {
        write(settings, key, value)
        state.value = value
    }

    fun stateFlow(): StateFlow<T> = state.asStateFlow()
}
