/*
 * Covariant in T, so the single Failure object, typed with Nothing, fits any result type.
 */
package app.hash

/** The outcome of encrypting or decrypting a whole entry: the new entry, or a failure. */
sealed interface EntryCryptoResult<out T> {
    data class Success<T>(val value: T) : EntryCryptoResult<T>

    data object Failure : EntryCryptoResult<Nothing>

    fun getOrNull(): T? = (this as? Success)?.value
}
