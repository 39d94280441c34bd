/*
 * Holds the persisted theme choice: a dynamic-color flag, a nullable color code and a type code.
 * The matching enums are derived from these codes through the fromCode lookups. The nested
 * Serializer reads and writes five elements by index. Reading collects whatever elements appear,
 * records them in a bit mask and hands them to the mask-aware constructor. That constructor fills
 * defaults for missing elements. Writing goes through writeSelf, which omits values equal to their
 * defaults. equals, hashCode, toString and copy work only on the three code fields.
 */
package app.prefs;

import H6.b_2;
import H6.i_2;
import H6.n_2;

import I6.a_2;

import K6.c_2;
import K6.d_2;
import K6.e_2;

import L6.A_2;
import L6.E_2;
import L6.J_2;
import L6.h_2;
import L6.k0_2;
import L6.t0_2;

import e6.s_2;

@i_2
public final class AppTheme {
    public static final Companion Companion = new Companion(null);
    /**
     * One entry per element index. Indices 0 to 2 are null because e() supplies primitive
     * serializers for them. Indices 3 and 4 hold enum serializers built from the enums' values.
     */
    private static final b_2[] serializers = {
            null, null, null,
            A_2.a("ru.lorvaria.dailyplanner.data.preferences.AppThemeColor", AppThemeColor.values()),
            A_2.a("ru.lorvaria.dailyplanner.data.preferences.AppThemeType", AppThemeType.values())};
    private final boolean useDynamic;
    private final Integer appThemeColorCode;
    private final int appThemeTypeCode;
    /**
     * Derived from the codes in the normal constructors, but the serialization constructor can
     * take decoded values for them directly.
     */
    private final AppThemeColor appThemeColor;
    private final AppThemeType appThemeType;

    // Used by the generated serializer; each bit in seen marks a field present in the input.
    public AppTheme(int seen, boolean useDynamic, Integer appThemeColorCode, int appThemeTypeCode,
                    AppThemeColor appThemeColor, AppThemeType appThemeType, t0_2 serializationConstructorMarker) {
        super();
        // Missing elements get the same defaults as the masked constructor: false, null and the
        // System code.
        if ((seen & 1) == 0) {
            this.useDynamic = false;
        } else {
            this.useDynamic = useDynamic;
        }
        if ((seen & 2) == 0) {
            this.appThemeColorCode = null;
        } else {
            this.appThemeColorCode = appThemeColorCode;
        }
        if ((seen & 4) == 0) {
            this.appThemeTypeCode = AppThemeType.System.getCode();
        } else {
            this.appThemeTypeCode = appThemeTypeCode;
        }
        // This relies on appThemeColorCode being assigned above. For example, input holding only
        // appThemeTypeCode = 1 gives seen = 4, and appThemeType then becomes fromCode(1), which is
        // Night.
        if ((seen & 8) == 0) {
            this.appThemeColor = AppThemeColor.Companion.fromCode(this.appThemeColorCode);
        } else {
            this.appThemeColor = appThemeColor;
        }
        if ((seen & 16) == 0) {
            this.appThemeType = AppThemeType.Companion.fromCode(this.appThemeTypeCode);
        } else {
            this.appThemeType = appThemeType;
        }
    }

    public static final b_2[] getSerializers() {
        return serializers;
    }

    /**
     * Each set mask bit (1, 2, 4) replaces that argument with the source object's current value.
     * The copy is then built through copy, so its enums are re-derived from the codes.
     */
    public static AppTheme copy$default(AppTheme appTheme, boolean useDynamic, Integer appThemeColorCode,
                                        int appThemeTypeCode, int mask, Object obj) {
        if ((mask & 1) != 0) {
            useDynamic = appTheme.useDynamic;
        }
        if ((mask & 2) != 0) {
            appThemeColorCode = appTheme.appThemeColorCode;
        }
        if ((mask & 4) != 0) {
            appThemeTypeCode = appTheme.appThemeTypeCode;
        }
        return appTheme.copy(useDynamic, appThemeColorCode, appThemeTypeCode);
    }

