/*
 * Stores an arbitrary object setting by serializing it under the key with the given serializer,
 * using the PreferencesKt helpers.
 */
package app.prefs;

import H6.b_2;

import N4.a_2;

import app.flows.PreferencesKt;

import e6.s_2;

public final class ObjectSetting extends Setting {
    private final b_2 serializer;

    public ObjectSetting(final a_2 settings, final String key, Object defaultValue, final b_2 serializer) {
        super(settings, key, defaultValue);
        s_2.g(settings, "settings");
        s_2.g(key, "key");
        s_2.g(serializer, "serializer");
        this.serializer = serializer;
    }

    @Override
    public Object read(a_2 settings, String key, Object defaultValue) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        Object serialized = PreferencesKt.getSerialized(settings, key, serializer);
        // When getSerialized gives null for the key, the caller's default is returned instead.
        return serialized != null ? serialized : defaultValue;
    }

    @Override
    public void write(a_2 settings, String key, Object value) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        PreferencesKt.putSerialized(settings, key, serializer, value);
    }
}
