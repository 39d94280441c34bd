package app.location;

import e6.s_2;

import Q5.k_2;

import Q5.l_2;

import Q7.b_2;

import R7.a_2;

import R7.c_2;

import app.sync.Location;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class MapCameraController {
    private final Context context;
    private final SharedPreferences preferences;
    private final k_2 lazyStore;
    /**
     * Weak reference, so this controller does not keep the map's controller alive. It stays null
     * until attachController is called.
     */
    private WeakReference controllerRef;

    public MapCameraController(Context context, SharedPreferences sharedPreferences) {
        s_2.g(context, "context");
        s_2.g(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.preferences = sharedPreferences;
        // The store is built on first getStore call, not in the constructor.
        this.lazyStore = l_2.b(() -> createStore());
    }

    private static c_2 createStore() {
        return a_2.a();
    }

    private c_2 getStore() {
        Object value = this.lazyStore.getValue();
        s_2.f(value, "getValue(...)");
        return (c_2) value;
    }

    /**
     * Replaces any earlier reference; only the latest attached controller is used.
     */
    public final void attachController(b_2 controller) {
        s_2.g(controller, "controller");
        this.controllerRef = new WeakReference(controller);
    }

    public final void saveState() {
        this.getStore().D(this.context, this.preferences);
    }

    /**
     * Does nothing before attachController or after the referenced object is collected.
     */
    public final void centerOn(Location location, boolean animated) {
        s_2.g(location, "location");
        WeakReference ref = this.controllerRef;
        if (ref != null) {
            Object mapController = ref.get();
            if (mapController != null) {
                // Both paths use zoom 15.0; the animated path also passes 1200L.
                if (animated) {
                    ((b_2) mapController).b(new Y7.d_2(location.getLatitude(), location.getLongitude()), 15.0, 1200L);
                } else {
                    ((b_2) mapController).f(new Y7.d_2(location.getLatitude(), location.getLongitude()));
                    ((b_2) mapController).g(15.0);
                }
            }
        }
    }

    /**
     * Reads the store with the same context and preferences used by saveState.
     */
    public final void restoreState() {
        this.getStore().G(this.context, this.preferences);
    }
}
