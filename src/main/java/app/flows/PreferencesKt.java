package app.flows;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferencesKt {
    public static final Object getSerialized(N4.a_2 settingsStore, String key, H6.b_2 serializer) {
        Intrinsics.checkNotNullParameter(settingsStore, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        M6.b_2 jsonCodec = (M6.b_2)N7.a_2.b(M6.b_2.class, null, null, 6, null);
        String value = settingsStore.d(key);
        // A missing key gives null; stored text must decode with the same serializer that wrote
        // it.
        if (value == null) {
            return null;
        }
        return jsonCodec.a(serializer, value);
    }

    public static final void putSerialized(N4.a_2 settingsStore, String key, H6.b_2 serializer, Object object) {
        Intrinsics.checkNotNullParameter(settingsStore, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        M6.b_2 jsonCodec = (M6.b_2)N7.a_2.b(M6.b_2.class, null, null, 6, null);
        // The object is turned into a string by jsonCodec with serializer, then stored under key.
        settingsStore.a(key, jsonCodec.b(serializer, object));
    }
}
