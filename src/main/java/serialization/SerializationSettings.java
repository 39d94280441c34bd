/*
 * Decode-side settings that carry only the serializers module, which ValueDecoder reads once when
 * it is constructed. The nested builder starts with the module returned by O6.c_2.a(), and
 * SerializationKt.buildSettings turns a builder into an instance.
 */
package serialization;

import e5.Settings;

import e6.s_2;

public final class SerializationSettings implements Settings {

    private final O6.b_2 serializersModule;

    public SerializationSettings(O6.b_2 serializersModule) {
        s_2.g(serializersModule, "serializersModule");
        this.serializersModule = serializersModule;
    }

    @Override
    public O6.b_2 getSerializersModule() {
        return this.serializersModule;
    }

    public static final class SerializationSettingsBuilder implements Settings.Builder {

        private O6.b_2 serializersModule = O6.c_2.a();

        @Override
        public O6.b_2 getSerializersModule() {
            return this.serializersModule;
        }
    }
}
