/*
 * The three session states that SessionManager emits. Each is a data object, so it equals only
 * itself and repeats can be dropped.
 */
package app.session

/**
 * Where the user stands, as the root content shows it: signed in and unlocked, signed out, or
 * signed in with the credentials still locked (the home layer shows, sync waits for the PIN).
 */
sealed interface SessionState {
    data object Active : SessionState

    data object SignedOut : SessionState

    data object Guest : SessionState
}
