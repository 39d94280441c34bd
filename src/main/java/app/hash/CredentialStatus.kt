/*
 * Three states for the UI to branch on; only Found carries data, a user id that may be null.
 */
package app.hash

/**
 * What PinAuthRepository reports about the stored credentials: no PIN set, a PIN set but the
 * credentials not unlocked, or unlocked for the signed-in user (null when none is signed in).
 */
sealed interface CredentialStatus {
    data object NotSet : CredentialStatus

    data object Unavailable : CredentialStatus

    data class Found(val userId: String?) : CredentialStatus
}
