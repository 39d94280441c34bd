package app.sync2

/**
 * Posts the reminder notification of an entry.
 */
interface Notifier {
    /** Shows [text] as a notification; false when the app may not post notifications. */
    fun sendNotification(text: String): Boolean
}
