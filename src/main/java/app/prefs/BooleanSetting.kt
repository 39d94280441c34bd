/*
 * Stores a Boolean setting by passing the key and value straight to the getBoolean and putBoolean
 * calls of Settings.
 */
package app.prefs

import com.russhwolf.settings.Settings

class BooleanSetting(settings: Settings, key: String, defaultValue: Boolean = false) :
    Setting<Boolean>(settings, key, defaultValue) {
    /**
     * getBoolean returns defaultValue when nothing is stored under key.
     */
    override fun read(settings: Settings, key: String, defaultValue: Boolean): Boolean =
        settings.getBoolean(key, defaultValue)

    override fun write(settings: Settings, key: String, value: Boolean) {
        settings.putBoolean(key, value)
    }
}
