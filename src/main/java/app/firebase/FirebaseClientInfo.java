/*
 * Holds the single string read from the mobilesdk_app_id key and supplies its
 * kotlinx.serialization serializer, which FirebaseClient uses for its client_info element. The
 * serializer is one shared instance whose descriptor declares one required element. deserialize
 * reads that element either sequentially or through an index loop, tracks it in a one-bit mask,
 * and passes the mask to the constructor, which throws if the bit is clear. Encoding delegates the
 * element write to writeSelf inside a begin/end structure pair.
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
final class FirebaseClientInfo {

    public static final FirebaseClientInfoCompanion Companion = new FirebaseClientInfoCompanion();
    private final String mobileSdkAppId;

    /**
     * Created once in the static block; the private constructor prevents further instances, and
     * both the companion and FirebaseClient hand out this one.
     */
    public final static class FirebaseClientInfoSerializer implements GeneratedSerializer {
        public static final FirebaseClientInfoSerializer serializerInstance;
        public static final int stableVersion;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Casts and forwards to the typed serialize; passing another type throws
            // ClassCastException.
            serialize(encoder, (FirebaseClientInfo) obj);
        }

        static {
            stableVersion = 8;
            FirebaseClientInfoSerializer firebaseClientInfoSerializer = new FirebaseClientInfoSerializer();
            serializerInstance = firebaseClientInfoSerializer;
            // Element count 1 must agree with the one addElement call and with index 0 used below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.dailyplanner.firebase.FirebaseClientInfo", firebaseClientInfoSerializer, 1);
            // Marked non-optional, so a missing value surfaces through the constructor's mask
            // check.
            pluginGeneratedSerialDescriptor.addElement("mobilesdk_app_id", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final FirebaseClientInfo deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int seen = 0;
            // Sequential decoding reads element 0 directly, sets the mask to 1 and returns early,
            // skipping the index loop and its unknown-field check.
            if (decodeSequentially) {
                String mobileSdkAppId = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen = 1;
                beginStructure.endStructure(serialDescriptor);
                return new FirebaseClientInfo(seen, mobileSdkAppId, null);
            }
            boolean decoding = true;
            String mobileSdkAppId2 = null;
            while (decoding) {
                // Example: a structure with no elements returns -1 at once and leaves seen at 0;
                // the constructor then sees 0 & 1 = 0 and throws a missing-field exception.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        mobileSdkAppId2 = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        // continue goes back to the while condition; break under -1 only exits the
                        // switch, after which decoding being false ends the loop.
                        continue;
                    default:
                        // Any index other than 0 fails the whole decode.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new FirebaseClientInfo(seen, mobileSdkAppId2, null);
        }

        public final void serialize(Encoder encoder, FirebaseClientInfo firebaseClientInfo) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(firebaseClientInfo, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // The element must be written after beginStructure and before endStructure so it
            // belongs to this object.
            FirebaseClientInfo.writeSelf(firebaseClientInfo, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        private FirebaseClientInfoSerializer() {
        }
    }

    public final static class FirebaseClientInfoCompanion {

        public final KSerializer serializer() {
            return FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance;
        }

        private FirebaseClientInfoCompanion() {
        }
    }

    /**
     * Bit 0 of seen records whether mobilesdk_app_id was read. Example: seen 1 stores the value;
     * seen 0 throws before any field is set.
     */
    public FirebaseClientInfo(int seen, String mobileSdkAppId, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // The field is required; its bit must be set in the decoded mask
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FirebaseClientInfo.FirebaseClientInfoSerializer.serializerInstance.getDescriptor());
        }
        this.mobileSdkAppId = mobileSdkAppId;
    }

    public static final void writeSelf(final FirebaseClientInfo self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        // Writes the string at index 0, the position declared for mobilesdk_app_id.
        output.encodeStringElement(serialDesc, 0, self.mobileSdkAppId);
    }

    public final String getMobileSdkAppId() {
        return this.mobileSdkAppId;
    }
}
