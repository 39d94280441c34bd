package app.hash

import app.crypto.Digest

object Hasher {

    private val HEX_DIGITS = "0123456789abcdef".toCharArray()

    private val sha256 = Digest(Digest.Algorithm.SHA256)

    // Lowercase hex of the SHA-256 digest of the UTF-8 bytes of s.
    suspend fun hash(s: String): String =
        toHex(sha256.digest(s.toByteArray(Charsets.UTF_8)))

    private fun toHex(bs: ByteArray): String {
        // Two characters per byte, high nibble first.
        val cs = CharArray(bs.size * 2)
        // Masking before shifting keeps signed bytes non-negative: byte -1 becomes 0xFF, giving
        // "ff".
        bs.forEachIndexed { i, b ->
            cs[2 * i + 0] = HEX_DIGITS[b.toInt() and 0xFF shr 4]
            cs[2 * i + 1] = HEX_DIGITS[b.toInt() and 0x0F]
        }
        return String(cs)
    }
}
