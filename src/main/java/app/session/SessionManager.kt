package app.session

import app.hash.CredentialStatus
import app.hash.PinAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The session as PinAuthRepository reports it: no PIN set means signed out (a signed-in user
 * without a PIN is signed out again by the repository), a locked PIN a guest, and unlocked
 * credentials an active session.
 */
class SessionManager(private val pinAuthRepository: PinAuthRepository) {

    fun events(): Flow<SessionState> =
        pinAuthRepository.observeAuthType().map { status ->
            when (status) {
                CredentialStatus.NotSet -> SessionState.SignedOut
                CredentialStatus.Unavailable -> SessionState.Guest
                is CredentialStatus.Found -> SessionState.Active
            }
        }.distinctUntilChanged()
}
