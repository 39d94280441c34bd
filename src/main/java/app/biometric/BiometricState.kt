package app.biometric

/**
 * The PIN check before biometric login is turned on: the digits typed so far, whether the last
 * PIN was wrong (the dots show it), and whether the progress overlay covers the screen.
 */
data class BiometricState(
    val pin: String = "",
    val isPinError: Boolean = false,
    val showProgress: Boolean = false,
)

/** What the screen does when the view model is through. */
sealed interface BiometricAction {
    /** The PIN matched and biometric login is on: leave the screen. */
    data object Done : BiometricAction
}
