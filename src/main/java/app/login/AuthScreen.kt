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
import app.keypad.LoadingDots
import app.keypad.NumericKeypad
import app.resources.Res
import app.resources.authorize
import app.resources.authorize_title
import app.resources.confirm
import app.resources.create_pin_title
import app.resources.email
import app.resources.password
import app.resources.register
import app.resources.register_title
import app.resources.welcome
import org.jetbrains.compose.resources.stringResource

@Composable
fun AuthScreen(viewModel: AuthViewModel) {
    val snackbarHostState = remember { SnackbarHostState() }
    val stack = LocalScreenStack.current
    // Collects one-shot events for as long as the screen is composed, restarting only if one of
    // the three keys changes. showSnackbar suspends until the snackbar is dismissed, so events
    // that arrive during that time wait their turn.
    LaunchedEffect(snackbarHostState, stack, viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is LogInEvent.Dismiss -> stack.popBackStack()
                is LogInEvent.Message -> snackbarHostState.showSnackbar(event.text)
            }
        }
    }
    val state by viewModel.state.collectAsState()
    // imePadding comes after systemBarsPadding, so the content shrinks to stay above the soft
    // keyboard instead of being covered.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .systemBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.Center,
    ) {
        // Exactly one section is shown for each mode. ConfirmPin reuses the code entry layout for
        // re-entering the PIN.
        when (state.logInMode) {
            LogInMode.Unknown -> WelcomeButtons(viewModel)
            LogInMode.Register -> RegisterSection(viewModel)
            LogInMode.Authorize -> AuthorizeSection(viewModel)
            LogInMode.CreatePin -> CreatePinSection(viewModel)
            LogInMode.ConfirmPin -> CodeEntrySection(viewModel)
        }
        // Declared after the section so it draws above it in the Box, pinned to the bottom edge.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    // Shown outside the Box, so validation errors are surfaced whatever mode is active.
    ShowValidationError(state.validationError)
}

@Composable
private fun WelcomeButtons(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(Res.string.welcome), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(100.dp))
        Button(
            onClick = { viewModel.setMode(LogInMode.Authorize) },
            modifier = Modifier,
        ) {
            Text(stringResource(Res.string.authorize))
        }
        Spacer(Modifier.height(8.dp))
        Button(
            onClick = { viewModel.setMode(LogInMode.Register) },
            modifier = Modifier,
        ) {
            Text(stringResource(Res.string.register))
        }
    }
}

