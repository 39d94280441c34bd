/*
 * Holds one entry inside a group as an immutable value and converts it to and from
 * kotlinx.serialization formats under short keys. Encoding goes through the serializer's
 * encodeValue, which opens a structure and lets writeSelf emit the seven elements in index order.
 * Decoding runs deserialize, which collects the field values plus a bitmask of the indices it saw
 * and passes both to the marker constructor. That constructor rejects input missing a required
 * element and nulls any optional one whose bit is clear. The descriptor's element order, the
 * indices in writeSelf and deserialize, and the bit positions in the mask must stay aligned.
 */
package remote;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class RemoteGroupEntry implements TimestampedEntry {
    public static final Companion Companion = new Companion(null);
    private final String groupId;
    private final String text;
    private final boolean isDone;
    private final long createdAt;
    /**
     * Optional elements: each is null when its key was absent from decoded input or when null was
     * passed to the public constructor.
     */
    private final Long updatedAt;
    private final String webPreviewUrl;
    private final String locationString;

    /**
     * Called from deserialize, where seen has one bit per element index, from bit 0 for groupId up
     * to bit 6 for locationString. Example: input with gid, t, d, c and loc gives seen =
     * 1|2|4|8|64 = 79. Since 79 & 0xf is 15 the check passes, bits 0x10 and 0x20 are clear so
     * updatedAt and webPreviewUrl become null, and bit 0x40 keeps locationString.
     */
    public RemoteGroupEntry(int seen, String groupId, String text, boolean isDone, long createdAt, Long updatedAt, String webPreviewUrl, String locationString, SerializationConstructorMarker serializationConstructorMarker) {
        // the first four fields are required; the optional ones default to null when their bit is unset
        if (15 != (seen & 0xf)) {
            // If d was absent, seen = 1|2|8 = 11 and 11 & 15 is 11, not 15, so this throws,
            // reporting against the serializer's descriptor.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RemoteGroupEntrySerializer.instance.getDescriptor());
        }
        this.groupId = groupId;
        this.text = text;
        this.isDone = isDone;
        this.createdAt = createdAt;
        // The passed value is discarded when the bit is clear, so only elements actually read from
        // the input are kept.
        if ((seen & 0x10) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
        if ((seen & 0x20) == 0) {
            this.webPreviewUrl = null;
        } else {
            this.webPreviewUrl = webPreviewUrl;
        }
        if ((seen & 0x40) == 0) {
            this.locationString = null;
        } else {
            this.locationString = locationString;
        }
    }

    /**
     * The four required elements are written unconditionally as indices 0 to 3. Each optional
     * element is written only when it is non-null or the format asks for defaults through
     * shouldEncodeElementDefault. A null optional is therefore normally left out, and decoding
     * restores it as null through its cleared bit.
     */
    public static final void writeSelf(RemoteGroupEntry self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.groupId);
        output.encodeStringElement(serialDesc, 1, self.text);
        output.encodeBooleanElement(serialDesc, 2, self.isDone);
        output.encodeLongElement(serialDesc, 3, self.getCreatedAt());
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.getUpdatedAt() != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LongSerializer.INSTANCE, self.getUpdatedAt());
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.webPreviewUrl != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.webPreviewUrl);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.locationString != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, StringSerializer.INSTANCE, self.locationString);
        }
    }

    public final String getGroupId() {
        return groupId;
    }

    @Override
    public Long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }

    public final String getLocationString() {
        return locationString;
    }

    public final String getText() {
        return text;
    }

    /**
     * Compares all seven fields, using the null-tolerant Intrinsics.areEqual for object fields, so
     * entries differing only in one optional field are unequal.
     */
    @Override
    public boolean equals(Object o) {
        RemoteGroupEntry other;
        if (this == o) {
            return true;
        } else if (!(o instanceof RemoteGroupEntry)) {
            return false;
        } else {
            other = (RemoteGroupEntry) o;
            if (!Intrinsics.areEqual(groupId, other.groupId)) {
                return false;
            } else if (!Intrinsics.areEqual(text, other.text)) {
                return false;
            } else if (isDone != other.isDone) {
                return false;
            } else if (createdAt != other.createdAt) {
                return false;
            } else if (!Intrinsics.areEqual(updatedAt, other.updatedAt)) {
                return false;
            } else if (!Intrinsics.areEqual(webPreviewUrl, other.webPreviewUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(locationString, other.locationString)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final String getWebPreviewUrl() {
        return webPreviewUrl;
    }

    public final boolean isDone() {
        return isDone;
    }

    /**
     * Chains the same seven fields as equals with the usual multiply-by-31 step, counting a null
     * optional as 0, so equal entries hash equally.
     */
    @Override
    public int hashCode() {
        int i = (((groupId.hashCode() * 31 + text.hashCode()) * 31 + Boolean.hashCode(isDone)) * 31 + Long.hashCode(createdAt)) * 31;
        Long l = updatedAt;
        int p3 = (i + (l == null ? 0 : l.hashCode())) * 31;
        String currentWrong = webPreviewUrl;
        int i2 = (p3 + (currentWrong == null ? 0 : currentWrong.hashCode())) * 31;
        currentWrong = locationString;
        return i2 + (currentWrong != null ? currentWrong.hashCode() : 0);
    }

    /**
     * Prints fields under their property names rather than their short wire keys; null optionals
     * appear as null.
     */
    @Override
    public String toString() {
        String str = groupId;
        String str2 = text;
        boolean bl = isDone;
        long l = createdAt;
        Long wrongLong = updatedAt;
        String wrongString = webPreviewUrl;
        String wrongPreviewString = locationString;
        return "RemoteGroupEntry(groupId=" + str + ", text=" + str2 + ", isDone=" + bl + ", createdAt=" + l + ", updatedAt=" + wrongLong + ", webPreviewUrl=" + wrongString + ", locationString=" + wrongPreviewString + ")";
    }

    /**
     * Rejects a null groupId or text at once, while the three optional fields accept null.
     */
    public RemoteGroupEntry(String groupId, String text, boolean isDone, long createdAt, Long updatedAt, String webPreviewUrl, String locationString) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(text, "text");
        this.groupId = groupId;
        this.text = text;
        this.isDone = isDone;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.webPreviewUrl = webPreviewUrl;
        this.locationString = locationString;
    }
    /**
     * Singleton serializer; the instance and its descriptor are both created in the static block
     * below before any use.
     */
    public static final class RemoteGroupEntrySerializer implements GeneratedSerializer {
        public static final RemoteGroupEntrySerializer instance;
        public static final int VERSION = 8;
        private static final SerialDescriptor descriptor;

        private RemoteGroupEntrySerializer() {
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
        public void serialize(Encoder encoder, Object value) {
            encodeValue(encoder, (RemoteGroupEntry) value);
        }

        /**
         * One serializer per element index, in descriptor order; indices 4 to 6 are wrapped as
         * nullable so a null can be written and read back.
         */
        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            KSerializer p = BuiltinSerializersKt.getNullable(longSerializer);
            KSerializer p2 = BuiltinSerializersKt.getNullable(stringSerializer);
            KSerializer p3 = BuiltinSerializersKt.getNullable(stringSerializer);
            return new KSerializer[]{stringSerializer, stringSerializer, BooleanSerializer.INSTANCE, longSerializer, p, p2, p3};
        }

        /**
         * Works in one of two modes. When decodeSequentially is true, all seven elements are read
         * in fixed order and every bit is marked present. Otherwise the loop asks for element
         * indices until -1 (decoding finished) and records each index it sees in i.
         */
        @Override
        public final RemoteGroupEntry deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            boolean booleanVar = input.decodeSequentially();
            String locationString2 = null;
            boolean isDone = false;
            long createdAt = 0L;
            Long updatedAt = null;
            String webPreviewUrl2 = null;
            String text = null;
            String groupId2 = null;
            int i = 0;
            if (!booleanVar) {
                boolean i2 = true;
                while (i2) {
                    int instruct = input.decodeElementIndex(desc);
                    switch (instruct) {
                        case -1:
                            i2 = false;
                            break;
                        case 0:
                            groupId2 = input.decodeStringElement(desc, 0);
                            i |= 1;
                            break;
                        case 1:
                            text = input.decodeStringElement(desc, 1);
                            i |= 2;
                            break;
                        case 2:
                            isDone = input.decodeBooleanElement(desc, 2);
                            i |= 4;
                            break;
                        case 3:
                            createdAt = input.decodeLongElement(desc, 3);
                            i |= 8;
                            break;
                        case 4:
                            updatedAt = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, updatedAt);
                            i |= 16;
                            break;
                        case 5:
                            webPreviewUrl2 = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, webPreviewUrl2);
                            i |= 32;
                            break;
                        case 6:
                            locationString2 = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, locationString2);
                            i |= 64;
                            break;
                        default:
                            // An index outside 0 to 6 aborts decoding instead of being skipped.
                            throw new UnknownFieldException(instruct);
                    }
                }
            } else {
                groupId2 = input.decodeStringElement(desc, 0);
                text = input.decodeStringElement(desc, 1);
                isDone = input.decodeBooleanElement(desc, 2);
                createdAt = input.decodeLongElement(desc, 3);
                updatedAt = (Long) input.decodeNullableSerializableElement(desc, 4, LongSerializer.INSTANCE, null);
                webPreviewUrl2 = (String) input.decodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, null);
                locationString2 = (String) input.decodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, null);
                // 127 sets all seven bits, so the constructor keeps every value read in this
                // branch.
                i = 127;
            }
            input.endStructure(desc);
            // The placeholder zeros and nulls for required fields never reach an object, because
            // the constructor throws when their bits are missing.
            return new RemoteGroupEntry(i, groupId2, text, isDone, createdAt, updatedAt, webPreviewUrl2, locationString2, null);
        }

        /**
         * Brackets writeSelf between beginStructure and endStructure on the same descriptor, so
         * the format receives one complete structure.
         */
        public final void encodeValue(Encoder encoder, RemoteGroupEntry value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.descriptor;
            CompositeEncoder instruct = encoder.beginStructure(desc);
            RemoteGroupEntry.writeSelf(value, instruct, desc);
            instruct.endStructure(desc);
        }

        static {
            instance = new RemoteGroupEntrySerializer();
            // Declares the seven elements in index order with their wire keys; true marks an
            // element optional, and only indices 4 to 6 are optional, matching the bits the
            // constructor treats as optional. Renaming a key changes the wire format.
            PluginGeneratedSerialDescriptor foo = new PluginGeneratedSerialDescriptor("ru.lorvaria.dailyplanner.data.model.remote.RemoteGroupEntry", instance, 7);
            foo.addElement("gid", false);
            foo.addElement("t", false);
            foo.addElement("d", false);
            foo.addElement("c", false);
            foo.addElement("u", true);
            foo.addElement("wp", true);
            foo.addElement("loc", true);
            descriptor = foo;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the one shared serializer instance.
         */
        public final KSerializer serializer() {
            return RemoteGroupEntrySerializer.instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