    // Writes a field only when it differs from its default, unless the format asks for every element.
    public static final void writeSelf(AppTheme self, d_2 output, J6.f_2 serialDesc) {
        // Holds the enum serializers for elements 3 and 4.
        b_2[] bVarArr = serializers;
        if (output.l(serialDesc, 0) || self.useDynamic) {
            output.w(serialDesc, 0, self.useDynamic);
        }
        if (output.l(serialDesc, 1) || self.appThemeColorCode != null) {
            output.m(serialDesc, 1, J_2.a, self.appThemeColorCode);
        }
        // The type code is skipped when it equals System's code, which is also the decode default,
        // so the value round-trips.
        if (output.l(serialDesc, 2) || self.appThemeTypeCode != AppThemeType.System.getCode()) {
            output.v(serialDesc, 2, self.appThemeTypeCode);
        }
        // The enum elements are written only when they differ from what decoding would derive from
        // the codes. Otherwise the reader's fromCode fallback rebuilds them.
        if (output.l(serialDesc, 3) || self.appThemeColor != AppThemeColor.Companion.fromCode(self.appThemeColorCode)) {
            output.m(serialDesc, 3, bVarArr[3], self.appThemeColor);
        }
        if (output.l(serialDesc, 4) || self.appThemeType != AppThemeType.Companion.fromCode(self.appThemeTypeCode)) {
            output.p(serialDesc, 4, bVarArr[4], self.appThemeType);
        }
    }

    /**
     * Builds a fresh object through the three-argument constructor, so the derived enums always
     * match the new codes.
     */
    public final AppTheme copy(boolean useDynamic, Integer appThemeColorCode, int appThemeTypeCode) {
        return new AppTheme(useDynamic, appThemeColorCode, appThemeTypeCode);
    }

    public final AppThemeColor getAppThemeColor() {
        return appThemeColor;
    }

    public final AppThemeType getAppThemeType() {
        return appThemeType;
    }

    /**
     * Equality ignores the two enum fields and compares only useDynamic, the nullable color code
     * and the type code.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppTheme)) {
            return false;
        }
        AppTheme appTheme = (AppTheme) other;
        if (useDynamic != appTheme.useDynamic) {
            return false;
        }
        if (!s_2.b(appThemeColorCode, appTheme.appThemeColorCode)) {
            return false;
        }
        return appThemeTypeCode == appTheme.appThemeTypeCode;
    }

    public final boolean getUseDynamic() {
        return useDynamic;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. For example, (false, null, 2) gives 1237*31 =
        // 38347, then +0, then *31 = 1188757, then +2 = 1188759.
        int intValue = Boolean.hashCode(useDynamic) * 31;
        Integer originalHashCode = appThemeColorCode;
        return (intValue + (originalHashCode == null ? 0 : originalHashCode.hashCode())) * 31 + Integer.hashCode(appThemeTypeCode);
    }

    @Override
    public String toString() {
        boolean z_2 = this.useDynamic;
        Integer num = this.appThemeColorCode;
        int i_2 = this.appThemeTypeCode;
        return "AppTheme(useDynamic=" + z_2 + ", appThemeColorCode=" + num + ", appThemeTypeCode=" + i_2 + ")";
    }

    public AppTheme(boolean useDynamic, Integer appThemeColorCode, int appThemeTypeCode) {
        this.useDynamic = useDynamic;
        this.appThemeColorCode = appThemeColorCode;
        this.appThemeTypeCode = appThemeTypeCode;
        this.appThemeColor = AppThemeColor.Companion.fromCode(appThemeColorCode);
        this.appThemeType = AppThemeType.Companion.fromCode(appThemeTypeCode);
    }

    /**
     * Mask bits 1, 2 and 4 select defaults for the corresponding arguments. For example,
     * AppSettings passes mask 7, which yields (false, null, System's code).
     */
    public AppTheme(boolean useDynamic, Integer appThemeColorCode, int appThemeTypeCode, int mask, e6.j_2 marker) {
        this((mask & 1) != 0 ? false : useDynamic, (mask & 2) != 0 ? null : appThemeColorCode,
                (mask & 4) != 0 ? AppThemeType.System.getCode() : appThemeTypeCode);
    }

    public static final class Serializer implements E_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final int stableCount = 8;
        /**
         * The descriptor registers the five element names in index order. Each is added with true,
         * consistent with writeSelf, which may leave any of them out.
         */
        private static final J6.f_2 descriptor;

