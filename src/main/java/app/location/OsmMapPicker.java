/*
 * Implements LocationPicker with an osmdroid MapView hosted through AndroidView. renderMap builds
 * change flags, can run a fine-location permission request whose result reaches
 * onLocationPermission, passes the current location, selected location and onClick through m1_2.o,
 * and keeps the AndroidView factory and update lambdas in the composer. The factory creates the
 * MapView, attaches its controller to the remembered MapCameraController and routes taps to
 * onClick. The update lambda applies read-only mode and redraws both markers. openInMaps uses
 * MapsLinkHelper, and isEnabled always returns true.
 */
package app.location;

import e6.s_2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import d6.a_2;

import d6.l_2;

import Q5.J_2;

import Q7.b_2;

import R.K0_2;

import R.U0_2;

import R.m1_2;

import R.m_2;

import R.w1_2;

import android.content.Context;

import android.view.ViewGroup;

import app.sync.Location;

import app.imageloading.MapIcons;

import org.osmdroid.views.CustomZoomButtonsController;

import org.osmdroid.views.CustomZoomButtonsDisplay;

import org.osmdroid.views.MapView;

final class OsmMapPicker implements LocationPicker {
    /**
     * Never reassigned, so isEnabled always reports true.
     */
    private final boolean enabled = true;

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void openInMaps(Location location) {
        LocationPicker.MapsLinkHelper.openLocationInMaps(this, location);
    }

