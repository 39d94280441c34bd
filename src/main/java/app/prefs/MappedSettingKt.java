/*
 * Wraps a setting in a MappedSetting with the given pair of conversion functions.
 */
package app.prefs;

import d6.l_2;

import e6.s_2;

public abstract class MappedSettingKt {
    public static final Setting mapped(Setting setting, l_2 mapperTo, l_2 mapperFrom) {
        s_2.g(setting, "<this>");
        s_2.g(mapperTo, "mapperTo");
        s_2.g(mapperFrom, "mapperFrom");
        return new MappedSetting(setting, mapperTo, mapperFrom);
    }
}
