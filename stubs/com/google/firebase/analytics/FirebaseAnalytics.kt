// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase is served by no registry
// here): logged events are appended, one name and time a line, to a local file of the app
// (files/firebase_analytics.log) instead of being sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import java.io.File

class FirebaseAnalytics private constructor(private val log: File) {

    fun logEvent(name: String, params: Bundle?) {
        // An invalid name throws here, while the SDK drops such an event and logs an error.
        require(EVENT_NAME.matches(name)) { "Invalid event name: $name" }
        synchronized(FirebaseAnalytics::class.java) {
            log.appendText("${System.currentTimeMillis()} $name${params?.let { " $it" } ?: ""}\n")
        }
    }

    companion object {
        // The service's rule: up to 40 letters, digits and underscores, starting with a letter.
        private val EVENT_NAME = Regex("^[A-Za-z][A-Za-z0-9_]{0,39}$")

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            FirebaseAnalytics(File(context.applicationContext.filesDir, "firebase_analytics.log"))
    }
}
