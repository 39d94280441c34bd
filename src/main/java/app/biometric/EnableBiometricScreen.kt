package app.biometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import org.koin.java.KoinJavaComponent

object EnableBiometricScreen : Screen {

    @Composable
    override fun Content() {
        val viewModel = rememberScreenModel {
            KoinJavaComponent.get<EnableBiometricViewModel>(EnableBiometricViewModel::class.java)
        }
        // Keyed on the view model, so start runs once for this screen model rather than on
        // every recomposition.
        LaunchedEffect(viewModel) {
            viewModel.start()
        }
        BiometricScreenBody(viewModel)
    }
}
