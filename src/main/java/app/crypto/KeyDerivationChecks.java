/*
 * Validates key-derivation inputs, throwing CryptoError on a zero iteration count, a zero key size
 * or an empty salt.
 */
package app.crypto;

import e6.Intrinsics;

public abstract class KeyDerivationChecks {
    public static final void checkParameters(AesKeyProvider aesKeyProvider) {
        Intrinsics.checkNotNullParameter(aesKeyProvider, "<this>");
        // Only a value of exactly zero is rejected here.
        if (aesKeyProvider.getIterations() == 0) {
            throw new CryptoError("Iterations too small");
        }
        if (aesKeyProvider.getKeySize() == 0) {
            throw new CryptoError("Invalid key size");
        }
    }

    public static final void checkSalt(byte[] salt) {
        Intrinsics.checkNotNullParameter(salt, "salt");
        if (salt.length == 0) {
            throw new CryptoError("Invalid salt size");
        }
    }
}
