/*
 * Describes the top-level configuration, a FirebaseProjectInfo under project_info and a list of
 * FirebaseClient under client, both required, and supplies their kotlinx.serialization serializer.
 * Decoding uses FirebaseProjectInfo's serializer for element 0. For element 1 it uses the
 * ArrayListSerializer kept in a static array, which runs FirebaseClient's serializer for each
 * entry, and that in turn decodes FirebaseClientInfo and FirebaseApiKey. Each decoded element sets
 * one bit of a mask, and the constructor throws unless both are set; writeSelf performs the
 * matching encode in descriptor order.
 */
package app.firebase;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@Serializable
final class FirebaseConfig {
    public static final FirebaseConfigCompanion Companion = new FirebaseConfigCompanion();
    // Index 0 uses the class's own serializer, so only the list entry is stored
    private static final KSerializer[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(FirebaseClient.FirebaseClientSerializer.serializerInstance)};
    private final FirebaseProjectInfo projectInfo;
    /**
     * Raw List; it holds the FirebaseClient entries produced by the list serializer at
     * childSerializers[1].
     */
    private final List clients;


    /**
     * Hands out the shared array itself; writing into it would change what every decode and encode
     * uses.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * One shared instance serves both directions, and the companion's serializer() returns it.
     */
    public final static class FirebaseConfigSerializer implements GeneratedSerializer {
        public static final FirebaseConfigSerializer serializerInstance;
        public static final int stableVersion;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts to FirebaseConfig and forwards to the typed serialize; other types throw
            // ClassCastException.
            serialize(encoder, (FirebaseConfig) obj);
        }

        static {
            stableVersion = 8;
            FirebaseConfigSerializer firebaseConfigSerializer = new FirebaseConfigSerializer();
            serializerInstance = firebaseConfigSerializer;
            // The count 2 has to match the two addElement calls and the cases 0 and 1 in
            // deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.dailyplanner.firebase.FirebaseConfig", firebaseConfigSerializer, 2);
            // false on both elements marks them required, which the constructor enforces through
            // the mask.
            pluginGeneratedSerialDescriptor.addElement("project_info", false);
            pluginGeneratedSerialDescriptor.addElement("client", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Returns a new array on each call, pairing the project info serializer at index 0
            // with the stored list serializer at index 1.
            return new KSerializer[]{FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance, getChildSerializers()[1]};
        }

        @Override
        public final FirebaseConfig deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // This is the same shared array that writeSelf reads, so decoding and encoding use one
            // list serializer.
            KSerializer[] kSerializerArr = getChildSerializers();
            FirebaseProjectInfo firebaseProjectInfo = null;
            int seen = 0;
            List clients = null;
            // Sequential decoding reads both elements in declaration order and sets the mask to 3
            // without checking indexes.
            if (beginStructure.decodeSequentially()) {
                firebaseProjectInfo = (FirebaseProjectInfo) beginStructure.decodeSerializableElement(serialDescriptor, 0, FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance, null);
                clients = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
                seen = 3;
            } else {
                boolean decoding = true;
                while (decoding) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            // The value read so far is passed as the previous value, so a repeated
                            // index gives the decoder what was read first.
                            firebaseProjectInfo = (FirebaseProjectInfo) beginStructure.decodeSerializableElement(serialDescriptor, 0, FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance, firebaseProjectInfo);
                            seen |= 1;
                            break;
                        case 1:
                            clients = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], clients);
                            // Example: project_info followed by client gives seen 1, then 1 | 2 =
                            // 3, which the constructor accepts.
                            seen |= 2;
                            break;
                        default:
                            // An index beyond 1 ends decoding with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Fields are passed even when null; the constructor decides from seen, not from the
            // values.
            return new FirebaseConfig(seen, firebaseProjectInfo, clients, null);
        }

        public final void serialize(Encoder encoder, FirebaseConfig firebaseConfig) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(firebaseConfig, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            FirebaseConfig.writeSelf(firebaseConfig, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        private FirebaseConfigSerializer() {
        }
    }

    public final static class FirebaseConfigCompanion {

        public final KSerializer serializer() {
            return FirebaseConfig.FirebaseConfigSerializer.serializerInstance;
        }

        private FirebaseConfigCompanion() {
        }
    }

    /**
     * Bit 0 is project_info and bit 1 is client. Example: seen 1 means client was missing. 1 & 3
     * = 1, not 3, so it throws.
     */
    public FirebaseConfig(int seen, FirebaseProjectInfo projectInfo, List clients, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Both fields are required; their bits must be set in the decoded mask
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, FirebaseConfig.FirebaseConfigSerializer.serializerInstance.getDescriptor());
        }
        this.projectInfo = projectInfo;
        // The client list is stored as decoded, with no copy.
        this.clients = clients;
    }

    /**
     * Element 0 uses the project info serializer directly and element 1 the stored list
     * serializer; the order matches the descriptor.
     */
    public static final void writeSelf(final FirebaseConfig self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        KSerializer[] serializers = childSerializers;
        output.encodeSerializableElement(serialDesc, 0, FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance, self.projectInfo);
        output.encodeSerializableElement(serialDesc, 1, serializers[1], self.clients);
    }

    /**
     * Returns the stored list itself.
     */
    public final List getClients() {
        return this.clients;
    }

    public final FirebaseProjectInfo getProjectInfo() {
        return this.projectInfo;
    }
}
