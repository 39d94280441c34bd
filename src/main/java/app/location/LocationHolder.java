package app.location;

import app.sync.Location;

/**
 * An interface with one nested implementation, LocationHolderImpl, which stores a Location given
 * at construction and returns it unchanged; the constructor does not check that Location for null.
 */
public interface LocationHolder {
    // The implementation nested in the interface
    final class LocationHolderImpl implements LocationHolder {
        private final Location location;

        public LocationHolderImpl(Location location) {
            this.location = location;
        }

        public final Location getLocation() {
            return this.location;
        }
    }
}
