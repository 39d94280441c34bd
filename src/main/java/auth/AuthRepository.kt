/*
 * Wraps FirebaseAuth email-and-password calls as suspend functions. Sign-in and sign-up await the
 * Firebase task and wrap its result in AuthResult, a failed task throws from await, and
 * getCurrentUser wraps the signed-in user or returns null.
 */
package auth

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class AuthRepository(private val android: FirebaseAuth) {

    suspend fun signIn(email: String, password: String): AuthResult {
        val result = android.signInWithEmailAndPassword(email, password).await()
        return AuthResult(result)
    }

    suspend fun signUp(email: String, password: String): AuthResult {
        val result = android.createUserWithEmailAndPassword(email, password).await()
        return AuthResult(result)
    }

    suspend fun signOut() {
        android.signOut()
    }

    fun getCurrentUser(): CurrentUser? {
        val user = android.currentUser
        return user?.let { CurrentUser(it) }
    }
}
