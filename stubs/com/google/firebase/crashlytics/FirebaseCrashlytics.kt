// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase is served by no
// registry here): only getInstance(), the one member the app calls.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
