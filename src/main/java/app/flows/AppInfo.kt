/*
 * App-wide helpers: a device description string, accessors for the standard coroutine dispatchers,
 * and two launchers that start external activities to view a URL or compose an email. Both
 * launchers fetch the Context from Koin's global container on each call, so a Context must be
 * registered with Koin before either one runs.
 */
package app.flows

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.java.KoinJavaComponent

/**
 * Returns three lines with the OS release, manufacturer and model, with no trailing newline.
 */
fun deviceInfo(): String =
    // trimIndent removes the shared leading spaces and the blank first and last lines.
    """
        Android: ${Build.VERSION.RELEASE}
        Manufactorer: ${Build.MANUFACTURER}
        Model: ${Build.MODEL}
    """.trimIndent()

fun isAvailable(): Boolean = true

fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

fun ioDispatcher(): CoroutineDispatcher = Dispatchers.IO

fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

/**
 * Uri.parse does not validate the string. If no installed app handles the intent, the exception
 * from startActivity reaches the caller.
 */
fun openUrl(url: String) {
    // FLAG_ACTIVITY_NEW_TASK is needed when the context is not an Activity.
    KoinJavaComponent.get<Context>(Context::class.java)
        .startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

fun sendEmail(email: String, title: String, text: String) {
    // SENDTO with a bare "mailto:" limits choices to mail apps; the address goes in
    // EXTRA_EMAIL as an array, with subject and text as extras.
    KoinJavaComponent.get<Context>(Context::class.java).startActivity(
        Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_TEXT, text)
    )
}
