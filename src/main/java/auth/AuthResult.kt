/*
 * Wraps the Firebase result; user is null when the result carries no user.
 */
package auth

/** The result of a Firebase sign-in or sign-up, with the user it signed in. */
class AuthResult(private val android: com.google.firebase.auth.AuthResult) {
    val user: CurrentUser?
        get() = android.user?.let { CurrentUser(it) }
}