    @Override
    public void renderMap(
            boolean readOnly,
            Location currentLocation,
            Location selectedLocation,
            boolean showPermissionRequestButton,
            l_2 onLocationPermission,
            l_2 onClick,
            Modifier modifier,
            m_2 $composer,
            int $changed
    ) {
        s_2.g(onLocationPermission, "onLocationPermission");
        s_2.g(onClick, "onClick");
        s_2.g(modifier, "modifier");

        m_2 composer = $composer.p(-1342401752);

        // The slots follow renderMap's parameter order: readOnly in bits 1–3 (mask 14), then
        // currentLocation, selectedLocation, showPermissionRequestButton, onLocationPermission,
        // onClick and modifier, each three bits higher. There are no default bits here: a non-zero
        // slot from the caller is kept, and otherwise the composer check writes 4 or 2.
        int flag1 = (14 & $changed) != 0 ? $changed
                : (composer.c(readOnly) ? 4 : 2) | $changed;
        int flag2 = (112 & $changed) != 0 ? flag1
                : (composer.O(currentLocation) ? 32 : 16) | flag1;
        int flag3 = (896 & $changed) != 0 ? flag2
                : (composer.O(selectedLocation) ? 256 : 128) | flag2;
        int flag4 = (7168 & $changed) != 0 ? flag3
                : (composer.c(showPermissionRequestButton) ? 2048 : 1024) | flag3;
        int flag5 = (57344 & $changed) != 0 ? flag4
                : (composer.k(onLocationPermission) ? 16384 : 8192) | flag4;
        int flag6 = (458752 & $changed) != 0 ? flag5
                : (composer.k(onClick) ? 131072 : 65536) | flag5;
        int flag7 = (3670016 & $changed) != 0 ? flag6
                : (composer.O(modifier) ? 1048576 : 524288) | flag6;

        // This is the same test as in LocationPickerKt. 599186 requires bit 0 clear and every slot
        // at 2 or 6, and the body is skipped through composer.A() only if composer.s() is also
        // true.
        if ((0x2db6db & flag7) != 599186 || !composer.s()) {
            // Create and remember a map controller.
            MapCameraController mapController = MapControllerKt.rememberMapController(composer, 0);

            // Our internal permission handling
            composer.e(-677474824);
            // The permission request and its two callbacks are built only while
            // showPermissionRequestButton is true. The enclosing e and L calls run either way, so
            // the call sequence stays balanced.
            if (showPermissionRequestButton) {
                composer.e(-677468955);
                // Holds when onLocationPermission's slot (mask 57344) equals 16384. In that case,
                // or when composer.f() yields m_2.a.a(), a new lambda capturing the current
                // callback is stored. Otherwise the stored lambda is reused.
                boolean l1 = (57344 & flag7) == 16384;
                Object local1 = composer.f();
                if (l1 || local1 == m_2.a.a()) {
                    local1 = new a_2() {
                        @Override
                        public final Object invoke() {
                            return denyPermission(onLocationPermission);
                        }
                    };
                    composer.G(local1);
                }
                a_2 function0 = (a_2) local1;
                composer.L();

                composer.e(-677467068);
                boolean l2 = (57344 & flag7) == 16384;
                Object local2 = composer.f();
                if (l2 || local2 == m_2.a.a()) {
                    local2 = new a_2() {
                        @Override
                        public final Object invoke() {
                            return grantPermission(onLocationPermission);
                        }
                    };
                    composer.G(local2);
                }
                a_2 function02 = (a_2) local2;
                composer.L();

                // The deny lambda, which reports false, is passed before the grant lambda, which
                // reports true. Swapping the two would invert the answer that onLocationPermission
                // receives.
                MapOverlayKt.requestPermission(
                        "android.permission.ACCESS_FINE_LOCATION",
                        mapController, function0, function02, composer, 6, 0
                );
            }
            composer.L();

            // Allow these params to be read in the AndroidView update block
            w1_2 locationAsState = m1_2.o(
                    currentLocation, composer, (flag7 >> 3) & 14
            );
            // Each shift moves the argument's own slot down to bits 1–3: currentLocation from bits
            // 4–6 by 3 above, and selectedLocation from bits 7–9 by 6 here.
            w1_2 markerAsState = m1_2.o(
                    selectedLocation, composer, (flag7 >> 6) & 14
            );

            // Shifting left by 3 moves readOnly's slot from bits 1–3 to bits 4–6, matching
            // readOnly as the second argument.
            MapOverlayKt.updateMarkerState(
                    mapController, readOnly, locationAsState, markerAsState,
                    composer, (flag7 << 3) & 112
            );

            // Allow onClick to be read in the AndroidView factory block
            w1_2 onClickLatest = m1_2.o(onClick, composer, (flag7 >> 15) & 14);

            // Just above, onClick's slot (bits 16–18) was shifted right by 15 into bits 1–3.
            // handleMapClick reads onClickLatest at tap time rather than capturing onClick, so the
            // factory lambda does not have to be rebuilt for a new onClick.
            composer.e(-677450513);

            l_2 function1;
            // The non-short-circuit | makes both composer.O calls run on every pass; with || the
            // second call would be skipped whenever the first returned true.
            boolean l3 = composer.O(mapController) | composer.O(onClickLatest);
            Object local3 = composer.f();
            if (l3 || local3 == m_2.a.a()) {
                local3 = new l_2() {
                    @Override
                    public final Object invoke(Object context) {
                        return createMapView(mapController, onClickLatest, (Context) context);
                    }
                };
                composer.G(local3);
            }
            function1 = (l_2) local3;
            composer.L();

            composer.e(-677423967);
            l_2 function12;
            // (flag7 & 14) == 4 tests readOnly's slot for the value 4. That result, ORed with both
            // O checks (again with non-short-circuit |), decides whether the update lambda is
            // rebuilt to capture the current readOnly.
            boolean l4 = (flag7 & 14) == 4
                    | composer.O(locationAsState) | composer.O(markerAsState);
            Object local4 = composer.f();
            if (l4 || local4 == m_2.a.a()) {
                local4 = new l_2() {
                    @Override
                    public final Object invoke(Object view) {
                        return configureMapView(readOnly, locationAsState, markerAsState, (MapView) view);
                    }
                };
                composer.G(local4);
            }
            function12 = (l_2) local4;
            composer.L();

            // Shifting right by 15 moves modifier's slot from bits 19–21 to bits 4–6, matching
            // modifier as AndroidView's second argument.
            AndroidView_androidKt.AndroidView(function1, modifier, function12, composer, (flag7 >> 15) & 112, 0);

        } else {
            composer.A();
        }

        // The restart lambda calls renderMap on this same instance with the original arguments and
        // $changed.
        U0_2 endRestart = composer.x();
        if (endRestart != null) {
            endRestart.a((given0, given1) -> {
                return recomposeMap(this, readOnly, currentLocation, selectedLocation,
                        showPermissionRequestButton, onLocationPermission, onClick, modifier,
                        $changed, (m_2) given0, (Integer) given1);
            });
        }
    }

    // --- Extracted Lambdas ---

    // Reports a denied location permission
    private static J_2 denyPermission(l_2 onLocationPermission) {
        s_2.g(onLocationPermission, "$onLocationPermission");
        // False marks a denied request; grantPermission below passes true.
        onLocationPermission.invoke(false);
        return J_2.a;
    }

