/*
 * Holds three required strings, read from project_id, storage_bucket and firebase_url, and
 * supplies their kotlinx.serialization serializer, which FirebaseConfig uses for its project_info
 * element. Decoding sets bit 0, 1 or 2 of a mask as each element arrives, either all at once in
 * sequential mode or one by one through an index loop. The constructor throws unless all three
 * bits are set. Encoding writes the three strings in descriptor order through writeSelf.
 */
package app.firebase;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
final class FirebaseProjectInfo {

    public static final FirebaseProjectInfoCompanion Companion = new FirebaseProjectInfoCompanion();
    private final String projectId;
    private final String storageBucket;
    private final String firebaseUrl;

    /**
     * Built once in the static block and returned by the companion; its private constructor allows
     * no other instance to be made outside this class.
     */
    public final static class FirebaseProjectInfoSerializer implements GeneratedSerializer {
        public static final FirebaseProjectInfoSerializer serializerInstance;
        public static final int stableVersion;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and forwards to the typed overload; other types throw ClassCastException.
            serialize(encoder, (FirebaseProjectInfo) obj);
        }

        static {
            stableVersion = 8;
            FirebaseProjectInfoSerializer firebaseProjectInfoSerializer = new FirebaseProjectInfoSerializer();
            serializerInstance = firebaseProjectInfoSerializer;
            // The count 3 must match the three addElement calls, the three string children and
            // cases 0 to 2 in deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.dailyplanner.firebase.FirebaseProjectInfo", firebaseProjectInfoSerializer, 3);
            // Each element is added with false, meaning required, and the order of these calls
            // fixes indexes 0, 1 and 2.
            pluginGeneratedSerialDescriptor.addElement("project_id", false);
            pluginGeneratedSerialDescriptor.addElement("storage_bucket", false);
            pluginGeneratedSerialDescriptor.addElement("firebase_url", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // All three children share the one string serializer instance.
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public final FirebaseProjectInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            // The composite decoder returned here reads this object's elements, and endStructure
            // must be called on the same decoder once they are done.
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String projectId = null;
            String storageBucket = null;
            String firebaseUrl = null;
            int seen = 0;
            // Sequential decoding reads indexes 0, 1 and 2 in turn and sets the mask to 7, all
            // three bits.
            if (beginStructure.decodeSequentially()) {
                projectId = beginStructure.decodeStringElement(serialDescriptor, 0);
                storageBucket = beginStructure.decodeStringElement(serialDescriptor, 1);
                firebaseUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
                seen = 7;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // Elements can arrive in any order here; each case ORs in its own bit, and -1
                    // marks the end.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            projectId = beginStructure.decodeStringElement(serialDescriptor, 0);
                            // The bit values 1, 2 and 4 give each field its own bit. Example:
                            // project_id and firebase_url alone give 1 | 4 = 5.
                            seen |= 1;
                            break;
                        case 1:
                            storageBucket = beginStructure.decodeStringElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            firebaseUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        default:
                            // Any index outside 0 to 2 aborts with UnknownFieldException.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Missing strings arrive as null; the constructor rejects them through the mask before
            // storing anything.
            return new FirebaseProjectInfo(seen, projectId, storageBucket, firebaseUrl, null);
        }

        public final void serialize(Encoder encoder, FirebaseProjectInfo firebaseProjectInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(firebaseProjectInfo, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            FirebaseProjectInfo.writeSelf(firebaseProjectInfo, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        private FirebaseProjectInfoSerializer() {
        }
    }

    public final static class FirebaseProjectInfoCompanion {

        public final KSerializer serializer() {
            return FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance;
        }

        private FirebaseProjectInfoCompanion() {
        }
    }

    /**
     * Example: seen 5 gives 5 & 7 = 5, not 7, so storage_bucket counts as missing and the
     * constructor throws before storing anything; seen 7 stores all three.
     */
    public FirebaseProjectInfo(int seen, String projectId, String storageBucket, String firebaseUrl, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // All three fields are required; their bits must be set in the decoded mask
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, FirebaseProjectInfo.FirebaseProjectInfoSerializer.serializerInstance.getDescriptor());
        }
        this.projectId = projectId;
        this.storageBucket = storageBucket;
        this.firebaseUrl = firebaseUrl;
    }

    /**
     * Writes the strings at indexes 0, 1 and 2; changing this order without changing the
     * descriptor would put values under the wrong keys.
     */
    public static final void writeSelf(final FirebaseProjectInfo self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.projectId);
        output.encodeStringElement(serialDesc, 1, self.storageBucket);
        output.encodeStringElement(serialDesc, 2, self.firebaseUrl);
    }

    public final String getFirebaseUrl() {
        return this.firebaseUrl;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final String getStorageBucket() {
        return this.storageBucket;
    }
}
