/*
 * Records each entry's encryption state as a stable numeric code for the database and reads it
 * back, treating any unknown code as unencrypted.
 */
package app.sync2

/**
 * Whether an entry's fields are ciphertext (Encrypted), an encrypted entry shown as plain text
 * (Decrypted), or never encrypted (WithoutEncryption). The database stores the [code].
 */
enum class EncryptionState(val code: Long) {
    WithoutEncryption(0),
    Encrypted(1),
    Decrypted(2);

    companion object {
        /**
         * For example, code 5 or -1 matches no entry and gives WithoutEncryption.
         */
        fun fromCode(code: Long): EncryptionState = entries.firstOrNull { it.code == code } ?: WithoutEncryption
    }
}

object EncryptionStateUtils {
    /**
     * Decrypted is false here, although the entry was encrypted.
     */
    fun isEncrypted(state: EncryptionState): Boolean = state == EncryptionState.Encrypted
}
