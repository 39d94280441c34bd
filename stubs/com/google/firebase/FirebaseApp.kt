// Stand-in for com.google.firebase.FirebaseApp (Firebase is served by no registry here): holds
// the application Context and the options that the other stand-ins keep their local stores by.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(
    val applicationContext: Context,
    val options: FirebaseOptions,
) {
    companion object {
        @Volatile
        private var default: FirebaseApp? = null

        /**
         * Sets up the default app once; later calls return the first one, as the SDK does. A new
         * application Context (a new Robolectric application) starts a new default app.
         */
        @JvmStatic
        fun initializeApp(context: Context, options: FirebaseOptions): FirebaseApp =
            synchronized(this) {
                val appContext = context.applicationContext ?: context
                // A second call returns the existing default app here, while the SDK throws
                // IllegalStateException instead.
                default?.takeIf { it.applicationContext === appContext }
                    ?: FirebaseApp(appContext, options).also { default = it }
            }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process.")
    }
}
