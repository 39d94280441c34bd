/*
 * Two serializable value types that share a string key: SelectLocation carries only the key, while
 * DisplayLocation pairs a Location with a key. Both reject null constructor arguments and base
 * equals, hashCode and toString on all of their fields. Instances therefore compare by value, and
 * a SelectLocation never equals a DisplayLocation, even when the keys match.
 */
package app.location;

import app.flows.TimeKt;

import app.sync.Location;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public interface KeyedLocation extends Serializable {
    String getKey();

    final class SelectLocation implements KeyedLocation {
        private final String key;

        public SelectLocation(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            this.key = key;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The instanceof test also rejects null and any DisplayLocation, so only another
            // SelectLocation with an equal key matches.
            if (!(other instanceof KeyedLocation.SelectLocation)) return false;
            return Intrinsics.areEqual(this.key, ((KeyedLocation.SelectLocation) other).key);
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }

        @Override
        public String toString() {
            return "SelectLocation(key=" + this.key + ")";
        }
    }

    final class DisplayLocation implements KeyedLocation {
        private final Location location;
        private final String key;

        public DisplayLocation(Location location, String key) {
            Intrinsics.checkNotNullParameter(location, "location");
            Intrinsics.checkNotNullParameter(key, "key");
            this.location = location;
            this.key = key;
        }

        // Default-argument constructor: bit 2 replaces the key with a generated one
        public DisplayLocation(Location location, String key, int defaultMarker, DefaultConstructorMarker marker) {
            // When bit 2 of defaultMarker is set, the key argument is ignored (so it may be null)
            // and TimeKt.generateId() supplies the key. With marker 0 the given key is used, and
            // the delegated constructor requires it to be non-null.
            this(location, (defaultMarker & 2) != 0 ? TimeKt.generateId() : key);
        }

        public final Location getLocation() {
            return this.location;
        }

        @Override
        public String getKey() {
            return this.key;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof KeyedLocation.DisplayLocation)) return false;
            KeyedLocation.DisplayLocation that = (KeyedLocation.DisplayLocation) other;
            // Both the location and the key must match, so the same Location wrapped under two
            // different keys gives two unequal values.
            if (!Intrinsics.areEqual(this.location, that.location)) return false;
            return Intrinsics.areEqual(this.key, that.key);
        }

        @Override
        public int hashCode() {
            // Computes 31 * locationHash + keyHash. Neither field can be null after the
            // constructor checks, so no null branch is needed.
            return this.location.hashCode() * 31 + this.key.hashCode();
        }

        @Override
        public String toString() {
            return "DisplayLocation(location=" + this.location + ", key=" + this.key + ")";
        }
    }
}