    // Reports a granted location permission
    private static J_2 grantPermission(l_2 onLocationPermission) {
        s_2.g(onLocationPermission, "$onLocationPermission");
        onLocationPermission.invoke(true);
        return J_2.a;
    }

    private static MapView createMapView(MapCameraController mapController, w1_2 onClickLatest, Context context) {
        s_2.g(mapController, "$mapController");
        s_2.g(onClickLatest, "$onClickLatest");
        s_2.g(context, "context");

        MapView mapView = new MapView(context);
        // Places the zoom buttons at the right edge, centred vertically. The view is then limited
        // to zoom levels 3 to 20 and fills its parent.
        mapView.getZoomController().l().setPositions(
                false,
                CustomZoomButtonsDisplay.HorizontalPosition.RIGHT,
                CustomZoomButtonsDisplay.VerticalPosition.CENTER
        );
        mapView.setMinZoomLevel(3.0);
        mapView.setMaxZoomLevel(20.0);
        mapView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        b_2 osmdroidController = mapView.getController();
        s_2.f(osmdroidController, "getController(...)");
        // Once this runs, MapCameraController.centerOn can move this view; before it, centerOn
        // finds no controller and does nothing.
        mapController.attachController(osmdroidController);

        MapOverlayKt.addMapTapListener(mapView, (l_2) (given0 -> {
            return handleMapClick(onClickLatest, (Location) given0);
        }));

        return mapView;
    }

    private static J_2 handleMapClick(w1_2 onClickLatest, Location clickedLocation) {
        s_2.g(onClickLatest, "$onClickLatest");
        s_2.g(clickedLocation, "it");
        // The callback is fetched from onClickLatest on every tap, so the value it holds at tap
        // time is the one invoked with the tapped location.
        l_2 function1 = (l_2) onClickLatest.getValue_2();
        function1.invoke(clickedLocation);
        return J_2.a;
    }

    private static J_2 configureMapView(boolean readOnly, w1_2 locationAsState,
                                        w1_2 markerAsState, MapView mapView) {
        s_2.g(locationAsState, "$locationAsState");
        s_2.g(markerAsState, "$markerAsState");
        s_2.g(mapView, "mapView");

        // In read-only mode ConsumeTouchListener takes every touch, and multi-touch and the zoom
        // buttons are turned off. Otherwise the listener is cleared with null and both are enabled
        // again, so switching readOnly back to false undoes the lock.
        mapView.setOnTouchListener(readOnly ? ConsumeTouchListener.instance : null);
        mapView.setMultiTouchControls(!readOnly);
        mapView.getZoomController().setVisibility(
                readOnly ? CustomZoomButtonsController.Visibility.NEVER : CustomZoomButtonsController.Visibility.ALWAYS
        );

        // Each marker is drawn from its state value at update time. Either value may be null,
        // because currentLocation and selectedLocation default to null in LocationPickerKt.
        MapOverlayKt.access$000(
                mapView, (Location) locationAsState.getValue_2(),
                "CurrentLocationMarker", MapIcons.currentIcon,
                0.0f, 1.0f, 8, null
        );
        MapOverlayKt.access$000(
                mapView, (Location) markerAsState.getValue_2(),
                "SelectedLocationMarker", MapIcons.selectedIcon,
                0.0f, 0.0f, 24, null
        );

        return J_2.a;
    }

    // Restarts renderMap with the captured arguments on recomposition
    private static J_2 recomposeMap(
            OsmMapPicker $tmp4_rcvr, boolean readOnly, Location currentLocation,
            Location selectedLocation, boolean showPermissionRequestButton,
            l_2 onLocationPermission, l_2 onClick,
            Modifier modifier, int $changed, m_2 composer, int $noName_1
    ) {
        s_2.g($tmp4_rcvr, "$tmp4_rcvr");
        s_2.g(onLocationPermission, "$onLocationPermission");
        s_2.g(onClick, "$onClick");
        s_2.g(modifier, "$modifier");

        // Bit 0 is ORed into $changed and the result passes through K0_2.a, as in
        // LocationPickerKt's restart.
        $tmp4_rcvr.renderMap(
                readOnly, currentLocation, selectedLocation,
                showPermissionRequestButton, onLocationPermission, onClick,
                modifier, composer, K0_2.a($changed | 1)
        );
        return J_2.a;
    }
}
