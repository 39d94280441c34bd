// Stand-in for com.google.firebase.database.FirebaseDatabase (the Realtime Database; Firebase is
// served by no registry here). The tree is kept on this device, in the app's files dir: one
// directory per Firebase project, one file per reference that holds a value.
package com.google.firebase.database

import com.google.firebase.FirebaseApp
import java.io.File

class FirebaseDatabase private constructor(private val root: File) {

    fun getReference(path: String): DatabaseReference = DatabaseReference(root, path.trim('/'))

    companion object {
        /** The database of the default app. */
        @JvmStatic
        fun getInstance(): FirebaseDatabase {
            val app = FirebaseApp.getInstance()
            val project = app.options.applicationId.replace(Regex("[^A-Za-z0-9._-]"), "_")
            return FirebaseDatabase(File(app.applicationContext.filesDir, "firebase_database/$project"))
        }
    }
}
