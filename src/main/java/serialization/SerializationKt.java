/*
 * Two receiver-style helpers that turn a builder's current values into settings objects.
 * buildSettings keeps only the serializers module, while buildEncodeSettings also copies the
 * encodeDefaults flag.
 */
package serialization;

import e5.EncodeSettings;
import e5.Settings;

import e6.s_2;

public abstract class SerializationKt {
    public static final Settings buildSettings(Settings.Builder builder) {
        s_2.g(builder, "<this>");
        return new SerializationSettings(builder.getSerializersModule());
    }

    public static final EncodeSettings buildEncodeSettings(EncodeSettings.Builder encodeSettings) {
        s_2.g(encodeSettings, "<this>");
        return new EncodeSettingsImpl(encodeSettings.getEncodeDefaults(), encodeSettings.getSerializersModule());
    }
}
