/*
 * Builds an IntSetting from a store, key and int default, returned as the base Setting type.
 */
package app.prefs;

import N4.a_2;

import e6.s_2;

public abstract class IntSettingKt {
    public static final Setting intSetting(a_2 settings, String key, int defaultValue) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        return new IntSetting(settings, key, defaultValue);
    }
}
