/*
 * Stores and reads values in a Settings store as JSON strings under a key, with the Json instance
 * fetched from Koin on every call. putSerialized encodes the object with the serializer and writes
 * it with putString. getSerialized reads the string back and decodes it, so both sides must use
 * matching serializers for a given key.
 */
package app.flows;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesKt {
    public static final Object getSerialized(com.russhwolf.settings.Settings settingsStore, String key, kotlinx.serialization.KSerializer serializer) {
        Intrinsics.checkNotNullParameter(settingsStore, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        // The Json instance is fetched before the key is read, so Koin must supply it even when
        // the key holds nothing.
        kotlinx.serialization.json.Json jsonCodec = org.koin.java.KoinJavaComponent.get(kotlinx.serialization.json.Json.class);
        String value = settingsStore.getStringOrNull(key);
        // A missing key gives null, but a stored string that does not fit the serializer makes
        // decodeFromString throw.
        if (value == null) {
            return null;
        }
        return jsonCodec.decodeFromString(serializer, value);
    }

    public static final void putSerialized(com.russhwolf.settings.Settings settingsStore, String key, kotlinx.serialization.KSerializer serializer, Object object) {
        Intrinsics.checkNotNullParameter(settingsStore, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        kotlinx.serialization.json.Json jsonCodec = org.koin.java.KoinJavaComponent.get(kotlinx.serialization.json.Json.class);
        // putString replaces any earlier value under the same key.
        settingsStore.putString(key, jsonCodec.encodeToString(serializer, object));
    }
}
