/*
 * Draws the sign-in and sign-up flow as one composable screen driven by AuthViewModel. AuthScreen
 * collects the view model's state and shows exactly one section for the current LogInMode, while a
 * LaunchedEffect consumes one-off events to pop the screen stack or show a snackbar. Each section
 * reads the state again and sends every keystroke, digit and submit back to the view model, so
 * field values, validation and mode changes live there; the sections only choose what to draw and
 * when buttons are enabled. EmailTextField and PasswordTextField wrap OutlinedTextField with
 * keyboard settings and IME callbacks that stay current across recompositions.
 */
package app.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.errors.ShowValidationError
import app.imageloading.LocalScreenStack
import app.keypad.ActionKey
import app.keypad.NumericKeypad
import app.keypad.PinDots
import app.resources.strings.Res
import app.resources.strings.login_authorization_title
import app.resources.strings.login_confirm_password
import app.resources.strings.login_create_pin
import app.resources.strings.login_email
import app.resources.strings.login_enter
import app.resources.strings.login_enter_title
import app.resources.strings.login_password
import app.resources.strings.login_register
import app.resources.strings.login_register_title
import app.resources.strings.pin_enter
import org.jetbrains.compose.resources.stringResource

@Composable
fun AuthScreen(viewModel: AuthViewModel) {
    val snackbarHostState = remember { SnackbarHostState() }
    val stack = LocalScreenStack.current
    // The keys stay stable for the screen's lifetime, so events are collected once rather than
    // restarted on every recomposition. Events are handled one at a time, and showSnackbar
    // suspends until its snackbar is dismissed, so a Close event queued behind a message waits for
    // that message to go.
    LaunchedEffect(snackbarHostState, stack, viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is LogInEvent.Close -> stack.pop()
                is LogInEvent.ShowMessage -> snackbarHostState.showSnackbar(event.message)
            }
        }
    }
    // The delegate re-reads the state flow's current value, so any new state from the view model
    // recomposes the Box and can switch the section below.
    val state by viewModel.state.collectAsState()
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.Center,
    ) {
        // Exactly one section is shown for each mode. ConfirmPin repeats the PIN-entry layout for
        // re-entering the PIN.
        when (state.logInMode) {
            LogInMode.Unknown -> WelcomeButtons(viewModel)
            LogInMode.Register -> RegisterSection(viewModel)
            LogInMode.Authorize -> AuthorizeSection(viewModel)
            LogInMode.CreatePin -> CreatePinSection(viewModel)
            LogInMode.ConfirmPin -> ConfirmPinSection(viewModel)
        }
        // The host is declared after the section, so it draws above it in the Box, pinned to the
        // bottom edge.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    // This sits outside the Box and receives the current validation error on every recomposition,
    // whatever the mode.
    ShowValidationError(state.validationError)
}

@Composable
private fun WelcomeButtons(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    // These buttons only switch the mode. No field values are entered until Authorize or Register
    // is chosen.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(Res.string.login_authorization_title), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(100.dp))
        Button(
            onClick = { viewModel.setMode(LogInMode.Authorize) },
            modifier = Modifier,
        ) {
            Text(stringResource(Res.string.login_enter))
        }
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = { viewModel.setMode(LogInMode.Register) },
            modifier = Modifier,
        ) {
            Text(stringResource(Res.string.login_register))
        }
    }
}