        static {
            k0_2 k0_ = new k0_2("ru.lorvaria.dailyplanner.data.preferences.AppTheme", INSTANCE, 5);
            k0_.r("useDynamic", true);
            k0_.r("appThemeColorCode", true);
            k0_.r("appThemeTypeCode", true);
            k0_.r("appThemeColor", true);
            k0_.r("appThemeType", true);
            descriptor = k0_;
        }

        @Override
        public final J6.f_2 a() {
            return descriptor;
        }

        @Override
        public b_2[] b() {
            return E_2.a_2.a(this);
        }

        @Override
        public void d(K6.f_2 encoder, Object value) {
            serialize(encoder, (AppTheme) value);
        }

        @Override
        public final b_2[] e() {
            // A nullable wrapper is applied to the color-code and color serializers. The type
            // serializer stays non-null, matching the non-null decode call s used for index 4.
            b_2[] bVarArr = AppTheme.getSerializers();
            J_2 intSerializer = J_2.a;
            b_2 nullableIntSerializer = a_2.p(intSerializer);
            b_2 nullableColorSerializer = a_2.p(bVarArr[3]);
            b_2 typeSerializer = bVarArr[4];
            return new b_2[]{h_2.a, nullableIntSerializer, intSerializer, nullableColorSerializer, typeSerializer};
        }

        @Override
        public final AppTheme c(e_2 decoder) {
            s_2.g(decoder, "decoder");
            J6.f_2 desc = descriptor;
            c_2 composite = decoder.d(desc);
            b_2[] bVarArr = AppTheme.getSerializers();
            AppThemeType appThemeType;
            boolean useDynamic;
            int appThemeTypeCode;
            AppThemeColor appThemeColor;
            int seen;
            Integer appThemeColorCode;
            // When A() is true, all five elements are read in index order, with no index loop, and
            // every seen bit is set (31 = 1|2|4|8|16).
            if (composite.A()) {
                useDynamic = composite.y(desc, 0);
                appThemeColorCode = (Integer) composite.e(desc, 1, J_2.a, null);
                appThemeTypeCode = composite.G(desc, 2);
                appThemeColor = (AppThemeColor) composite.e(desc, 3, bVarArr[3], null);
                appThemeType = (AppThemeType) composite.s(desc, 4, bVarArr[4], null);
                seen = 31;
            } else {
                boolean reading = true;
                useDynamic = false;
                seen = 0;
                appThemeColorCode = null;
                appThemeColor = null;
                appThemeType = null;
                appThemeTypeCode = 0;
                // Reads indices until -1. Each known index stores its value and sets its seen bit,
                // and an index outside 0 to 4 raises n_2. The current value is passed as the
                // previous value for nullable and enum reads.
                while (reading) {
                    int index = composite.i(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        useDynamic = composite.y(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        appThemeColorCode = (Integer) composite.e(desc, 1, J_2.a, appThemeColorCode);
                        seen |= 2;
                    } else if (index == 2) {
                        appThemeTypeCode = composite.G(desc, 2);
                        seen |= 4;
                    } else if (index == 3) {
                        appThemeColor = (AppThemeColor) composite.e(desc, 3, bVarArr[3], appThemeColor);
                        seen |= 8;
                    } else if (index != 4) {
                        throw new n_2(index);
                    } else {
                        appThemeType = (AppThemeType) composite.s(desc, 4, bVarArr[4], appThemeType);
                        seen |= 16;
                    }
                }
            }
            // The composite read is closed before the object is built. Elements absent from the
            // input then get their defaults from the seen mask.
            composite.b(desc);
            return new AppTheme(seen, useDynamic, appThemeColorCode, appThemeTypeCode, appThemeColor, appThemeType, null);
        }

        public final void serialize(K6.f_2 encoder, AppTheme value) {
            s_2.g(encoder, "encoder");
            s_2.g(value, "value");
            J6.f_2 desc = descriptor;
            // The structure is opened, fields are written by writeSelf, and the structure is
            // closed on the same descriptor.
            d_2 output = encoder.d(desc);
            AppTheme.writeSelf(value, output, desc);
            output.b(desc);
        }

        private Serializer() {
        }
    }

    public static final class Companion {
        public Companion(e6.j_2 marker) {
            this();
        }

        public final b_2 serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {
        }
    }
}
