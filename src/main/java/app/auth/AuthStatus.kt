/*
 * Turns each change of the PIN repository's unlock type into a status. None maps to Unauthorized,
 * and any other type maps to Authorized with the current Firebase account's e-mail.
 */
package app.auth

import app.firebase.FirebaseHolder
import app.hash.AuthType
import app.hash.PinAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.java.KoinJavaComponent

/** Whether an account is signed in on this device, and which. */
sealed interface AuthStatus {
    data class Authorized(val email: String?) : AuthStatus

    data object Unauthorized : AuthStatus
}

/**
 * Signed in while an unlock type is stored (set once the PIN is created, cleared by sign-out),
 * with the e-mail of the account that Firebase holds.
 */
fun PinAuthRepository.observeAuthStatus(): Flow<AuthStatus> =
    watchAuthTypeChanges().map { type ->
        if (type == AuthType.None) {
            AuthStatus.Unauthorized
        } else {
            // Looked up through Koin on each emission, so the e-mail is the one current when the
            // type changed.
            val firebaseHolder = KoinJavaComponent.get<FirebaseHolder>(FirebaseHolder::class.java)
            // With no current user the status is still Authorized, with a null e-mail.
            AuthStatus.Authorized(firebaseHolder.authRepository().getCurrentUser()?.email)
        }
    }
