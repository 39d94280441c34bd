/*
 * Test helper that drives Robolectric's biometric prompt shadow from the test thread.
 */
package app

import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Answers the biometric prompt that the app raises as a user with a known finger would, or as one
 * who cancels it, through Robolectric's prompt shadow: runs the main looper (up to 5 s) until the
 * prompt shows, then answers it and runs the looper again so that the app gets the answer.
 */
fun answerBiometricPrompt(cancel: Boolean = false) {
    // 500 tries with a 10 ms sleep each bound the wait at about 5 s.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            if (cancel) {
                ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancel")
            } else {
                ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            }
            // This second idle delivers the callback queued by the answer, so the app sees the
            // result before the helper returns.
            shadowOf(Looper.getMainLooper()).idle()
            return
        }
        Thread.sleep(10)
    }
    // This is reached only when no prompt appeared in any of the 500 tries.
    throw AssertionError("no biometric prompt was raised")
}
