/*
 * Exposes a delegate setting under a different value type while keeping the delegate's store and
 * key. mapperTo converts delegate values outward, and mapperFrom converts values back before the
 * delegate stores them.
 */
package app.prefs;

import N4.a_2;

import d6.l_2;

import e6.s_2;

public final class MappedSetting extends Setting {
    private final Setting delegate;
    private final l_2 mapperTo;
    private final l_2 mapperFrom;

    public MappedSetting(final Setting delegate, final l_2 mapperTo, final l_2 mapperFrom) {
        // The default is computed once by passing the delegate's default through mapperTo.
        super(delegate.getSettings(), delegate.getKey(), mapperTo.invoke(delegate.getDefaultValue()));
        s_2.g(delegate, "delegate");
        s_2.g(mapperTo, "mapperTo");
        s_2.g(mapperFrom, "mapperFrom");
        this.delegate = delegate;
        this.mapperTo = mapperTo;
        this.mapperFrom = mapperFrom;
    }

    @Override
    public Object read(a_2 settings, String key, Object defaultValue) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        // The exposed-type default is converted back with mapperFrom so the delegate receives a
        // value of its own type, and its result is then converted outward.
        return mapperTo.invoke(delegate.read(settings, key, mapperFrom.invoke(defaultValue)));
    }

    @Override
    public void write(a_2 settings, String key, Object value) {
        s_2.g(settings, "<this>");
        s_2.g(key, "key");
        delegate.write(settings, key, mapperFrom.invoke(value));
    }
}
