package app.logging

import io.github.aakira.napier.Napier

/** The app's log, over Napier. */
object Logger {
    fun e(message: String, throwable: Throwable? = null) {
        Napier.e(message, throwable)
    }
}
