/*
 * Symmetric encryption of byte arrays with AES in GCM mode under an AesKey. encrypt and decrypt
 * share one cipher builder. A fresh random IV is drawn per message and stored at the front, so
 * encrypting the same bytes twice gives different output.
 */
package app.hash

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-GCM over byte arrays. A sealed message is the 12-byte IV followed by the ciphertext and
 * its 16-byte tag, so a wrong key or a changed message fails to open.
 */
object AesGcm {
    /**
     * decrypt reads exactly this many bytes back from the front, so both sides must use the same
     * size.
     */
    private const val IV_SIZE = 12
    private const val TAG_BITS = 128

    /** Encrypts [bytes] under [key]. */
    fun encrypt(key: AesKey, bytes: ByteArray): ByteArray {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = cipher(Cipher.ENCRYPT_MODE, key, iv)
        // The output length is 12 + input + 16; for example, 5 input bytes give 33.
        return iv + cipher.doFinal(bytes)
    }

    /** Decrypts what [encrypt] gave; throws when the key is wrong or the message was changed. */
    fun decrypt(key: AesKey, bytes: ByteArray): ByteArray {
        // Anything of 12 bytes or fewer throws IllegalArgumentException. Inputs of 13 to 27 bytes
        // pass this check but cannot hold a full tag, so they fail in doFinal.
        require(bytes.size > IV_SIZE) { "Message too short" }
        val cipher = cipher(Cipher.DECRYPT_MODE, key, bytes.copyOfRange(0, IV_SIZE))
        // The IV is skipped by offset rather than copied out. A tag mismatch makes doFinal throw
        // AEADBadTagException.
        return cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
    }

    private fun cipher(mode: Int, key: AesKey, iv: ByteArray): Cipher =
        Cipher.getInstance("AES/GCM/NoPadding").apply {
            // The length of key.bytes selects AES-128, AES-192 or AES-256.
            init(mode, SecretKeySpec(key.bytes, "AES"), GCMParameterSpec(TAG_BITS, iv))
        }
}