@Composable
private fun AuthorizeSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    // The focus requesters are remembered so the same instances stay attached to their fields
    // across recompositions.
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    // This runs once when the section enters composition, after the focusRequester modifiers are
    // attached, so entering Authorize mode puts the cursor in the email field.
    LaunchedEffect(emailFocus) {
        emailFocus.requestFocus()
    }
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(Res.string.login_enter_title), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(30.dp))
        // The error flag comes from the view model's validation error, not from local checks.
        EmailTextField(
            value = state.email,
            onValueChange = { viewModel.setEmail(it) },
            isError = state.validationError.showsEmailError(),
            onNext = { passwordFocus.requestFocus() },
            modifier = Modifier.focusRequester(emailFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // With isConfirm false, the keyboard shows a Next action, so the onNext below is what the
        // IME key calls.
        PasswordTextField(
            value = state.pwd,
            onValueChange = { viewModel.setPassword(it) },
            isConfirm = false,
            isError = state.validationError.showsPasswordError(),
            // Next on the password field submits once the form is valid
            onNext = {
                if (state.isValid) {
                    // Reading state inside the lambda gets the value current at key press. The
                    // check matches the button's enabled flag, so the keyboard cannot submit a
                    // form the button would refuse.
                    viewModel.submitLogin()
                }
            },
            modifier = Modifier.focusRequester(passwordFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // Disabled until the view model marks the form valid, for example while the email or
        // password is still empty or rejected.
        Button(onClick = { viewModel.submitLogin() }, enabled = state.isValid) {
            Text(stringResource(Res.string.login_enter))
        }
    }
}

@Composable
private fun RegisterSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    // The third requester lets Next on the password field jump to the confirmation field.
    val confirmFocus = remember { FocusRequester() }
    LaunchedEffect(emailFocus) {
        emailFocus.requestFocus()
    }
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(Res.string.login_register_title), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(30.dp))
        EmailTextField(
            value = state.email,
            onValueChange = { viewModel.setEmail(it) },
            isError = state.validationError.showsEmailError(),
            onNext = { passwordFocus.requestFocus() },
            modifier = Modifier.focusRequester(emailFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            value = state.pwd,
            onValueChange = { viewModel.setPassword(it) },
            isConfirm = false,
            isError = state.validationError.showsPasswordError(),
            onNext = { confirmFocus.requestFocus() },
            modifier = Modifier.focusRequester(passwordFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        // isConfirm true switches this field to a Done action and the confirmation placeholder, so
        // onDone, not onNext, handles the IME key.
        PasswordTextField(
            value = state.pwdConfirm,
            onValueChange = { viewModel.setPasswordConfirmation(it) },
            isConfirm = true,
            isError = state.validationError.showsConfirmationError(),
            onDone = {
                if (state.isValid) {
                    // Sign-up is sent only when the state is valid, matching the enabled flag on
                    // the register button.
                    viewModel.submitSignUp()
                }
            },
            modifier = Modifier.focusRequester(confirmFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Button(onClick = { viewModel.submitSignUp() }, enabled = state.isValid) {
            Text(stringResource(Res.string.login_register))
        }
    }
}

@Composable
private fun CreatePinSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(50.dp))
        Text(
            stringResource(Res.string.login_create_pin),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The weighted spacer takes all leftover height, pushing the dots and keypad toward the
        // bottom while the title stays near the top.
        Spacer(Modifier.weight(1f))
        // The third argument, which the confirm section fills from isPinError, is fixed to false
        // here, so the dots never show an error while the PIN is first entered.
        PinDots(4, state.pin.length, false)
        Spacer(Modifier.height(60.dp))
        // There is no submit button. Moving on after the last digit is left to the view model's
        // appendPinDigit.
        NumericKeypad(
            onDigit = { viewModel.appendPinDigit(it) },
            onBackspace = { viewModel.removePinDigit() },
            actionKey = if (state.pin.length > 0) ActionKey.Backspace else ActionKey.None,
        )
        Spacer(Modifier.size(50.dp))
    }
}

@Composable
private fun ConfirmPinSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(50.dp))
        Text(
            stringResource(Res.string.pin_enter),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        // Dots count pinConfirm, not pin, so they restart empty for re-entry, and isPinError lets
        // the view model flag a mismatch.
        PinDots(4, state.pinConfirm.length, state.isPinError)
        Spacer(Modifier.height(60.dp))
        // Digits go to a separate confirm buffer, leaving the first PIN untouched for comparison.
        NumericKeypad(
            onDigit = { viewModel.appendConfirmPinDigit(it) },
            onBackspace = { viewModel.removeConfirmPinDigit() },
            actionKey = if (state.pinConfirm.length > 0) ActionKey.Backspace else ActionKey.None,
        )
        Spacer(Modifier.size(50.dp))
    }
}

@Composable
private fun EmailTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    enabled: Boolean = true,
    isError: Boolean,
    onNext: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // KeyboardActions below is remembered once. Without this, it would keep calling the onNext
    // from the first composition, even after a parent passes a new lambda.
    val onNextLatest by rememberUpdatedState(onNext)
    // Its inputs never change, so it is built once without keys.
    val keyboardOptions = remember {
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    }
    val keyboardActions = remember {
        KeyboardActions(onNext = { onNextLatest() })
    }
    // readOnly follows enabled, so a disabled field also ignores edits. maxLines keeps the email
    // on a single line.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = !enabled,
        placeholder = { Text(stringResource(Res.string.login_email)) },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
    )
}

@Composable
private fun PasswordTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    isConfirm: Boolean,
    enabled: Boolean = true,
    isError: Boolean,
    onNext: () -> Unit = {},
    onDone: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // Both callbacks are wrapped so the remembered KeyboardActions always calls the latest
    // lambdas. This matters because the default empty lambdas may be replaced between
    // compositions.
    val onNextLatest by rememberUpdatedState(onNext)
    val onDoneLatest by rememberUpdatedState(onDone)
    // The key is isConfirm because it alone decides the IME action: Done for the confirmation
    // field, Next otherwise.
    val keyboardOptions = remember(isConfirm) {
        KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = if (isConfirm) ImeAction.Done else ImeAction.Next,
        )
    }
    // Both handlers are registered, but only the one matching the keyboard's imeAction fires. An
    // unused one falls back to the empty default.
    val keyboardActions = remember {
        KeyboardActions(
            onDone = { onDoneLatest() },
            onNext = { onNextLatest() },
        )
    }
    // The transformation only masks what is drawn. The TextFieldValue passed to onValueChange
    // still holds the typed characters.
    val visualTransformation = remember { PasswordVisualTransformation() }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = !enabled,
        placeholder = {
            Text(
                if (isConfirm) {
                    stringResource(Res.string.login_confirm_password)
                } else {
                    stringResource(Res.string.login_password)
                }
            )
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = 1,
    )
}
