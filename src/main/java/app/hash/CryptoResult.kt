/*
 * Lets callers choose null or an exception on failure: getOrNull gives null for Error, and
 * getOrThrow throws IllegalStateException.
 */
package app.hash

/** The outcome of decryptText / encryptText; an Error's cause goes only to the log. */
sealed interface CryptoResult {
    data class Success(val value: String) : CryptoResult

    data object Error : CryptoResult

    fun getOrNull(): String? = (this as? Success)?.value

    fun getOrThrow(): String = getOrNull() ?: throw IllegalStateException("Encryption failed")
}
