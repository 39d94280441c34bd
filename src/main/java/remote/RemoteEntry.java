/*
 * Represents one entry with an id, text, a done flag, timestamps and three optional strings, and
 * maps it to and from a serial format through the nested GeneratedSerializer. The first four
 * elements are required, and the other four are optional with a default of null. Deserialization
 * records each decoded element as one bit of an eight-bit mask. The mask-taking constructor checks
 * the required bits and turns unset optional bits into null. Serialization goes through
 * serializeValue and the static write method, which omits null optional elements unless the
 * encoder asks for defaults. Creation and update times are exposed through the TimestampedEntry
 * getters.
 */
package remote;

import serialization.KSerializer;
import serialization.Serializable;
import serialization.UnknownFieldException;

import internal.BooleanSerializer;
import internal.GeneratedSerializer;
import internal.IntSerializer;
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
public final class RemoteEntry implements TimestampedEntry {
    /**
     * Assigned in the static block further down; its serializer() method returns
     * Serializer.INSTANCE.
     */
    public static final Companion Companion;
    private final int id; //ed
    private final String text; //t
    private final boolean done; //d
    private final long createdAt; //c
    private final Long updatedAt; //u
    private final String workPeriod; //wp
    private final String timeSlot; //tm
    private final String location; //loc

    /**
     * Used by deserialize. Bits 1, 2, 4 and 8 of seen stand for the required id, text, done and
     * createdAt, so seen & 15 must equal 15 or throwMissingField throws. Bits 16, 32, 64 and 128
     * stand for updatedAt, workPeriod, timeSlot and location, and an unset bit stores null
     * whatever argument was passed. Example: seen 31 passes the required check, keeps updatedAt
     * and leaves the other three null.
     */
    public RemoteEntry(int seen, int id, String text, boolean done, long createdAt, Long updatedAt,
                       String workPeriod, String timeSlot, String location, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        if (15 != (seen & 15)) {
            MissingFieldHelper.throwMissingField(seen, 15, Serializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        this.text = text;
        this.done = done;
        this.createdAt = createdAt;
        if ((seen & 16) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 32) == 0) {
            this.workPeriod = null;
        } else {
            this.workPeriod = workPeriod;
        }
        if ((seen & 64) == 0) {
            this.timeSlot = null;
        } else {
            this.timeSlot = timeSlot;
        }
        if ((seen & 128) == 0) {
            this.location = null;
        } else {
            this.location = location;
        }
    }

    /**
     * Only text is checked for null, because the four trailing fields may legitimately be null.
     */
    public RemoteEntry(int id, String text, boolean done, long createdAt,
                   Long updatedAt, String workPeriod, String timeSlot, String location) {
        Preconditions.checkNotNullParameter(text, "text");
        this.id = id;
        this.text = text;
        this.done = done;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.workPeriod = workPeriod;
        this.timeSlot = timeSlot;
        this.location = location;
    }

    /**
     * Elements 0 to 3 are always written. Each optional element 4 to 7 is written only when its
     * value is non-null or when shouldEncodeElementDefault reports that the encoder wants
     * defaults. Otherwise a null field produces no element at all, and the reader then leaves it
     * null through its unset bit. Elements 3 and 4 come from getCreatedAt and getUpdatedAt, which
     * return the stored fields.
     */
    public static final void write(RemoteEntry entry, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, entry.id);
        output.encodeStringElement(serialDesc, 1, entry.text);
        output.encodeBooleanElement(serialDesc, 2, entry.done);
        output.encodeLongElement(serialDesc, 3, entry.getCreatedAt());
        if (output.shouldEncodeElementDefault(serialDesc, 4) || entry.getUpdatedAt() != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, entry.getUpdatedAt());
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || entry.workPeriod != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, entry.workPeriod);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || entry.timeSlot != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, entry.timeSlot);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 7) || entry.location != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, entry.location);
        }
    }

    public int getId() {
        return id;
    }

    /**
     * Null when no update time was given, or when decoded input did not contain element 4.
     */
    @Override
    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    public String getLocation() {
        return location;
    }

    public String getText() {
        return text;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public String getWorkPeriod() {
        return workPeriod;
    }

    public boolean isDone() {
        return done;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final int VERSION = 8;
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            INSTANCE = new Serializer();
            // Eight elements in index order. The boolean marks each element as required (false) or
            // optional (true), matching the required mask 15 and the null defaults of elements 4
            // to 7 in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.example.dailyplanner.data.model.remote.RemoteEntry", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("ed", false);
            pluginGeneratedSerialDescriptor.addElement("t", false);
            pluginGeneratedSerialDescriptor.addElement("d", false);
            pluginGeneratedSerialDescriptor.addElement("c", false);
            pluginGeneratedSerialDescriptor.addElement("u", true);
            pluginGeneratedSerialDescriptor.addElement("wp", true);
            pluginGeneratedSerialDescriptor.addElement("tm", true);
            pluginGeneratedSerialDescriptor.addElement("loc", true);
            descriptor = pluginGeneratedSerialDescriptor;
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
            serializeValue(encoder, (RemoteEntry) obj);
        }

        /**
         * Aligned by index with the descriptor. The four optional elements get nullable wrappers
         * so that null values can be encoded and decoded.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer longSerializer = LongSerializer.INSTANCE;
            KSerializer updatedAtSerializer = BuiltinSerializers.nullable(longSerializer);
            KSerializer workPeriodSerializer = BuiltinSerializers.nullable(stringSerializer);
            KSerializer timeSlotSerializer = BuiltinSerializers.nullable(stringSerializer);
            KSerializer locationSerializer = BuiltinSerializers.nullable(stringSerializer);
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE,
                    longSerializer, updatedAtSerializer, workPeriodSerializer, timeSlotSerializer, locationSerializer};
        }

        @Override
        public final RemoteEntry deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            int id;
            String text;
            boolean done;
            long createdAt;
            Long updatedAt;
            String workPeriod;
            String timeSlot;
            String location;
            int seen;
            // Fixed-order decoding reads every element, including the nullable ones, and sets seen
            // to 255 so that all eight bits count as present.
            if (input.decodeSequentially()) {
                id = input.decodeIntElement(desc, 0);
                text = input.decodeStringElement(desc, 1);
                done = input.decodeBooleanElement(desc, 2);
                createdAt = input.decodeLongElement(desc, 3);
                updatedAt = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, null);
                workPeriod = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
                timeSlot = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, null);
                location = (String) input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, null);
                seen = 255;
            } else {
                // Primitives start at zero or false and references start at null. If a required
                // element never arrives the constructor throws, so these placeholders never reach
                // a RemoteEntry.
                boolean reading = true;
                id = 0;
                text = null;
                done = false;
                createdAt = 0L;
                updatedAt = null;
                workPeriod = null;
                timeSlot = null;
                location = null;
                seen = 0;
                while (reading) {
                    // Decoding runs by index until -1. Each case sets the bit for its element, and
                    // the nullable cases pass the value read so far. Any other index throws
                    // UnknownFieldException.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeIntElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            text = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            done = input.decodeBooleanElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            createdAt = input.decodeLongElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            updatedAt = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, updatedAt);
                            seen |= 16;
                            break;
                        case 5:
                            workPeriod = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, workPeriod);
                            seen |= 32;
                            break;
                        case 6:
                            timeSlot = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, timeSlot);
                            seen |= 64;
                            break;
                        case 7:
                            location = (String) input.decodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, location);
                            seen |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // The required elements are checked inside this constructor call, after the structure
            // has been closed.
            return new RemoteEntry(seen, id, text, done, createdAt, updatedAt, workPeriod, timeSlot, location, null);
        }

        /**
         * Null-checks both arguments, then wraps write between beginStructure and endStructure.
         */
        public final void serializeValue(Encoder encoder, RemoteEntry value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            RemoteEntry.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    static {
        Companion = new Companion(null);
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
