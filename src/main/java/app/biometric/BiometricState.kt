package app.biometric

/**
 * The PIN typed so far on the enable-biometrics screen. isLoading marks a wrong PIN (the dots
 * take the error colour); showProgress shows the overlay.
 */
data class BiometricState(
    val pin: String = "",
    val isLoading: Boolean = false,
    val showProgress: Boolean = false,
)

/** One-shot actions of the enable-biometrics screen. */
sealed interface BiometricAction {
    /** Biometric unlock is on; the screen closes. */
    data object Done : BiometricAction
}
