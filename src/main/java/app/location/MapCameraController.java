/*
 * Moves an osmdroid map camera to a Location and saves or loads the osmdroid configuration in the
 * given SharedPreferences. The configuration object comes from Configuration.getInstance() on
 * first use. The map controller is registered later through attachController and held only weakly.
 * Until it is attached, or after it has been collected, centerOn does nothing.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import kotlin.LazyKt;

import org.osmdroid.api.IMapController;

import org.osmdroid.config.Configuration;

import org.osmdroid.config.IConfigurationProvider;

import org.osmdroid.util.GeoPoint;

import app.sync.Location;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;

public final class MapCameraController {
    private final Context context;
    private final SharedPreferences preferences;
    private final Lazy lazyStore;
    /**
     * Null until attachController runs; a weak reference, so this object does not keep the map's
     * controller reachable.
     */
    private WeakReference controllerRef;

    public MapCameraController(Context context, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.preferences = sharedPreferences;
        // Configuration.getInstance() is not called here but on the first getStore, which happens
        // in saveState or restoreState.
        this.lazyStore = LazyKt.lazy(() -> createStore());
    }

    private static IConfigurationProvider createStore() {
        return Configuration.getInstance();
    }

    private IConfigurationProvider getStore() {
        Object value = this.lazyStore.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (IConfigurationProvider) value;
    }

    public final void attachController(IMapController controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controllerRef = new WeakReference(controller);
    }

    public final void saveState() {
        this.getStore().save(this.context, this.preferences);
    }

    /**
     * Both branches end at zoom 15. The animated branch passes 15.0 and 1200 to animateTo, while
     * the other sets the centre and the zoom at once.
     */
    public final void centerOn(Location location, boolean animated) {
        Intrinsics.checkNotNullParameter(location, "location");
        WeakReference ref = this.controllerRef;
        if (ref != null) {
            Object mapController = ref.get();
            if (mapController != null) {
                if (animated) {
                    ((IMapController) mapController).animateTo(new GeoPoint(location.getLatitude(), location.getLongitude()), 15.0, 1200L);
                } else {
                    ((IMapController) mapController).setCenter(new GeoPoint(location.getLatitude(), location.getLongitude()));
                    ((IMapController) mapController).setZoom(15.0);
                }
            }
        }
    }

    public final void restoreState() {
        this.getStore().load(this.context, this.preferences);
    }
}
