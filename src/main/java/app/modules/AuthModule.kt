/*
 * Registers the sign-in side of the Koin graph. singleOf builds each of the six services once, on
 * first request, and fills its constructor from the graph, so every holder shares one
 * FirebaseHolder, one SessionManager and so on. factoryOf builds AuthViewModel and
 * PinUnlockViewModel anew on every request, so no two screens share sign-in or unlock state.
 */
package app.modules

import app.config.ConfigManager
import app.firebase.FirebaseHolder
import app.hash.CredentialStore
import app.hash.PinAuthRepository
import app.login.AuthViewModel
import app.login.PinUnlockViewModel
import app.session.SessionManager
import app.sync2.FirebaseEventLogger
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Sign-in, registration, PIN and the session: Firebase set-up and its analytics events, remote
 * config, the credential store, the repository over them, the session that the root content
 * follows, and the models of the sign-in and PIN-unlock screens.
 */
val authModule = module {
    singleOf(::FirebaseHolder)
    singleOf(::ConfigManager)
    singleOf(::CredentialStore)
    singleOf(::PinAuthRepository)
    singleOf(::SessionManager)
    singleOf(::FirebaseEventLogger)
    factoryOf(::AuthViewModel)
    factoryOf(::PinUnlockViewModel)
}