@Composable
private fun AuthorizeSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    // Runs once per entry into this section, after composition, so the focusRequester modifier is
    // already attached when focus is requested.
    LaunchedEffect(emailFocus) {
        emailFocus.requestFocus()
    }
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(Res.string.authorize_title), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(30.dp))
        EmailTextField(
            value = state.email,
            onValueChange = { viewModel.setEmail(it) },
            isError = state.errors.email,
            onNext = { passwordFocus.requestFocus() },
            modifier = Modifier.focusRequester(emailFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            value = state.password,
            onValueChange = { viewModel.setPassword(it) },
            isConfirm = false,
            isError = state.errors.password,
            // Next on the password field submits once the form is valid
            onNext = {
                if (state.isValid) {
                    viewModel.submitLogin()
                }
            },
            modifier = Modifier.focusRequester(passwordFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Button(onClick = { viewModel.submitLogin() }, enabled = state.isValid) {
            Text(stringResource(Res.string.authorize))
        }
    }
}

@Composable
private fun RegisterSection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    val emailFocus = remember { FocusRequester() }
    val passwordFocus = remember { FocusRequester() }
    val confirmFocus = remember { FocusRequester() }
    // Focuses the email field when the section first appears. The effect is keyed on a remembered
    // requester, so recompositions do not steal focus back.
    LaunchedEffect(emailFocus) {
        emailFocus.requestFocus()
    }
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(Res.string.register_title), fontSize = 25.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(30.dp))
        EmailTextField(
            value = state.email,
            onValueChange = { viewModel.setEmail(it) },
            isError = state.errors.email,
            onNext = { passwordFocus.requestFocus() },
            modifier = Modifier.focusRequester(emailFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            value = state.password,
            onValueChange = { viewModel.setPassword(it) },
            isConfirm = false,
            isError = state.errors.password,
            onNext = { confirmFocus.requestFocus() },
            modifier = Modifier.focusRequester(passwordFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        PasswordTextField(
            value = state.pwdConfirm,
            onValueChange = { viewModel.setPasswordConfirmation(it) },
            isConfirm = true,
            isError = state.errors.passwordConfirmation,
            onDone = {
                if (state.isValid) {
                    // Done on the confirmation field submits only when the form is valid, matching
                    // the button's enabled state below.
                    viewModel.submitSignUp()
                }
            },
            modifier = Modifier.focusRequester(confirmFocus).fillMaxWidth(),
        )
        Spacer(Modifier.height(8.dp))
        Button(onClick = { viewModel.submitSignUp() }, enabled = state.isValid) {
            Text(stringResource(Res.string.register))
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
            stringResource(Res.string.create_pin_title),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // The weighted spacer takes the leftover height, pushing the dots and keypad toward the
        // bottom while the title stays near the top.
        Spacer(Modifier.weight(1f))
        // Four dots, filled up to the number of digits entered. The error flag is always false
        // while the first PIN is being created.
        LoadingDots(4, state.pin.length, false)
        Spacer(Modifier.height(60.dp))
        NumericKeypad(
            onDigit = { viewModel.appendPinDigit(it) },
            onBackspace = { viewModel.removePinDigit() },
            actionKey = if (state.pin.length > 0) ActionKey.Backspace else ActionKey.None,
        )
        Spacer(Modifier.size(50.dp))
    }
}

@Composable
private fun CodeEntrySection(viewModel: AuthViewModel, modifier: Modifier = Modifier) {
    val state by viewModel.state.collectAsState()
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.size(50.dp))
        Text(
            stringResource(Res.string.confirm),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.weight(1f))
        // Same four-dot layout, but the dots take the mismatch flag so a confirmation that differs
        // from the first PIN is shown on them.
        LoadingDots(4, state.confirmPin.length, state.pinMismatch)
        Spacer(Modifier.height(60.dp))
        NumericKeypad(
            onDigit = { viewModel.appendConfirmPinDigit(it) },
            onBackspace = { viewModel.removeConfirmPinDigit() },
            actionKey = if (state.confirmPin.length > 0) ActionKey.Backspace else ActionKey.None,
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
    // The keyboard actions below are remembered once, so they read the callback through this
    // updated state; without it they would keep calling the lambda from the first composition.
    val onNextLatest by rememberUpdatedState(onNext)
    val keyboardOptions = remember {
        KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
    }
    val keyboardActions = remember {
        KeyboardActions(onNext = { onNextLatest() })
    }
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = !enabled,
        placeholder = { Text(stringResource(Res.string.email)) },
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
    // As in EmailTextField, the remembered actions call these holders so later onNext and onDone
    // lambdas are the ones invoked.
    val onNextLatest by rememberUpdatedState(onNext)
    val onDoneLatest by rememberUpdatedState(onDone)
    // Keyed on isConfirm so the IME button switches between Done and Next if the flag changes. The
    // actions need no key because they read the latest callbacks.
    val keyboardOptions = remember(isConfirm) {
        KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = if (isConfirm) ImeAction.Done else ImeAction.Next,
        )
    }
    val keyboardActions = remember {
        KeyboardActions(
            onDone = { onDoneLatest() },
            onNext = { onNextLatest() },
        )
    }
    // One transformation instance is kept across recompositions instead of being rebuilt each
    // time.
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
                    stringResource(Res.string.confirm)
                } else {
                    stringResource(Res.string.password)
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
