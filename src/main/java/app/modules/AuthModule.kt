package app.modules

import app.config.ConfigManager
import app.firebase.FirebaseHolder
import app.hash.CredentialStore
import app.hash.PinAuthRepository
import app.login.AuthViewModel
import app.session.SessionManager
import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Sign-in, registration, PIN and the session: Firebase set-up, remote config, the credential
 * store and the repository over them, the session the root content follows, and the sign-in
 * screen's model.
 */
val authModule = module {
    // google-services documents carry many more keys than the app reads.
    single { Json { ignoreUnknownKeys = true } }
    singleOf(::FirebaseHolder)
    singleOf(::ConfigManager)
    singleOf(::CredentialStore)
    singleOf(::PinAuthRepository)
    singleOf(::SessionManager)
    factoryOf(::AuthViewModel)
}
