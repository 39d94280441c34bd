package app.hash

import java.util.Base64

/** The text form of ciphertext: standard Base64. */
object TextCodec {
    /** Ciphertext text to its bytes. */
    fun decode(text: String): ByteArray = Base64.getDecoder().decode(text)

    /** Ciphertext bytes to text. */
    fun encode(bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)
}
