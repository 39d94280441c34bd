/*
 * Holds PIN entry state for enabling biometric unlock and checks the PIN once four digits are
 * entered. Each tap launches a coroutine in screenModelScope that changes state through
 * updateState. A PIN the repository accepts is logged and then followed by a Done action.
 */
package app.biometric

import app.flows.StateHolderBase
import app.sync2.FirebaseEventLogger
import app.hash.PinAuthRepository
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

class EnableBiometricViewModel(
    private val authManager: PinAuthRepository,
    private val metrics: FirebaseEventLogger,
) : StateHolderBase<BiometricState, BiometricAction>(BiometricState()) {

    fun deleteLastDigit() {
        screenModelScope.launch {
            // dropLast on an empty pin leaves it empty. Any error flag is cleared.
            updateState { copy(pin = pin.dropLast(1), isPinError = false) }
        }
    }

    fun appendDigit(digit: Int) {
        screenModelScope.launch {
            // After a wrong PIN the next digit starts a new one; taps after the fourth digit are
            // ignored.
            val pin = if (state.value.isPinError) "" else state.value.pin
            if (pin.length >= 4) return@launch

            val newPin = pin + digit
            updateState { copy(pin = newPin, isPinError = false) }
            if (newPin.length != 4) return@launch

            // For example, taps 1, 2, 3, 4 send "1234" here.
            val isValid = authManager.enableBiometric(newPin)

            if (!isValid) {
                // The wrong digits are kept, so all four dots show the error until the next digit
                // starts over.
                updateState { copy(isPinError = true) }
                return@launch
            }

            metrics.onBiometricEnterToggle(enabled = true)
            emit(BiometricAction.Done)
        }
    }
}
