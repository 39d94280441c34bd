/*
 * Lets callers ask for the app's own AES key for a Request; fetchKey may give null, and
 * isAvailable is true only in Biometric mode.
 */
package app.hash

import auth.Request

/**
 * Gives the app's own AES key, which biometrics protect. In Pin mode there is no such key.
 */
interface AesKeyProvider {
    suspend fun fetchKey(request: Request): AesKey?

    fun getAuthMode(): AuthMode

    enum class AuthMode { Biometric, Pin }
}

/** True when the provider can give a key, that is in Biometric mode. */
fun isAvailable(provider: AesKeyProvider): Boolean =
    provider.getAuthMode() == AesKeyProvider.AuthMode.Biometric
