/*
 * Seals a string under an AndroidKeyStore AES-GCM key that needs user authentication for every
 * use, and opens it again. Both directions get that key from keyStoreKey, set up a Cipher with it
 * and pass the cipher to authenticate. Only the cipher that comes back from the BIOMETRIC_STRONG
 * prompt runs doFinal. Any failure, a cancelled prompt included, ends as a failed Result from
 * runCatching.
 */
package app.hash

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.imageloading.ActivityHolder
import app.resources.strings.Res
import app.resources.strings.biometric_cancel
import auth.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.resume

/**
 * Wraps and unwraps the app's AES key with an AndroidKeyStore key that only a biometric
 * prompt can use. A wrapped key is Base64 of the 12-byte IV followed by the AES-GCM ciphertext.
 */
class BiometricDelegate(
    private val context: Context,
    private val activityHolder: ActivityHolder,
) {
    /**
     * Checked afresh on each read, so it follows enrolment changes.
     */
    val isBiometricAvailable: Boolean
        get() = BiometricManager.from(context).canAuthenticate(BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    suspend fun unlockKey(wrapped: String, request: Request): Result<String> = runCatching {
        // The input must have the layout wrapNewKey writes: the first 12 bytes feed the GCM spec
        // with a 128-bit tag, and the rest is ciphertext followed by the tag.
        val bytes = TextCodec.decode(wrapped)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyStoreKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE))
        // A wrong key or altered bytes fail the GCM tag check in doFinal and throw, which
        // runCatching returns as a failure.
        val plain = authenticate(cipher, request).doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE)
        String(plain, Charsets.UTF_8)
    }

    suspend fun wrapNewKey(plainKeyJson: String, request: Request): Result<String> = runCatching {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // No IV is given, so the cipher makes a fresh random one for each wrap; it is read back
        // from cipher.iv and stored in front of the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, keyStoreKey())
        val sealed = authenticate(cipher, request).doFinal(plainKeyJson.toByteArray(Charsets.UTF_8))
        // Example: a 44-byte UTF-8 input gives 12 + 44 + 16 = 72 bytes before Base64, the last 16
        // being the tag.
        TextCodec.encode(cipher.iv + sealed)
    }

    /** Shows the prompt and gives the cipher it unlocked; throws when the user cancels or fails. */
    private suspend fun authenticate(cipher: Cipher, request: Request): Cipher {
        val title = getString(request.title)
        val cancel = getString(Res.string.biometric_cancel)
        val activity = activityHolder.awaitActivity()
        return withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                val callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        continuation.resume(Result.success(result.cryptoObject?.cipher ?: cipher))
                    }

                    // Reached for cancel, the negative button and lockout. A single rejected
                    // attempt goes to onAuthenticationFailed, which is not overridden, so the
                    // prompt stays open for another try.
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        continuation.resume(Result.failure(IllegalStateException("Biometric error $errorCode: $errString")))
                    }
                }
                val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
                val info = BiometricPrompt.PromptInfo.Builder()
                    .setTitle(title)
                    .setNegativeButtonText(cancel)
                    .setAllowedAuthenticators(BIOMETRIC_STRONG)
                    .build()
                prompt.authenticate(info, BiometricPrompt.CryptoObject(cipher))
                continuation.invokeOnCancellation { prompt.cancelAuthentication() }
            }
        }.getOrThrow()
    }

    private fun keyStoreKey(): SecretKey {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(KEY_ALIAS, null) as? SecretKey)?.let { return it }
        // Reached only when the alias holds no key. A value wrapped under an earlier key cannot be
        // opened with the new one, so unlockKey then returns a failure.
        val spec = KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setUserAuthenticationRequired(true)
            .build()
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).apply { init(spec) }.generateKey()
    }

    private companion object {
        const val KEY_STORE = "AndroidKeyStore"
        const val KEY_ALIAS = "AppAesKeyWrapper"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
    }
}
