/*
 * Hashes a byte array with a chosen algorithm; each Algorithm constant maps to the name that
 * MessageDigest.getInstance expects.
 */
package app.crypto

import java.security.MessageDigest

class Digest(private val algorithm: Algorithm) {

    /**
     * A fresh MessageDigest per call keeps concurrent calls independent.
     */
    suspend fun digest(data: ByteArray): ByteArray {
        // Any failure, such as NoSuchAlgorithmException, propagates unchanged.
        val messageDigest = MessageDigest.getInstance(algorithm.algorithmName)
        messageDigest.update(data)
        return messageDigest.digest()
    }

    /**
     * Digest lengths follow the standards: 20, 32, 48 and 64 bytes for SHA-1, SHA-256, SHA-384 and
     * SHA-512.
     */
    enum class Algorithm {
        SHA1,
        SHA256,
        SHA384,
        SHA512;

        /**
         * Names are the standard MessageDigest algorithm names.
         */
        val algorithmName: String
            get() = when (this) {
                SHA1 -> "SHA-1"
                SHA256 -> "SHA-256"
                SHA384 -> "SHA-384"
                SHA512 -> "SHA-512"
            }
    }
}
