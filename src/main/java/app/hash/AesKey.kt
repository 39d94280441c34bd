/*
 * Holds exactly 32 key bytes. The init check rejects any other length, so a SHA-256 digest or the
 * random bytes from generate fit, and a short array throws IllegalArgumentException.
 */
package app.hash

import java.security.SecureRandom

/**
 * A 256-bit AES key. The app's own key for local entries and the sync key held by
 * CredentialStore are both of this type.
 */
class AesKey(val bytes: ByteArray) {
    init {
        require(bytes.size == SIZE) { "An AES key has $SIZE bytes" }
    }

    companion object {
        const val SIZE = 32

        fun generate(): AesKey = AesKey(ByteArray(SIZE).also { SecureRandom().nextBytes(it) })
    }
}

/** The sync key, as EntrySyncManager calls it. */
typealias EncryptionKey = AesKey
