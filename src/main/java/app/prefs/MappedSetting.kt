/*
 * Exposes a stored value of one type as another type. The delegate still does the storage, and
 * every read or write passes through one of the two mappers.
 */
package app.prefs

import com.russhwolf.settings.Settings

/**
 * mapperTo turns the delegate's values into exposed ones, and mapperFrom does the reverse. The
 * default passes through both directions on read, so they need to be inverses.
 */
class MappedSetting<S, T>(
    private val delegate: Setting<S>,
    private val mapperTo: (S) -> T,
    private val mapperFrom: (T) -> S,
    // mapperTo runs once here to build the exposed default.
) : Setting<T>(delegate.settings, delegate.key, mapperTo(delegate.defaultValue)) {
    /**
     * Take an Int delegate with mapperTo = AppThemeType.fromCode and mapperFrom = { it.code }. The
     * exposed default System reaches the delegate as 2, a stored 0 comes back as Day, and an empty
     * key gives 2, which maps back to System.
     */
    override fun read(settings: Settings, key: String, defaultValue: T): T =
        // The default is converted back before the delegate sees it, and the result is converted
        // forward.
        mapperTo(delegate.read(settings, key, mapperFrom(defaultValue)))

    /**
     * Calls delegate.write rather than delegate.set, so the delegate's own state flow, which is
     * separate from this setting's, is not updated.
     */
    override fun write(settings: Settings, key: String, value: T) {
        delegate.write(settings, key, mapperFrom(value))
    }
}

/**
 * Wraps setting so that reads go through mapperTo and writes through mapperFrom.
 */
fun <S, T> Setting<S>.mapped(mapperTo: (S) -> T, mapperFrom: (T) -> S): Setting<T> = MappedSetting(this, mapperTo, mapperFrom)
