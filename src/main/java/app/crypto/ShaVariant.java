/*
 * Lists SHA variants with their digest output length in bytes: 20, 32, 48 and 64 for SHA-1,
 * SHA-256, SHA-384 and SHA-512.
 */
package app.crypto;

import Q5.NotImplementedError;

import W5.EnumEntries;
import W5.EnumEntriesKt;

public enum ShaVariant {
    SHA1,
    SHA256,
    SHA384,
    SHA512;

    private static final EnumEntries<ShaVariant> entries = EnumEntriesKt.enumEntries(values());

    /**
     * Each size is the digest length in bits divided by eight, e.g. SHA256 gives 256 / 8 = 32.
     */
    public final int size() {
        switch (this) {
            case SHA1:
                return 20;
            case SHA256:
                return 32;
            case SHA384:
                return 48;
            case SHA512:
                return 64;
            default:
                throw new NotImplementedError("An operation is not implemented: https://youtrack.jetbrains.com/issue/KT-43875");
        }
    }
}
