/*
 * Immutable value holding the two encode settings: whether default values are written, and the
 * serializers module. equals, hashCode and toString are all based on these values. The nested
 * builder starts with encodeDefaults set to true and the module from O6.c_2.a().
 * SerializationKt.buildEncodeSettings copies a builder's two values into a new EncodeSettingsImpl.
 */
package serialization;

import e5.EncodeSettings;

import e6.s_2;

public final class EncodeSettingsImpl implements EncodeSettings {
    private final O6.b_2 serializersModule;
    private final boolean encodeDefaults;

    /**
     * The writeDefaultValues argument is stored as encodeDefaults.
     */
    public EncodeSettingsImpl(boolean writeDefaultValues, O6.b_2 serializersModule) {
        s_2.g(serializersModule, "serializersModule");
        this.encodeDefaults = writeDefaultValues;
        this.serializersModule = serializersModule;
    }

    @Override
    public O6.b_2 getSerializersModule() {
        return this.serializersModule;
    }

    @Override
    public boolean getEncodeDefaults() {
        return this.encodeDefaults;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EncodeSettingsImpl)) {
            return false;
        }
        EncodeSettingsImpl settings = (EncodeSettingsImpl) other;
        if (this.encodeDefaults != settings.encodeDefaults) {
            return false;
        }
        if (!s_2.b(this.serializersModule, settings.serializersModule)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields as 31 * hash(encodeDefaults) + hash(serializersModule). These
        // are the same fields equals compares, so equal settings hash alike.
        return (Boolean.hashCode(this.encodeDefaults) * 31) + this.serializersModule.hashCode();
    }

    @Override
    public String toString() {
        return "EncodeSettingsImpl(encodeDefaults=" + this.encodeDefaults + ", serializersModule=" + this.serializersModule + ")";
    }

    public static final class EncodeSettingsBuilder implements EncodeSettings.Builder  {

        private O6.b_2 serializersModule = O6.c_2.a();

        /**
         * Starts as true, so settings built from an untouched builder write default values.
         */
        private boolean encodeDefaults = true;

        @Override
        public O6.b_2 getSerializersModule() {
            return this.serializersModule;
        }

        @Override
        public boolean getEncodeDefaults() {
            return this.encodeDefaults;
        }
    }
}
