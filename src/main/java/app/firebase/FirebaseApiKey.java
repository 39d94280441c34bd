/*
 * Describes one API key entry, holding the string under the key current_key, and supplies its
 * kotlinx.serialization serializer. The nested serializer is one shared instance whose descriptor
 * lists a single required element. Decoding reads that element either in sequence or by index,
 * records it in a bit mask, and hands the mask to the constructor, which rejects a missing field.
 * Encoding goes through writeSelf, called between beginStructure and endStructure, and the
 * companion returns the same serializer instance.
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
final class FirebaseApiKey {
    public static final FirebaseApiKeyCompanion Companion = new FirebaseApiKeyCompanion();
    private final String apiKey;

    /**
     * One instance is built in the static block and reused; the private constructor keeps any
     * other from being made outside this class.
     */
    public final static class FirebaseApiKeySerializer implements GeneratedSerializer {
        public static final FirebaseApiKeySerializer serializerInstance;
        public static final int stableVersion;
        private static final SerialDescriptor descriptor;

        @Override
        public KSerializer[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface call to the typed overload; a value of another type
            // fails with ClassCastException.
            serialize(encoder, (FirebaseApiKey) obj);
        }

        static {
            stableVersion = 8;
            FirebaseApiKeySerializer firebaseApiKeySerializer = new FirebaseApiKeySerializer();
            serializerInstance = firebaseApiKeySerializer;
            // The element count 1 must match the single addElement call below and index 0 used
            // when decoding and encoding.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.example.dailyplanner.firebase.FirebaseApiKey", firebaseApiKeySerializer, 1);
            // false marks the element as not optional, matching the constructor's mask check.
            pluginGeneratedSerialDescriptor.addElement("current_key", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element 0 is a plain string, so the library string serializer is the only child.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final FirebaseApiKey deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Formats that promise elements in declaration order let the decoder skip the index
            // loop below.
            boolean decodeSequentially = beginStructure.decodeSequentially();
            int seen = 0;
            if (decodeSequentially) {
                String apiKey = beginStructure.decodeStringElement(serialDescriptor, 0);
                seen = 1;
                beginStructure.endStructure(serialDescriptor);
                return new FirebaseApiKey(seen, apiKey, null);
            }
            boolean decoding = true;
            String apiKey2 = null;
            while (decoding) {
                // A value of -1 means the structure has ended; any other value is an element
                // index. Example: an empty structure ends the loop with seen 0, and the
                // constructor then throws; an index other than 0 throws UnknownFieldException.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                switch (decodeElementIndex) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        apiKey2 = beginStructure.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        // continue re-enters the while loop directly; the break under -1 only
                        // leaves the switch, and the loop then stops because decoding is false.
                        continue;
                    default:
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // apiKey2 can still be null here; the constructor's mask check is what rejects that
            // case.
            return new FirebaseApiKey(seen, apiKey2, null);
        }

        public final void serialize(Encoder encoder, FirebaseApiKey firebaseApiKey) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(firebaseApiKey, "value");
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf must run between beginStructure and endStructure so the element lands
            // inside this structure.
            FirebaseApiKey.writeSelf(firebaseApiKey, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }

        private FirebaseApiKeySerializer() {
        }
    }

    /**
     * Writes the one element at index 0; the index must match the descriptor order set in the
     * static block.
     */
    public static final void writeSelf(final FirebaseApiKey self, final CompositeEncoder output, final SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.apiKey);
    }

    public final static class FirebaseApiKeyCompanion {

        public final KSerializer serializer() {
            return FirebaseApiKey.FirebaseApiKeySerializer.serializerInstance;
        }

        private FirebaseApiKeyCompanion() {
        }
    }

    /**
     * Mask bit 0 stands for current_key. Example: seen 0 throws, and seen 1 stores apiKey.
     */
    public FirebaseApiKey(int seen, String apiKey, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // The field is required; its bit must be set in the decoded mask
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FirebaseApiKey.FirebaseApiKeySerializer.serializerInstance.getDescriptor());
        }
        this.apiKey = apiKey;
    }

    public final String getApiKey() {
        return this.apiKey;
    }
}
