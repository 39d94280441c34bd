/*
 * Builds the settings store over a SharedPreferences instance and exposes whether the device
 * supports dynamic color.
 */
package app.prefs;

import N4.a_2;
import N4.b_2;

import android.content.SharedPreferences;
import android.os.Build;

public abstract class SettingsFactoryKt {
    /**
     * Evaluated once when the class loads: true on API level 31 or later.
     */
    private static final boolean supportsDynamicColor = Build.VERSION.SDK_INT >= 31;

    public static final a_2 createSettings() {
        SharedPreferences preferences = (SharedPreferences) N7.a_2.b(SharedPreferences.class, null, null, 6, null);
        return new b_2(preferences, false, 2, null);
    }

    public static final boolean getSupportsDynamicColor() {
        return supportsDynamicColor;
    }
}
