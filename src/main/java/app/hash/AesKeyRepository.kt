package app.hash

import auth.Request
import keys.KeyDto
import keys.toKeyDto
import keys.toModel
import kotlinx.serialization.json.Json
import com.russhwolf.settings.Settings

/**
 * Supplies the AES key only in biometric mode; in Pin mode fetchKey returns null, leaving the key
 * to another path.
 */
class AesKeyRepository(
    private val biometricDelegate: BiometricDelegate,
    private val settings: Settings,
    private val json: Json,
) : AesKeyProvider {

    /**
     * Computed on the first getAuthMode call and then cached, so later changes in biometric
     * availability are not seen by this instance.
     */
    private val authMode = lazy { evaluateAuthMode() }

    /**
     * Returns null whenever the delegate's Result fails, because getOrNull drops the error.
     */
    override suspend fun fetchKey(request: Request): AesKey? {
        if (getAuthMode() == AesKeyProvider.AuthMode.Biometric) {
            val wrapped = settings.getStringOrNull(WRAPPED_KEY_SETTING)
            return if (wrapped != null) {
                // A wrapped key is stored: unlock it and decode it
                biometricDelegate.unlockKey(wrapped, request).getOrNull()?.let { keyJson ->
                    json.decodeFromString(KeyDto.serializer(), keyJson).toModel()
                }
            } else {
                // No stored key: generate one, wrap it and store the wrapped copy
                val key = AesKey.generate()
                val keyJson = json.encodeToString(KeyDto.serializer(), key.toKeyDto())
                // The key is returned only after its wrapped copy is stored; if wrapping fails
                // nothing is saved, so the next call generates a new key.
                biometricDelegate.wrapNewKey(keyJson, request).getOrNull()?.let { wrappedKey ->
                    settings.putString(WRAPPED_KEY_SETTING, wrappedKey)
                    key
                }
            }
        } else {
            return null
        }
    }

    override fun getAuthMode(): AesKeyProvider.AuthMode = authMode.value

    private fun evaluateAuthMode(): AesKeyProvider.AuthMode =
        if (biometricDelegate.isBiometricAvailable) AesKeyProvider.AuthMode.Biometric else AesKeyProvider.AuthMode.Pin

    private companion object {
        /**
         * Settings entry under which the wrapped key string is saved and read back.
         */
        const val WRAPPED_KEY_SETTING = "AppAesKey"
    }
}
