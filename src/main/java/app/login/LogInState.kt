/*
 * Holds the login form (mode, e-mail and password fields, PIN entry, error and loading flags) and
 * derives isValid from the mode.
 */
package app.login

import androidx.compose.ui.text.input.TextFieldValue

data class LogInState(
    val logInMode: LogInMode = LogInMode.Unknown,
    val email: TextFieldValue = TextFieldValue(""),
    val pwd: TextFieldValue = TextFieldValue(""),
    val pwdConfirm: TextFieldValue = TextFieldValue(""),
    val validationError: ValidationError = ValidationError.None,
    val isLoading: Boolean = false,
    val pin: String = "",
    val pinConfirm: String = "",
    val isPinError: Boolean = false,
) {
    // The form is valid when every field required by the current mode is filled in.
    val isValid: Boolean = when (logInMode) {
        // These modes ask for no e-mail or password, so they always count as valid.
        LogInMode.Unknown, LogInMode.CreatePin, LogInMode.ConfirmPin -> true
        LogInMode.Authorize -> email.text.isNotEmpty() && pwd.text.isNotEmpty()
        // Register also needs the confirmation filled, but whether it matches pwd is not checked
        // here.
        LogInMode.Register -> email.text.isNotEmpty() && pwd.text.isNotEmpty() && pwdConfirm.text.isNotEmpty()
    }
}
