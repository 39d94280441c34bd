/*
 * Represents a named group with a required creation time and an optional update time, and maps it
 * to and from a serial format through the nested GeneratedSerializer. Deserialization collects the
 * name, changeTime and updated values and records each decoded element as a bit. The mask-taking
 * constructor demands the first two and stores null for an absent update time. Serialization
 * always writes the name and the creation time, and writes the update time only when it is set or
 * when the encoder wants defaults. The TimestampedEntry getters expose changeTime as the creation
 * time and updated as the update time.
 */
package remote;

import serialization.KSerializer;
import serialization.Serializable;
import serialization.UnknownFieldException;

import internal.GeneratedSerializer;
import internal.LongSerializer;
import internal.MissingFieldHelper;
import internal.PluginGeneratedSerialDescriptor;
import internal.SerializationConstructorMarker;
import internal.StringSerializer;

import builtins.BuiltinSerializers;

import jvm.DefaultsMarker;
import jvm.Preconditions;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

@Serializable
public final class RemoteGroup implements TimestampedEntry {
    public static final Companion Companion = new Companion(null);
    private final String name; //n
    private final long changeTime; //c
    private final Long updated; //u

    /**
     * Used by deserialize. Bits 1 and 2 of mask mark name and changeTime, which are both required,
     * so mask & 3 must be 3 or throwMissingField throws. Bit 4 marks updated, and without it the
     * field is null. Example: mask 3 keeps name and changeTime and sets updated to null.
     */
    public RemoteGroup(int mask, String name, long changeTime, Long updated,
                       SerializationConstructorMarker serializationConstructorMarker) {
        super();
        if (3 != (mask & 3)) {
            MissingFieldHelper.throwMissingField(mask, 3, Serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.changeTime = changeTime;
        if ((4 & mask) == 0) {
            this.updated = null;
        } else {
            this.updated = updated;
        }
    }

    /**
     * The name must be non-null; updated may be null.
     */
    public RemoteGroup(String name, long changeTime, Long updated) {
        super();
        Preconditions.checkNotNullParameter(name, "name");
        this.name = name;
        this.changeTime = changeTime;
        this.updated = updated;
    }

    /**
     * Element 1 is taken from getCreatedAt, which returns changeTime. Element 2 is skipped when
     * updated is null unless the encoder asks for defaults, and the reader then maps the missing
     * element back to null through the unset bit.
     */
    public static final void write(RemoteGroup self, CompositeEncoder output,
                                   SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeLongElement(serialDesc, 1, self.getCreatedAt());
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.getUpdatedAt() != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, LongSerializer.INSTANCE,
                    self.getUpdatedAt());
        }
    }

    public String getName() {
        return this.name;
    }

    @Override
    public Long getUpdatedAt() {
        return this.updated;
    }

    /**
     * Returns changeTime, so serialized element 1 and the TimestampedEntry creation time are
     * always the same value.
     */
    @Override
    public long getCreatedAt() {
        return this.changeTime;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final int VERSION = 8;
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor is built, because the descriptor receives the
            // serializer. The three elements take indices 0 to 2 in this order, and only element 2
            // is optional.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor2 = new PluginGeneratedSerialDescriptor("ru.example.dailyplanner.data.model.remote.RemoteGroup", serializer, 3);
            pluginGeneratedSerialDescriptor2.addElement("n", false);
            pluginGeneratedSerialDescriptor2.addElement("c", false);
            pluginGeneratedSerialDescriptor2.addElement("u", true);
            descriptor = pluginGeneratedSerialDescriptor2;
        }

        private Serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serializeValue(encoder, (RemoteGroup) obj);
        }

        /**
         * Element 2 is wrapped as nullable so that a null update time can be encoded and decoded.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer longSerializer = LongSerializer.INSTANCE;
            KSerializer updatedSerializer = BuiltinSerializers.nullable(longSerializer);
            return new KSerializer[]{StringSerializer.INSTANCE, longSerializer, updatedSerializer};
        }

        @Override
        public final RemoteGroup deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            String name;
            long changeTime;
            int seen = 0;
            String readName = null;
            boolean reading = true;
            long readChangeTime = 0;
            Long updated = null;
            // The fixed-order path reads all three elements and sets seen to 7.
            if (input.decodeSequentially()) {
                name = input.decodeStringElement(desc, 0);
                changeTime = input.decodeLongElement(desc, 1);
                updated = (Long) input.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, null);
                seen = 7;
            } else {
                // The index-driven path loops until decodeElementIndex returns -1, sets one bit
                // per element and throws UnknownFieldException for any other index. If an element
                // is absent, readName keeps null and readChangeTime keeps 0, but the constructor
                // then throws because the bit for that element is missing.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readName = input.decodeStringElement(desc, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        readChangeTime = input.decodeLongElement(desc, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        updated = (Long) input.decodeNullableSerializableElement(desc, 2, LongSerializer.INSTANCE, updated);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                changeTime = readChangeTime;
                name = readName;
            }
            input.endStructure(desc);
            // The constructor checks the required bits after the structure has been closed.
            return new RemoteGroup(seen, name, changeTime, updated, null);
        }

        /**
         * Null-checks both arguments, then wraps write between beginStructure and endStructure.
         */
        public final void serializeValue(Encoder encoder, RemoteGroup value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            RemoteGroup.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {

        /**
         * Delegates to the private constructor and ignores the marker.
         */
        public /* synthetic */ Companion(DefaultsMarker defaultsMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }

        private Companion() {
        }
    }

}
