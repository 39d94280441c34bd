/*
 * Describes a client entry with two required elements, client_info holding a FirebaseClientInfo
 * and api_key holding a list of FirebaseApiKey, and supplies their kotlinx.serialization
 * serializer. A static array keeps the list serializer at index 1, shared by childSerializers,
 * deserialize and writeSelf, while element 0 uses FirebaseClientInfo's serializer directly.
 * Decoding records each element seen as one bit in a mask, and the constructor throws unless both
 * bits are set. Encoding writes both elements in descriptor order through writeSelf.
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
final class FirebaseClient {

    public static final FirebaseClientCompanion Companion = new FirebaseClientCompanion();
    private final FirebaseClientInfo clientInfo;
    /**
     * Read and written as element 1 through the ArrayListSerializer at childSerializers[1].
     */
    private final List<FirebaseApiKey> apiKeys;

    // Index 0 uses the class's own serializer, so only the list entry is stored
    private static final KSerializer[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(FirebaseApiKey.FirebaseApiKeySerializer.serializerInstance)};


    /**
     * A single shared instance, built in the static block, handles both encoding and decoding.
     */
    public final static class FirebaseClientSerializer implements GeneratedSerializer {

        public static final FirebaseClientSerializer serializerInstance;
        public static final int stableVersion;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            serialize(encoder, (FirebaseClient) obj);
        }

        static {
            stableVersion = 8;
            FirebaseClientSerializer firebaseClientSerializer = new FirebaseClientSerializer();
            serializerInstance = firebaseClientSerializer;
            // The count 2 must equal the number of addElement calls and the cases 0 and 1 handled
            // in deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.dailyplanner.firebase.FirebaseClient", firebaseClientSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("client_info", false);
            pluginGeneratedSerialDescriptor.addElement("api_key", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Builds a new array on each call, taking the info serializer for index 0 and the
            // stored list serializer for index 1.
            return new KSerializer[]{FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance, getChildSerializers()[1]};
        }

        @Override
        public final FirebaseClient deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = getChildSerializers();
            FirebaseClientInfo firebaseClientInfo = null;
            int seen = 0;
            List apiKeys = null;
            // In sequential mode both elements are read in order and the mask jumps straight to 3,
            // both bits set.
            if (beginStructure.decodeSequentially()) {
                firebaseClientInfo = (FirebaseClientInfo) beginStructure.decodeSerializableElement(serialDescriptor, 0, FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance, null);
                apiKeys = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], null);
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
                            // element index lets the decoder see what was read first.
                            firebaseClientInfo = (FirebaseClientInfo) beginStructure.decodeSerializableElement(serialDescriptor, 0, FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance, firebaseClientInfo);
                            seen |= 1;
                            break;
                        case 1:
                            apiKeys = (List) beginStructure.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], apiKeys);
                            // Example: input holding only api_key leaves seen at 2; 2 & 3 is 2,
                            // not 3, so the constructor throws.
                            seen |= 2;
                            break;
                        // Any index outside 0 and 1 aborts decoding.
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Either field may still be null here; the constructor's mask check rejects a missing
            // one before it is stored.
            return new FirebaseClient(seen, firebaseClientInfo, apiKeys, null);
        }

        public final void serialize(Encoder encoder, FirebaseClient firebaseClient) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(firebaseClient, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            FirebaseClient.writeSelf(firebaseClient, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        private FirebaseClientSerializer() {
        }
    }

    public final static class FirebaseClientCompanion {

        public final KSerializer serializer() {
            return FirebaseClient.FirebaseClientSerializer.serializerInstance;
        }

        private FirebaseClientCompanion() {
        }
    }


    /**
     * Returns the shared array itself, not a copy, so callers must not write into it.
     */
    public static final KSerializer[] getChildSerializers() {
        return childSerializers;
    }

    /**
     * Example: seen 3 stores both fields; seen 1 means api_key was missing, and the constructor
     * throws.
     */
    public FirebaseClient(int seen, FirebaseClientInfo clientInfo, List<FirebaseApiKey> apiKeys, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // Both fields are required; their bits must be set in the decoded mask
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, FirebaseClient.FirebaseClientSerializer.serializerInstance.getDescriptor());
        }
        this.clientInfo = clientInfo;
        // The list is stored as given, without a copy.
        this.apiKeys = apiKeys;
    }

    /**
     * Element 0 goes through the info serializer and element 1 through the stored list serializer;
     * the indexes must stay in descriptor order.
     */
    public static final void writeSelf(final FirebaseClient self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        KSerializer[] serializers = childSerializers;
        output.encodeSerializableElement(serialDesc, 0, FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance, self.clientInfo);
        output.encodeSerializableElement(serialDesc, 1, serializers[1], self.apiKeys);
    }

    public final List<FirebaseApiKey> getApiKeys() {
        return this.apiKeys;
    }

    public final FirebaseClientInfo getClientInfo() {
        return this.clientInfo;
    }
}
