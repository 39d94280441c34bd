/*
 * Stores an Int setting. read and write forward to readInt and writeInt, which are public and take
 * the Settings and key as arguments, so they can read or write any key.
 */
package app.prefs

import com.russhwolf.settings.Settings

class IntSetting(settings: Settings, key: String, defaultValue: Int) : Setting<Int>(settings, key, defaultValue) {
    override fun read(settings: Settings, key: String, defaultValue: Int): Int = readInt(settings, key, defaultValue)

    override fun write(settings: Settings, key: String, value: Int) {
        writeInt(settings, key, value)
    }

    /**
     * getInt returns defaultValue when the key holds nothing.
     */
    fun readInt(settings: Settings, key: String, defaultValue: Int): Int = settings.getInt(key, defaultValue)

    fun writeInt(settings: Settings, key: String, value: Int) {
        settings.putInt(key, value)
    }
}

/**
 * Returns the IntSetting typed as the base Setting.
 */
fun intSetting(settings: Settings, key: String, defaultValue: Int): Setting<Int> = IntSetting(settings, key, defaultValue)
