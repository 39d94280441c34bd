package app.modules

import app.config.ConfigManager
import app.firebase.FirebaseHolder
import app.hash.CredentialStore
import app.hash.PinAuthRepository
import app.session.SessionManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Sign-in, registration, PIN and the session: Firebase set-up, remote config, the credential
 * store, the repository over them, and the session that the root content follows.
 */
val authModule = module {
    singleOf(::FirebaseHolder)
    singleOf(::ConfigManager)
    singleOf(::CredentialStore)
    singleOf(::PinAuthRepository)
    singleOf(::SessionManager)
}
