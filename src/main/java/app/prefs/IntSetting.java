/*
 * Stores an integer setting. read and write unbox the generic value to an int and call the store's
 * f and i methods under the key. The generic default must be a Number, or the cast fails.
 */
package app.prefs;

import N4.a_2;

import e6.s_2;

public final class IntSetting extends Setting {
    public IntSetting(final a_2 settings, final String key, int defaultValue) {
        super(settings, key, defaultValue);
        s_2.g(settings, "settings");
        s_2.g(key, "key");
    }

    @Override
    public Object read(a_2 settings, String key, Object defaultValue) {
        return readInt(settings, key, ((Number) defaultValue).intValue());
    }

    @Override
    public void write(a_2 settings, String key, Object value) {
        writeInt(settings, key, ((Number) value).intValue());
    }

    public Integer readInt(a_2 settings, String key, int defaultValue) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        return settings.f(key, defaultValue);
    }

    public void writeInt(a_2 settings, String key, int value) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        settings.i(key, value);
    }
}
