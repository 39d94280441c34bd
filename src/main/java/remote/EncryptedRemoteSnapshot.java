/*
 * Holds three string-to-string maps and converts them to and from a serial format through the
 * nested GeneratedSerializer. Serializer.deserialize reads the elements either in fixed order or
 * by index and records which ones arrived in a bit mask. It then passes that mask to the
 * mask-taking constructor, which rejects the object unless all three were present. Serialization
 * goes through serializeValue, which opens a structure, lets the static write method emit every
 * element by index, and closes it. The shared SERIALIZERS array supplies the element serializers
 * to write, deserialize and childSerializers, so index i means the same map in each.
 */
package remote;

import serialization.KSerializer;
import serialization.Serializable;
import serialization.UnknownFieldException;

import internal.GeneratedSerializer;
import internal.MapSerializer;
import internal.MissingFieldHelper;
import internal.PluginGeneratedSerialDescriptor;
import internal.SerializationConstructorMarker;
import internal.StringSerializer;

import jvm.DefaultsMarker;
import jvm.Preconditions;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import java.util.Map;

/**
 * Remote snapshot holding entries, groups and group entries as string maps.
 */
@Serializable
public final class EncryptedRemoteSnapshot {

    /**
     * Gives access to the serializer: its serializer() method returns the shared
     * Serializer.INSTANCE.
     */
    public static final Companion Companion = new Companion(null);
    public static final int VERSION = 8;
    /**
     * One map serializer per element, indexed like the descriptor: 0 for entries, 1 for groups, 2
     * for groupEntries. Each one reads and writes both keys and values as strings.
     */
    private static final KSerializer[] SERIALIZERS = {
            new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE),
            new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)
    };
    private final Map entries;
    private final Map groups;
    private final Map groupEntries;

    /**
     * Used by deserialize. Bits 1, 2 and 4 of seen mark entries, groups and groupEntries as
     * decoded. All three are required, so any missing bit throws through throwMissingField.
     * Example: seen 5 means groups was absent; 5 & 7 is 5, not 7, so construction fails. Bits
     * above 7 are masked off and play no part.
     */
    public EncryptedRemoteSnapshot(int seen, Map entries, Map groups, Map groupEntries,
                                   SerializationConstructorMarker serializationConstructorMarker) {
        if (7 != (seen & 7)) {
            MissingFieldHelper.throwMissingField(seen, 7, remote.EncryptedRemoteSnapshot.Serializer.INSTANCE.getDescriptor());
        }
        this.entries = entries;
        this.groups = groups;
        this.groupEntries = groupEntries;
    }

    /**
     * Writes the three maps at element indices 0 to 2, each with the matching SERIALIZERS entry.
     * No element is optional, so each one is written unconditionally. It must run between
     * beginStructure and endStructure, as serializeValue arranges.
     */
    public static final void write(EncryptedRemoteSnapshot self, CompositeEncoder encoder,
                                   SerialDescriptor serialDesc) {
        KSerializer[] serializers = EncryptedRemoteSnapshot.SERIALIZERS;
        encoder.encodeSerializableElement(serialDesc, 0, serializers[0], self.entries);
        encoder.encodeSerializableElement(serialDesc, 1, serializers[1], self.groups);
        encoder.encodeSerializableElement(serialDesc, 2, serializers[2], self.groupEntries);
    }

    public Map getEntries() {
        return entries;
    }

    public Map getGroupEntries() {
        return groupEntries;
    }

    public Map getGroups() {
        return groups;
    }

    /**
     * Rejects null maps through checkNotNullParameter before storing them as given.
     */
    public EncryptedRemoteSnapshot(Map entries, Map groups, Map groupEntries) {
        Preconditions.checkNotNullParameter(entries, "entries");
        Preconditions.checkNotNullParameter(groups, "groups");
        Preconditions.checkNotNullParameter(groupEntries, "groupEntries");
        this.entries = entries;
        this.groups = groups;
        this.groupEntries = groupEntries;
    }

    /**
     * Returns the shared array itself, so writing into it would change the serializers that write
     * and deserialize use.
     */
    public static final KSerializer[] getSerializers() {
        return SERIALIZERS;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final int VERSION = 8;
        public static final Serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives it. The order of the addElement calls fixes the element indices
            // 0, 1 and 2 used by write and deserialize, and false marks each element as required.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.example.dailyplanner.data.model.remote.EncryptedRemoteSnapshot", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("es", false); //entries
            pluginGeneratedSerialDescriptor.addElement("gs", false); //groups
            pluginGeneratedSerialDescriptor.addElement("ge", false); //groupEntries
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
            serializeValue(encoder, (EncryptedRemoteSnapshot) obj);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Builds a fresh array holding the same three map serializers, so the caller gets its
            // own array rather than the shared SERIALIZERS.
            KSerializer[] serializers = EncryptedRemoteSnapshot.getSerializers();
            return new KSerializer[]{serializers[0], serializers[1], serializers[2]};
        }

        @Override
        public final EncryptedRemoteSnapshot deserialize(Decoder decoder) {
            Preconditions.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // All reading happens inside one structure; endStructure below closes it before the
            // result is built.
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer[] serializers = EncryptedRemoteSnapshot.getSerializers();
            Map entries = null;
            Map groups;
            Map groupEntries;
            int seen;
            // When the decoder reads elements in fixed order, all three are read at once and seen
            // is set to 7, which covers every required bit.
            if (input.decodeSequentially()) {
                entries = (Map) input.decodeSerializableElement(desc, 0, serializers[0], null);
                groups = (Map) input.decodeSerializableElement(desc, 1, serializers[1], null);
                groupEntries = (Map) input.decodeSerializableElement(desc, 2, serializers[2], null);
                seen = 7;
            } else {
                boolean reading = true;
                seen = 0;
                groups = null;
                groupEntries = null;
                // Otherwise elements may arrive in any order, and decodeElementIndex returns -1
                // when none remain. Each case passes the value read so far as the previous value
                // and sets that element's bit in seen. An index outside 0 to 2 throws
                // UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            entries = (Map) input.decodeSerializableElement(desc, 0, serializers[0], entries);
                            seen |= 1;
                            break;
                        case 1:
                            groups = (Map) input.decodeSerializableElement(desc, 1, serializers[1], groups);
                            seen |= 2;
                            break;
                        case 2:
                            groupEntries = (Map) input.decodeSerializableElement(desc, 2, serializers[2], groupEntries);
                            seen |= 4;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(desc);
            // Missing elements are caught here, because the mask constructor throws unless seen
            // has all of bits 1, 2 and 4 set.
            return new EncryptedRemoteSnapshot(seen, entries, groups, groupEntries, null);
        }

        /**
         * Checks both arguments for null, then opens a structure for the descriptor, writes every
         * element and closes the structure.
         */
        public final void serializeValue(Encoder encoder, EncryptedRemoteSnapshot value) {
            Preconditions.checkNotNullParameter(encoder, "encoder");
            Preconditions.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            EncryptedRemoteSnapshot.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {

        private Companion() {}

        /**
         * Delegates to the private constructor and ignores the marker.
         */
        public /* synthetic */ Companion(DefaultsMarker defaultsMarker) {
            this();
        }

        public final KSerializer serializer() {
            return Serializer.INSTANCE;
        }
    }

}
