/*
 * Computes a one-shot message digest of a byte array with the JDK MessageDigest, choosing the
 * algorithm through the nested enum's standard name. A fresh MessageDigest is obtained on every
 * call, so a Digest instance keeps no state besides its algorithm and concurrent calls share
 * nothing. The hash bytes are returned directly as the result, and checked exceptions propagate
 * undeclared via sneakyThrow.
 */
package app.crypto;

import Q5.NoWhenBranchMatchedException;

import U5.Continuation;

import W5.EnumEntries;
import W5.EnumEntriesKt;

import e6.Intrinsics;

import java.security.MessageDigest;

public final class Digest {
    private final Algorithm algorithm;

    public Digest(Algorithm algorithm) {
        Intrinsics.checkNotNullParameter(algorithm, "type");
        this.algorithm = algorithm;
    }

    public final Object digest(byte[] data, Continuation continuation) {
        try {
            // getInstance throws NoSuchAlgorithmException when the platform lacks the named
            // algorithm; that exception is rethrown as is.
            MessageDigest messageDigest = MessageDigest.getInstance(this.algorithm.getAlgorithmName());
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            return digest;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public enum Algorithm {
        SHA1,
        SHA256,
        SHA384,
        SHA512;

        private static final EnumEntries<Algorithm> entries = EnumEntriesKt.enumEntries(values());

        /**
         * Maps each constant to its standard JCA algorithm name, e.g. SHA256 to "SHA-256".
         */
        public final String getAlgorithmName() {
            switch (this) {
                case SHA1:
                    return "SHA-1";
                case SHA256:
                    return "SHA-256";
                case SHA384:
                    return "SHA-384";
                case SHA512:
                    return "SHA-512";
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
