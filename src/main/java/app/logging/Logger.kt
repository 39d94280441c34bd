/*
 * Thin facade over Napier: error, debug and info messages pass straight through with their
 * throwable and optional tag.
 */
package app.logging

import io.github.aakira.napier.Napier

/**
 * The app's log, written through Napier.
 */
object Logger {
    fun e(message: String, throwable: Throwable) {
        Napier.e(message, throwable)
    }

    /** A debug message, with the failure that caused it when there is one. */
    fun d(msg: String, throwable: Throwable? = null, tag: String? = null) {
        Napier.d(msg, throwable, tag)
    }

    /**
     * Logs at info level and takes no throwable.
     */
    fun log(msg: String, tag: String? = null) {
        Napier.i(msg, tag = tag)
    }
}
