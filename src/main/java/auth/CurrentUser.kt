/*
 * Exposes only the uid and email of a Firebase user, read on each access.
 */
package auth

import com.google.firebase.auth.FirebaseUser

/** The signed-in Firebase user. */
class CurrentUser(private val android: FirebaseUser) {
    val uid: String
        get() = android.uid

    val email: String?
        get() = android.email
}
