/*
 * Draws the PIN entry screen for enabling biometric unlock. It reads the view model's state flow
 * to show a heading, four PIN dots and a numeric keypad, and sends each digit or backspace tap
 * back to the view model. A separate effect collects one-off actions from the view model and pops
 * the current screen from the stack when Done arrives. A progress overlay is shown while
 * state.showProgress is true.
 */
package app.biometric

import app.keypad.ActionKey
import app.keypad.NumericKeypad
import app.keypad.PinDots
import app.progress.ProgressOverlay
import app.resources.strings.Res
import app.resources.strings.auth_biometry_put_finger
import app.imageloading.LocalScreenStack
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.jetbrains.compose.resources.stringResource

@Composable
fun BiometricScreenBody(viewModel: EnableBiometricViewModel) {
    val screenStack = LocalScreenStack.current
    // Keyed on both the view model and the screen stack, so the collector restarts if either one
    // changes.
    LaunchedEffect(viewModel, screenStack) {
        // Leaves the screen once the view model reports completion
        viewModel.events.collect { action ->
            when (action) {
                is BiometricAction.Done -> screenStack.pop()
            }
        }
    }
    // Every new state from the view model triggers a recomposition of the dots and the keypad.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(50.dp))

        Text(
            text = stringResource(Res.string.auth_biometry_put_finger),
            fontSize = 25.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        // The weighted spacer takes up all leftover height, which keeps the heading at the top and
        // pushes the dots and keypad toward the bottom.
        Spacer(Modifier.weight(1f))

        // Four dots match the view model's four-digit limit. For example, pin "12" fills two dots,
        // and a rejected "1234" keeps all four filled in the error style.
        PinDots(
            totalDots = 4,
            filledCount = state.pin.length,
            isError = state.isPinError,
        )

        Spacer(Modifier.size(60.dp))

        // The backspace key only shows when at least one digit is entered. After a rejected PIN,
        // the four digits are still held, so it stays visible.
        NumericKeypad(
            onDigit = { digit -> viewModel.appendDigit(digit) },
            onBackspace = { viewModel.deleteLastDigit() },
            actionKey = if (state.pin.isNotEmpty()) ActionKey.Backspace else ActionKey.None,
        )

        Spacer(Modifier.height(50.dp))
    }

    ProgressOverlay(state.showProgress)
}
