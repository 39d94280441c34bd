package app.logging

import io.github.aakira.napier.Napier

/**
 * The app's log, written through Napier.
 */
object Logger {
    fun e(message: String, throwable: Throwable) {
        Napier.e(message, throwable)
    }
}
