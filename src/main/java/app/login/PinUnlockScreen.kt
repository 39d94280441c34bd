/*
 * A Voyager screen whose model comes from Koin. It starts the model, pops itself when the model
 * emits Close, and also pops on the keyboard close shortcut. The layout shows a title, four dots
 * filled to the typed length and a numeric keypad wired to appendDigit, deleteLastDigit and
 * unlockWithBiometric, so all PIN checking stays in PinUnlockViewModel.
 */
package app.login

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
import app.imageloading.LocalScreenStack
import app.keyboard.KeyEventHandler
import app.keyboard.isCloseShortcut
import app.keypad.Action
import app.keypad.ActionKey
import app.keypad.NumericKeypad
import app.keypad.PinDots
import app.resources.strings.Res
import app.resources.strings.pin_enter
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import org.jetbrains.compose.resources.stringResource
import org.koin.java.KoinJavaComponent

/**
 * Asks for the PIN over the home screen while the session is signed in but its key is locked (after
 * each start). Escape puts it aside and leaves the session locked.
 */
object PinUnlockScreen : Screen {

    @Composable
    override fun Content() {
        // One model is kept for this screen across recompositions, so typed digits survive them.
        val viewModel = rememberScreenModel {
            KoinJavaComponent.get<PinUnlockViewModel>(PinUnlockViewModel::class.java)
        }
        val screenStack = LocalScreenStack.current
        // start runs before collection begins. collect then suspends for as long as the effect
        // lives and pops the screen on each Close.
        LaunchedEffect(viewModel, screenStack) {
            viewModel.start()
            viewModel.events.collect { action ->
                when (action) {
                    is Action.Close -> screenStack.pop()
                }
            }
        }
        // The lambda returns true only for the close shortcut, and pops the screen in that case.
        KeyEventHandler { event -> event.isCloseShortcut().also { if (it) screenStack.pop() } }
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
                stringResource(Res.string.pin_enter),
                fontSize = 25.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // The weighted spacer takes the free height, which pushes the dots and keypad toward
            // the bottom.
            Spacer(Modifier.weight(1f))
            // A wrong PIN shows on the dots until the next key.
            PinDots(4, state.pin.length, state.isPinError)
            Spacer(Modifier.height(60.dp))
            // Backspace while digits are typed; otherwise the biometric key where biometric unlock is on.
            NumericKeypad(
                onDigit = { viewModel.appendDigit(it) },
                onBackspace = { viewModel.deleteLastDigit() },
                actionKey = when {
                    // After a wrong PIN the pin still holds its four digits, so four
                    // error-coloured dots and Backspace show. An empty pin with isBiometric false
                    // shows no action key.
                    state.pin.isNotEmpty() -> ActionKey.Backspace
                    state.isBiometric -> ActionKey.Biometric
                    else -> ActionKey.None
                },
                onBiometric = { viewModel.unlockWithBiometric() },
            )
            Spacer(Modifier.size(50.dp))
        }
    }
}
