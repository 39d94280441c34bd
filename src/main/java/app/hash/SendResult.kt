package app.hash

/** The outcome of encrypting or decrypting a whole entry: the new entry, or a failure. */
sealed interface SendResult<out T> {
    data class Success<T>(val value: T) : SendResult<T>

    data object Failure : SendResult<Nothing>

    fun getOrNull(): T? = (this as? Success)?.value
}
