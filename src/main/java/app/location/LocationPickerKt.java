/*
 * Composable entry point for picking a location. It fills in any argument whose $default bit is
 * set, looks up the LocationPicker implementation through ServiceLocator, keeps it in the
 * composer, and forwards every argument to that picker's renderMap, moving each change-flag slot
 * into renderMap's own parameter order. Whether the body runs or is skipped, it then registers a
 * lambda that calls LocationPicker again with the same captured arguments.
 */
package app.location;

import e6.s_2;

import app.di.ServiceLocator;

import app.sync.Location;

import androidx.compose.ui.Modifier;

import d6.l_2;

import Q5.J_2;

import R.K0_2;

import R.U0_2;

import R.m_2;

public abstract class LocationPickerKt {
    public static final void LocationPicker(
            Modifier modifier,
            // Compose lambda: Function1<in Boolean, Unit>
            l_2 onLocationPermission,
            boolean showPermissionRequestButton,
            // Compose lambda: Function1<in Location, Unit>
            l_2 onClick,
            boolean readOnly,
            Location currentLocation,
            Location selectedLocation,
            m_2 $composer,
            int $changed,
            int $default
    ) {
        // The flag words that follow give each parameter a 3-bit slot starting at bit 1, in
        // declaration order: modifier in bits 1–3, onLocationPermission in 4–6 and so on up to
        // selectedLocation in 19–21. A set $default bit writes 6 into the slot, and a non-zero
        // slot from the caller is kept. Otherwise the slot gets 4 or 2 from the composer's O, k or
        // c check.
        m_2 composer = $composer.p(-894393542);

        // modifier param
        int flag1 = ($default & 1) != 0 ? $changed | 6 : ($changed & 14) == 0
                ? ((composer.O(modifier) ? 4 : 2) | $changed) : $changed;

        // onLocationPermission lambda param
        int flag2 = ($default & 2) != 0 ? flag1 | 48 : ($changed & 112) == 0
                ? (flag1 | (composer.k(onLocationPermission) ? 32 : 16)) : flag1;

        // showPermissionRequestButton param
        int flag3 = ($default & 4) != 0 ? flag2 | 384 : ($changed & 896) == 0
                ? ((composer.c(showPermissionRequestButton) ? 256 : 128) | flag2) : flag2;

        // onClick lambda param
        int flag4 = ($default & 8) != 0 ? flag3 | 3072 : ($changed & 7168) == 0
                ? (flag3 | (composer.k(onClick) ? 2048 : 1024)) : flag3;

        // readOnly param
        int flag5 = ($default & 16) != 0 ? flag4 | 24576 : ($changed & 57344) == 0
                ? ((composer.c(readOnly) ? 16384 : 8192) | flag4) : flag4;

        // currentLocation param
        int flag6 = ($default & 32) != 0 ? flag5 | 196608 : ($changed & 458752) == 0
                ? ((composer.O(currentLocation) ? 131072 : 65536) | flag5) : flag5;

        // selectedLocation param
        int flag7 = ($default & 64) != 0 ? flag6 | 1572864 : ($changed & 3670016) == 0
                ? (flag6 | (composer.O(selectedLocation) ? 1048576 : 524288)) : flag6;

        // The masked value equals 599186 only when bit 0 is clear and every slot holds 2 or 6; a
        // slot holding 0 or 4 fails. For example, all seven slots at 2 set bits 1, 4, 7 … 19,
        // which sum to 599186. The body is skipped through composer.A() only when that holds and
        // composer.s() is also true.
        if ((0x2db6db & flag7) != 599186 || !composer.s()) {
            // Apply defaults
            if (($default & 1) != 0) modifier = Modifier.Companion;
            // Each default applies only when its own bit is set. For example, $default 36 (4 + 32)
            // resets showPermissionRequestButton to true and currentLocation to null and leaves
            // the other arguments as passed.
            if (($default & 2) != 0) onLocationPermission = (l_2) (given0 -> ignoreBoolean((Boolean) given0));
            if (($default & 4) != 0) showPermissionRequestButton = true;
            if (($default & 8) != 0) onClick = (l_2) (given0 -> ignoreLocation((Location) given0));
            if (($default & 16) != 0) readOnly = false;
            if (($default & 32) != 0) currentLocation = null;
            if (($default & 64) != 0) selectedLocation = null;

            // Resolve the map picker
            composer.e(-1907691866);
            composer.e(2125785801);
            // ServiceLocator is consulted only when composer.f() yields m_2.a.a(), and the
            // resolved object is passed to composer.G. On other passes the value returned by
            // composer.f() is used as the picker, and the cast fails if it is not a
            // LocationPicker.
            Object locObj = composer.f();
            if (locObj == m_2.a.a()) {
                locObj = ServiceLocator.resolveWithDefaults(LocationPicker.class, null, null, 6, null);
                composer.G(locObj);
            }
            composer.L();
            // The renderMap call below rebuilds the flag word in renderMap's order. For example,
            // readOnly's slot in bits 13–15 shifts right by 12 into bits 1–3, and modifier's bits
            // 1–3 shift left by 18 into bits 19–21. Bit 0 is not carried over.
            composer.L();

            ((LocationPicker) locObj).renderMap(
                    readOnly, currentLocation, selectedLocation,
                    showPermissionRequestButton, onLocationPermission,
                    onClick, modifier, composer,
                    ((flag7 >> 12) & 14 | (flag7 >> 12) & 112)
                            | ((flag7 >> 12) & 896) | ((flag7 << 3) & 7168)
                            | ((flag7 << 9) & 57344) | ((flag7 << 6) & 458752)
                            | (3670016 & (flag7 << 18))
            );
        } else {
            composer.A();
        }

        // The final copies exist because a Java lambda may capture only effectively final locals,
        // and several parameters were reassigned by the defaults above. The lambda passes the
        // post-default values together with the original $changed and $default.
        U0_2 endRestart = composer.x();
        if (endRestart != null) {
            Modifier finalModifier = modifier;
            l_2 finalOnLocationPermission = onLocationPermission;
            boolean finalShowPermissionRequestButton = showPermissionRequestButton;
            l_2 finalOnClick = onClick;
            boolean finalReadOnly = readOnly;
            Location finalCurrentLocation = currentLocation;
            Location finalSelectedLocation = selectedLocation;
            endRestart.a((given0, given1) -> {
                return rerenderLocationPicker(
                        finalModifier, finalOnLocationPermission,
                        finalShowPermissionRequestButton, finalOnClick,
                        finalReadOnly, finalCurrentLocation,
                        finalSelectedLocation, $changed, $default,
                        (m_2) given0, (Integer) given1
                );
            });
        }
    }

    // Default for onLocationPermission: ignores the result
    private static J_2 ignoreBoolean(boolean ignored) {
        return J_2.a;
    }

    // Default for onClick: ignores the clicked location
    private static J_2 ignoreLocation(Location location) {
        s_2.g(location, "it");
        return J_2.a;
    }

    // Restarts LocationPicker with the captured arguments on recomposition
    private static J_2 rerenderLocationPicker(
            Modifier modifier, l_2 onLocationPermission,
            boolean showPermissionRequestButton, l_2 onClick,
            boolean readOnly, Location currentLocation,
            Location selectedLocation, int $changed,
            int $default, m_2 composer, int $noName_1
    ) {
        // Bit 0 is ORed into $changed and the result goes through K0_2.a. $default is passed
        // unchanged, so the same bits still select default values on the new call.
        LocationPickerKt.LocationPicker(
                modifier, onLocationPermission, showPermissionRequestButton,
                onClick, readOnly, currentLocation, selectedLocation,
                composer, K0_2.a($changed | 1), $default
        );
        return J_2.a;
    }
}
