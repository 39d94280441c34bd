/*
 * Runs a login or sign-up form, then asks the user to choose a 4-digit pin and type it a second
 * time to confirm it. Each public method launches a coroutine in viewModelScope. State changes
 * happen only through updateState, using the private copy helpers at the end of the class, and
 * one-shot results such as messages or Close go out through emit. A submit validates the form,
 * sets isLoading, calls the repository and maps the result, and a success switches to CreatePin
 * mode. A matching confirmation stores the pin together with the password, calls stampAll, and
 * emits Close.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue
import app.flows.StateHolderBase
import app.hash.PinAuthRepository
import app.resources.strings.Res
import app.resources.strings.auth_password_has_space
import app.resources.strings.auth_password_too_short
import app.resources.strings.auth_passwords_different
import app.resources.strings.auth_unknown_error
import app.resources.strings.auth_user_already_exist
import app.sync2.UpdatedAtStamper
import app.sync2.FirebaseEventLogger
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString

class AuthViewModel(
    private val authManager: PinAuthRepository,
    private val setUpdatedAtForAllUseCase: UpdatedAtStamper,
    private val metrics: FirebaseEventLogger,
) : StateHolderBase<LogInState, LogInEvent>(LogInState()) {
    fun submitLogin() {
        // The guard reads state synchronously before launching, so a tap while a request is
        // loading does nothing.
        if (state.value.isLoading) return

        viewModelScope.launch {
            // On failure, validateForm has already set the error and any message, so this returns
            // without ever setting isLoading.
            if (!validateForm(checkConfirmation = false)) return@launch
            updateState { setLoadingTrue() }

            val r = authManager.signInUser(
                state.value.email.text,
                state.value.pwd.text,
            )
            // Only a success is counted in metrics, but every result still goes to
            // processAuthResult.
            if (r is PinAuthRepository.AuthResult.Success) {
                metrics.onLoggedIn()
            }
            processAuthResult(r)
            // Runs after every result, because processAuthResult only changes the mode or emits
            // and never throws on the shown branches.
            updateState { setLoadingFalse() }
        }
    }

    fun appendConfirmPinDigit(digit: Int) {
        viewModelScope.launch {
            val s = state.value

            // The confirmation also caps at 4 digits, so extra taps are dropped.
            if (s.pinConfirm.length >= 4) {
                return@launch
            }
            // The digit is appended as text: "12" plus 3 gives "123".
            val newValue = s.pinConfirm + digit

            updateState { setPinConfirm(newValue) }

            // The comparison happens only on the fourth digit; shorter values only update state.
            if (newValue.length != 4) {
                return@launch
            }

            // s is read before the update, so s.pin is the first entry made through
            // appendPinDigit. On a mismatch the 4 digits stay, and isPinError stays set
            // until setPinConfirm clears it on the next edit.
            if (newValue != s.pin) {
                updateState { withPinError() }
                return@launch
            }

            // Both entries match: store the pin, then refresh all entries
            updateState { setLoadingTrue() }

            // The password is still in state from the earlier form step and is stored together
            // with the pin.
            authManager.setPin(
                pin = newValue,
                pwd = s.pwd.text,
            )
            metrics.onSetPinForApp()

            // stampAll is awaited before Close is emitted. isLoading is not reset on this path.
            setUpdatedAtForAllUseCase.stampAll()
            emit(LogInEvent.Close.INSTANCE)
        }
    }

    fun removeConfirmPinDigit() {
        viewModelScope.launch {
            // dropLast on an empty string gives an empty string, so removing from an empty
            // confirmation still reaches the reset below.
            val pin = state.value.pinConfirm.dropLast(1)
            updateState { setPinConfirm(pin) }

            // Goes back to CreatePin but keeps the 4-digit pin, so appendPinDigit ignores input
            // until removePinDigit shortens the pin.
            if (pin.isEmpty()) {
                updateState { resetToCreatePin() }
            }
        }
    }

    fun removePinDigit() {
        viewModelScope.launch {
            // Only the pin is shortened; logInMode is left as it is.
            updateState { removeLastPinDigit() }
        }
    }

    fun setEmail(email: TextFieldValue) {
        viewModelScope.launch {
            updateState { setEmail(email) }
        }
    }

    fun appendPinDigit(digit: Int) {
        viewModelScope.launch {
            val s = state.value
            // The first entry caps at 4 digits. setPin switches to ConfirmPin exactly when
            // the 4th digit arrives.
            if (s.pin.length >= 4) {
                return@launch
            }
            // For example, "123" plus 4 gives "1234", and setPin sees the length of 4 and switches
            // to ConfirmPin.
            val newValue = s.pin + digit
            updateState { setPin(newValue) }
        }
    }

    fun setPassword(pwd: TextFieldValue) {
        viewModelScope.launch {
            updateState { setPassword(pwd) }
        }
    }

    fun setPasswordConfirmation(pwdConfirm: TextFieldValue) {
        viewModelScope.launch {
            updateState { setPasswordConfirmation(pwdConfirm) }
        }
    }

    fun submitSignUp() {
        if (state.value.isLoading) return

        viewModelScope.launch {
            if (!validateForm(checkConfirmation = true)) return@launch
            updateState { setLoadingTrue() }

            val r = authManager.registerUser(state.value.email.text, state.value.pwd.text)
            if (r is PinAuthRepository.AuthResult.Success) {
                metrics.onRegistered()
            }
            processAuthResult(r)
            updateState { setLoadingFalse() }
        }
    }

    fun setMode(mode: LogInMode) {
        viewModelScope.launch {
            updateState { setMode(mode) }
        }
    }

    /**
     * Success starts the pin flow, UserExist and Failure show a localized message without changing
     * state, and InvalidCredentials marks the form.
     */
    private suspend fun processAuthResult(r: PinAuthRepository.AuthResult) {
        when (r) {
            is PinAuthRepository.AuthResult.Success -> {
                updateState { withCreatePinMode() }
            }

            is PinAuthRepository.AuthResult.UserExist -> {
                emit(
                    LogInEvent.ShowMessage(
                        getString(Res.string.auth_user_already_exist),
                    )
                )
            }

            is PinAuthRepository.AuthResult.Failure -> {
                emit(
                    LogInEvent.ShowMessage(
                        getString(Res.string.auth_unknown_error),
                    )
                )
            }

            is PinAuthRepository.AuthResult.InvalidCredentials -> {
                updateState { withInvalidCredentials() }
            }
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one validationError
     * is set and at most one message is emitted.
     */
    private suspend fun validateForm(checkConfirmation: Boolean): Boolean {
        // This local snapshot shadows the state property, so every check reads the same values.
        val state = state.value

        val email = state.email.text.lowercase()
        if (!emailRegex.matches(email)) {
            updateState { withEmailError() }
            return false
        }

        // Only the space character is rejected; tabs and other whitespace pass this check.
        if (state.pwd.text.contains(" ")) {
            updateState { withPasswordError() }
            emit(
                LogInEvent.ShowMessage(
                    getString(Res.string.auth_password_has_space),
                )
            )
            return false
        }

        // Counts characters: "abcde" (5) fails and "abcdef" (6) passes. The "6" in the message
        // matches this limit.
        if (state.pwd.text.length < 6) {
            updateState { withPasswordError() }
            emit(
                LogInEvent.ShowMessage(
                    getString(Res.string.auth_password_too_short, "6")
                )
            )
            return false
        }

        if (checkConfirmation) {
            // Only sign-up compares the two password fields, as exact text.
            if (state.pwd.text != state.pwdConfirm.text) {
                updateState { withConfirmationError() }
                emit(
                    LogInEvent.ShowMessage(
                        getString(Res.string.auth_passwords_different),
                    )
                )
                return false
            }
        }

        return true
    }

    private fun LogInState.withCreatePinMode(): LogInState =
        copy(
            logInMode = LogInMode.CreatePin,
        )

    private fun LogInState.withInvalidCredentials(): LogInState =
        copy(
            validationError = ValidationError.InvalidCredentials,
        )

    private fun LogInState.withEmailError(): LogInState =
        copy(
            validationError = ValidationError.Email,
        )

    private fun LogInState.withPasswordError(): LogInState =
        copy(
            validationError = ValidationError.Password,
        )

    private fun LogInState.withConfirmationError(): LogInState =
        copy(
            validationError = ValidationError.Confirmation,
        )

    private fun LogInState.setLoadingTrue(): LogInState =
        copy(isLoading = true)

    private fun LogInState.setLoadingFalse(): LogInState =
        copy(isLoading = false)

    private fun LogInState.withPinError(): LogInState =
        copy(isPinError = true)

    /**
     * Any edit to the confirmation clears isPinError.
     */
    private fun LogInState.setPinConfirm(pin: String): LogInState =
        copy(pinConfirm = pin, isPinError = false)

    /**
     * The mode comes from the length: "123" stays in CreatePin and "1234" moves to ConfirmPin.
     */
    private fun LogInState.setPin(pin: String): LogInState =
        copy(
            logInMode = if (pin.length == 4) {
                LogInMode.ConfirmPin
            } else {
                LogInMode.CreatePin
            },
            pin = pin
        )

    private fun LogInState.resetToCreatePin(): LogInState =
        copy(logInMode = LogInMode.CreatePin)

    private fun LogInState.removeLastPinDigit(): LogInState =
        copy(pin = pin.dropLast(1))

    private fun LogInState.setMode(mode: LogInMode): LogInState =
        copy(logInMode = mode)

    /**
     * Clears validationError, so the shown error goes away as soon as the user edits the field;
     * the two setters below do the same.
     */
    private fun LogInState.setEmail(email: TextFieldValue): LogInState =
        copy(
            email = email,
            validationError = ValidationError.None,
        )

    private fun LogInState.setPassword(pwd: TextFieldValue): LogInState =
        copy(
            pwd = pwd,
            validationError = ValidationError.None,
        )

    private fun LogInState.setPasswordConfirmation(pwdConfirm: TextFieldValue): LogInState =
        copy(
            pwdConfirm = pwdConfirm,
            validationError = ValidationError.None,
        )

    companion object {
        private val emailRegex = Regex("^[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,6}$")
    }
}
