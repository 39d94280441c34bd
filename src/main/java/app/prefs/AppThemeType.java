/*
 * Lists the three theme types, each with a fixed integer code stored in AppTheme. The Companion
 * maps a code back to its entry by a linear search over the entries.
 */
package app.prefs;

import W5.a_2;
import W5.b_2;

import java.util.Iterator;

public enum AppThemeType {
    Day(0),
    Night(1),
    System(2);

    private static final a_2 $ENTRIES = b_2.a(values());
    public static final Companion Companion = new Companion(null);
    private final int code;

    AppThemeType(int code) {
        this.code = code;
    }

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    public final int getCode() {
        return code;
    }

    public static final class Companion {
        public Companion(e6.j_2 marker) {
            this();
        }

        // Falls back to System when no entry has the given code.
        public final AppThemeType fromCode(int code) {
            AppThemeType appThemeType;
            Iterator iterator;
            Object t;
            // For example, fromCode(1) stops at Night. fromCode(7) exhausts the iterator, so t
            // becomes null and the method returns System.
            iterator = AppThemeType.getEntries().iterator();
            do {
                if (!iterator.hasNext()) {
                    t = null;
                    break;
                }
                t = iterator.next();
            } while (((AppThemeType) t).getCode() != code);
            appThemeType = (AppThemeType) t;
            if (appThemeType == null) {
                appThemeType = AppThemeType.System;
            }
            return appThemeType;
        }

        private Companion() {
        }
    }
}
