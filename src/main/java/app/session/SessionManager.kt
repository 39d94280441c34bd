/*
 * Turns the PIN repository's credential status and stored auth type into one stream of session
 * states for the root content. The two sources are merged: each credential status maps to a state,
 * and a stored auth type of None maps to SignedOut. distinctUntilChanged then drops back-to-back
 * repeats, so a sign-out reported by both sources emits once.
 */
package app.session

import app.hash.AuthType
import app.hash.CredentialStatus
import app.hash.PinAuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * The session as PinAuthRepository reports it: no PIN set means signed out (a signed-in user
 * without a PIN is signed out again by the repository), a locked PIN a guest, and unlocked
 * credentials an active session. A stored auth type of None signs out too, since clearing a key
 * that is already locked (sign-out while a guest) changes no credentials.
 */
class SessionManager(private val pinAuthRepository: PinAuthRepository) {

    /**
     * Emissions from both sources interleave in arrival order. A later Found therefore turns a
     * SignedOut caused by None back into Active.
     */
    fun events(): Flow<SessionState> =
        merge(
            pinAuthRepository.observeCredentialStatus().map { status ->
                when (status) {
                    CredentialStatus.NotSet -> SessionState.SignedOut
                    CredentialStatus.Unavailable -> SessionState.Guest
                    is CredentialStatus.Found -> SessionState.Active
                }
            },
            // Only None counts here: a new PIN stores its type before it unlocks the key, and that
            // step is no guest.
            pinAuthRepository.watchAuthTypeChanges().filter { it == AuthType.None }.map { SessionState.SignedOut },
        ).distinctUntilChanged()
}
