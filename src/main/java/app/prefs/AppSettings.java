/*
 * Defines the app's preference entries, all built over one settings store passed to the
 * constructor. Three boolean flags and one serialized theme object are each bound to a fixed
 * string key and a default. The constructor creates all four, and the getters return those same
 * instances.
 */
package app.prefs;

import N4.a_2;

import e6.s_2;

public final class AppSettings {
    private static final Companion Companion = new Companion(null);
    public static final int stableCount = 8;

    private final BooleanSetting openAppOnGroups;
    private final BooleanSetting shortMode;
    private final BooleanSetting isSyncEnabled;
    private final ObjectSetting appTheme;

    public AppSettings(final a_2 settings) {
        super();
        s_2.g(settings, "settings");
        this.openAppOnGroups = new BooleanSetting(settings, "open_app_on_groups", false);
        this.shortMode = new BooleanSetting(settings, "short_mode", false, 4, null);
        this.isSyncEnabled = new BooleanSetting(settings, "is_sync_enabled", false, 4, null);
        // Mask 7 sets all three masked-constructor bits, so the default theme has useDynamic
        // false, no color code, and the System type code.
        this.appTheme = new ObjectSetting(settings, "app_theme", new AppTheme(false, null, 0, 7, null), AppTheme.Companion.serializer());
    }

    public final ObjectSetting getAppTheme() {
        return appTheme;
    }

    public final BooleanSetting getOpenAppOnGroups() {
        return openAppOnGroups;
    }

    public final BooleanSetting getShortMode() {
        return shortMode;
    }

    public final BooleanSetting getIsSyncEnabled() {
        return isSyncEnabled;
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(e6.j_2 marker) {
            this();
        }
    }
}
