/*
 * Holds the PIN entry state for the unlock screen and checks a full four-digit PIN against
 * PinAuthRepository. Success by PIN or by biometrics runs a sync and then emits Close, which the
 * screen turns into a pop.
 */
package app.login

import app.flows.StateHolderBase
import app.hash.AuthType
import app.hash.PinAuthRepository
import app.keypad.Action
import app.sync2.SyncManager
import kotlinx.coroutines.launch

/**
 * The PIN typed so far, whether the last PIN was wrong (the dots show it) and whether biometric
 * unlock is on (the keypad then offers its biometric key).
 */
data class PinUnlockState(
    val pin: String = "",
    val isPinError: Boolean = false,
    val isBiometric: Boolean = false,
)

/**
 * Unlocks the sync key of a signed-in session with the PIN or biometrics, runs a sync and closes
 * the screen.
 */
class PinUnlockViewModel(
    private val authManager: PinAuthRepository,
    private val syncManager: SyncManager,
) : StateHolderBase<PinUnlockState, Action>(PinUnlockState()) {

    override fun onStart(firstCall: Boolean) {
        // Only the first start launches the auth type watcher, so starting again adds no second
        // collector.
        if (!firstCall) return
        viewModelScope.launch {
            authManager.watchAuthTypeChanges().collect { authType ->
                updateState { copy(isBiometric = authType == AuthType.Biometric) }
            }
        }
    }

    fun appendDigit(digit: Int) {
        viewModelScope.launch {
            // After a wrong PIN the next digit starts a new one.
            val pin = if (state.value.isPinError) "" else state.value.pin
            // Digits beyond four are ignored, for example while a full PIN is still being checked.
            if (pin.length >= 4) return@launch
            val newPin = pin + digit
            updateState { copy(pin = newPin, isPinError = false) }
            // For example, pin 123 plus digit 4 gives 1234, which is stored and then checked,
            // while a shorter pin is only stored.
            if (newPin.length != 4) return@launch

            if (authManager.unlockWithPin(newPin)) {
                onUnlocked()
            } else {
                // The four digits stay in state alongside the error flag, so the dots show as full
                // in the error colour until the next key.
                updateState { copy(isPinError = true) }
            }
        }
    }

    fun deleteLastDigit() {
        viewModelScope.launch {
            // After a wrong PIN, backspace clears all digits instead of one. Otherwise 123 becomes
            // 12, and an empty pin stays empty.
            updateState { copy(pin = if (isPinError) "" else pin.dropLast(1), isPinError = false) }
        }
    }

    fun unlockWithBiometric() {
        viewModelScope.launch {
            // A failed biometric attempt changes no state and shows no error.
            if (authManager.unlockWithBiometric()) onUnlocked()
        }
    }

    // The key is unlocked: what was left unsynced while it was locked goes out before the screen closes.
    private suspend fun onUnlocked() {
        // Close is emitted only after sync returns, and if sync throws the screen stays open.
        syncManager.sync()
        emit(Action.Close.INSTANCE)
    }
}
