/*
 * Stores a value of any serializable type under a key, using the same serializer to write it and
 * to read it back.
 */
package app.prefs

import app.flows.PreferencesKt
import com.russhwolf.settings.Settings
import kotlinx.serialization.KSerializer

class ObjectSetting<T>(settings: Settings, key: String, defaultValue: T, private val serializer: KSerializer<T>) :
    Setting<T>(settings, key, defaultValue) {
    /**
     * The unchecked cast is needed because getSerialized's result type is not T?.
     */
    override fun read(settings: Settings, key: String, defaultValue: T): T =
        // Any null result from getSerialized falls back to defaultValue. Nothing is written back
        // on that path.
        @Suppress("UNCHECKED_CAST")
        (PreferencesKt.getSerialized(settings, key, serializer) as T?) ?: defaultValue

    override fun write(settings: Settings, key: String, value: T) {
        PreferencesKt.putSerialized(settings, key, serializer, value)
    }
}
