/*
 * Holds a full remote state as three string-keyed maps of entries, groups and group entries, and
 * serializes it with kotlinx.serialization under short keys. A static array of map serializers is
 * built once when the class initializes. writeSelf uses it for encoding, and the nested serializer
 * uses it for deserialize and childSerializers. Decoding uses the same seen-bitmask scheme as the
 * group entry type: each index read sets a bit, and the marker constructor rejects the snapshot
 * unless all three bits are set.
 */
package remote;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

@Serializable
public final class RemoteSnapshot {
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;
    /**
     * Each map is keyed by string; its value type is fixed by the childSerializers slot with the
     * same position as this field.
     */
    private final Map entries;
    private final Map groups;
    private final Map groupEntries;
    private static final KSerializer[] childSerializers;

    /**
     * Example: input carrying only es and gs yields seen = 1|2 = 3. Since 3 & 7 is not 7,
     * construction fails with a missing-field exception. No map is optional, so no cleared bit
     * ever becomes a null default.
     */
    public RemoteSnapshot(int seen, Map entries, Map groups, Map groupEntries, SerializationConstructorMarker serializationConstructorMarker) {
        // all three maps are required
        if (7 != (seen & 0x7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RemoteSnapshotSerializer.instance.getDescriptor());
        }
        this.entries = entries;
        this.groups = groups;
        this.groupEntries = groupEntries;
    }

    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Writes all three maps every time, even empty ones, each with the serializer whose index
     * matches its element.
     */
    public static final void writeSelf(RemoteSnapshot self, CompositeEncoder output, SerialDescriptor serialDesc) {
        KSerializer[] serializer = childSerializers;
        output.encodeSerializableElement(serialDesc, 0, serializer[0], self.entries);
        output.encodeSerializableElement(serialDesc, 1, serializer[1], self.groups);
        output.encodeSerializableElement(serialDesc, 2, serializer[2], self.groupEntries);
    }

    public final Map getEntries() {
        return entries;
    }

    public final Map getGroupEntries() {
        return groupEntries;
    }

    public final Map getGroups() {
        return groups;
    }

    /**
     * Rejects null for any of the three maps; empty maps are accepted.
     */
    public RemoteSnapshot(Map entries, Map groups, Map groupEntries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(groupEntries, "groupEntries");
        this.entries = entries;
        this.groups = groups;
        this.groupEntries = groupEntries;
    }
    public static final class RemoteSnapshotSerializer implements GeneratedSerializer {
        public static final RemoteSnapshotSerializer instance;
        public static final int VERSION = 8;
        private static final SerialDescriptor descriptor;

        private RemoteSnapshotSerializer() {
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
            encodeValue(encoder, (RemoteSnapshot) value);
        }

        /**
         * Builds a new array holding the same three shared serializers, so changing the returned
         * array leaves the static one untouched.
         */
        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] childSerializers = RemoteSnapshot.getChildSerializers();
            return new KSerializer[]{childSerializers[0], childSerializers[1], childSerializers[2]};
        }

        /**
         * Same two modes as the group entry serializer: fixed-order reading when
         * decodeSequentially is true, otherwise an index loop ending at -1.
         */
        @Override
        public final RemoteSnapshot deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] childSerializers = RemoteSnapshot.getChildSerializers();
            boolean booleanVar = input.decodeSequentially();
            Map entries = null;
            Map groups = null;
            Map groupEntries = null;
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
                            // The map decoded so far is passed as the previous value, so a
                            // repeated key is decoded by merging into that map rather than
                            // starting from empty.
                            entries = (Map) input.decodeSerializableElement(desc, 0, childSerializers[0], entries);
                            i |= 1;
                            break;
                        case 1:
                            groups = (Map) input.decodeSerializableElement(desc, 1, childSerializers[1], groups);
                            i |= 2;
                            break;
                        case 2:
                            groupEntries = (Map) input.decodeSerializableElement(desc, 2, childSerializers[2], groupEntries);
                            i |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(instruct);
                    }
                }
            } else {
                entries = (Map) input.decodeSerializableElement(desc, 0, childSerializers[0], null);
                groups = (Map) input.decodeSerializableElement(desc, 1, childSerializers[1], null);
                groupEntries = (Map) input.decodeSerializableElement(desc, 2, childSerializers[2], null);
                // 7 sets all three bits, marking every map present.
                i = 7;
            }
            input.endStructure(desc);
            return new RemoteSnapshot(i, entries, groups, groupEntries, null);
        }

        /**
         * Wraps writeSelf in beginStructure and endStructure on the shared descriptor.
         */
        public final void encodeValue(Encoder encoder, RemoteSnapshot value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.descriptor;
            CompositeEncoder instruct = encoder.beginStructure(desc);
            RemoteSnapshot.writeSelf(value, instruct, desc);
            instruct.endStructure(desc);
        }

        static {
            instance = new RemoteSnapshotSerializer();
            // Three required elements, in the same order as childSerializers and the constructor's
            // bit positions; renaming a key changes the wire format.
            PluginGeneratedSerialDescriptor snapshotSerializer = new PluginGeneratedSerialDescriptor("ru.lorvaria.dailyplanner.data.model.remote.RemoteSnapshot", instance, 3);
            snapshotSerializer.addElement("es", false);
            snapshotSerializer.addElement("gs", false);
            snapshotSerializer.addElement("ge", false);
            descriptor = snapshotSerializer;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final KSerializer serializer() {
            return RemoteSnapshotSerializer.instance;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    static {
        // Each value map goes through its own type's serializer, and LinkedHashMapSerializer
        // decodes into an insertion-ordered LinkedHashMap.
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        childSerializers = new KSerializer[]{new LinkedHashMapSerializer(stringSerializer, RemoteEntry.Serializer.INSTANCE), new LinkedHashMapSerializer(stringSerializer, RemoteGroup.Serializer.INSTANCE), new LinkedHashMapSerializer(stringSerializer, RemoteGroupEntry.RemoteGroupEntrySerializer.instance)};
    }
}
