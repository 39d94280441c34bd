/*
 * Hosts the sign-in flow: Content builds one AuthViewModel and hands it to AuthScreen.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import app.login.AuthScreen
import app.login.AuthViewModel
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import org.koin.java.KoinJavaComponent

/**
 * The first screen while signed out: sign in or register, then create the PIN.
 */
object OnboardingScreen : Screen {

    @Composable
    override fun Content() {
        // rememberScreenModel keeps the model for the screen's lifetime, so recomposition does not
        // ask Koin's factory for a new one.
        val viewModel = rememberScreenModel {
            KoinJavaComponent.get<AuthViewModel>(AuthViewModel::class.java)
        }
        AuthScreen(viewModel)
    }
}
