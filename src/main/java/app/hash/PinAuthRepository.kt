/*
 * Keeps the app's lock mode (None, Pin or Biometric) in settings and keeps it in line with the
 * signed-in account and the credential store. Every mode read through getAuthType first runs
 * resolveAuthType, which can sign out, clear the credential store, turn off sync and set the mode
 * to None. PINs and passwords are hashed before they reach the credential store. Biometric unlock
 * stores the PIN hash encrypted under a key from the AES key provider, and decrypts it to unlock.
 * Sign-up and sign-in turn exceptions into AuthResult cases but rethrow cancellation.
 */
package app.hash

import auth.CurrentUser
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import app.config.ConfigManager
import app.firebase.FirebaseHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.prefs.AppSettings
import app.prefs.Setting
import app.prefs.intSetting
import app.prefs.mapped
import app.resources.strings.Res
import app.resources.strings.delete_dialog_cancel
import auth.Request
import com.russhwolf.settings.Settings
import java.util.concurrent.CancellationException

class PinAuthRepository(
    private val firebaseHolder: FirebaseHolder,
    private val appEncryptionKeyHolder: CredentialStore,
    private val settings: Settings,
    private val preferences: AppSettings,
    private val appAesKeyProvider: AesKeyProvider,
    private val configManager: ConfigManager,
) {
    /**
     * Stores the mode as an int code under AUTH_TYPE_KEY and defaults to None's code; a code that
     * AuthType.fromCode does not know reads back as None.
     */
    private val authTypeSetting: Setting<AuthType> =
        intSetting(
            settings = settings,
            key = AUTH_TYPE_KEY,
            defaultValue = AuthType.None.code,
        ).mapped(mapperTo = ::authTypeFromCode, mapperFrom = ::authTypeCode)

    private fun authTypeFromCode(code: Int): AuthType =
        AuthType.fromCode(code) ?: AuthType.None

    private fun authTypeCode(authType: AuthType): Int = authType.code

    /**
     * Each emission of the credentials flag runs getAuthType again, so it may reset state. For Pin
     * or Biometric, true gives Found with the current user id and false gives Unavailable; None
     * always gives NotSet.
     */
    fun observeCredentialStatus(): Flow<CredentialStatus> = appEncryptionKeyHolder.observeCredentials().map {
        val authType = getAuthType()
        when (authType) {
            AuthType.None -> CredentialStatus.NotSet
            AuthType.Pin, AuthType.Biometric -> if (it) fetchUserId() else CredentialStatus.Unavailable
        }
    }.distinctUntilChanged()

    fun watchAuthTypeChanges(): Flow<AuthType> =
        flow {
            // Runs once per collection, before the setting's first value, so the first emitted
            // mode already reflects any reset.
            resolveAuthType()
            emitAll(authTypeSetting.stateFlow())
        }.distinctUntilChanged()

    // Falls back from biometric unlock to PIN and drops the stored encrypted PIN.
    suspend fun disableBiometric() {
        val savedAuth = getAuthType()
        // Only Biometric falls back; for Pin or None the stored values are left untouched.
        if (savedAuth != AuthType.Biometric) return

        settings.remove(ENCRYPTED_PIN_KEY)

        saveAuthType(AuthType.Pin)
    }

    // Resets the stored auth state when it disagrees with the signed-in user and the config.
    private suspend fun resolveAuthType() {
        val authRepository = firebaseHolder.authRepository()
        val savedAuthType = readAuthType()
        // After a config update, auth state is reset only when the signed-in user and the saved
        // type disagree. Without an update, a signed-in user keeps it: only leftovers with no
        // user and no saved type are cleared.
        if (configManager.fetchAndActivate().isUpdated) {
            val hasLocalAuth = authRepository.getCurrentUser() != null
            when {
                hasLocalAuth && savedAuthType == AuthType.None -> {
                    resetAuthType()
                }

                !hasLocalAuth && savedAuthType != AuthType.None -> {
                    resetAuthType()
                }
            }
        } else {
            val hasLocalAuth = authRepository.getCurrentUser() != null
            // Without a config update, a signed-in user is never reset. With no user and mode
            // None, the reset still clears the credential store and turns sync off.
            if (!hasLocalAuth && savedAuthType == AuthType.None) {
                resetAuthType()
            }
        }
    }

    suspend fun registerUser(email: String, password: String): AuthResult {
        val authRepository = firebaseHolder.authRepository()
        return try {
            val user = authRepository.signUp(email, password).user
            // A result without a user is reported as Failure(null) rather than Success.
            user?.let { AuthResult.Success(it) } ?: AuthResult.Failure(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: FirebaseAuthUserCollisionException) {
            AuthResult.UserExist
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            AuthResult.InvalidCredentials
        } catch (error: Throwable) {
            AuthResult.Failure(error)
        }
    }

    suspend fun signInUser(email: String, password: String): AuthResult {
        val authRepository = firebaseHolder.authRepository()
        return try {
            val user = authRepository.signIn(email, password).user
            user?.let { AuthResult.Success(it) } ?: AuthResult.Failure(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: FirebaseAuthUserCollisionException) {
            AuthResult.UserExist
        } catch (e: FirebaseAuthInvalidCredentialsException) {
            AuthResult.InvalidCredentials
        } catch (error: Throwable) {
            AuthResult.Failure(error)
        }
    }

    suspend fun setPin(pin: String, pwd: String) {
        val pinHash = Hasher.hash(pin)
        val passwordHash = Hasher.hash(pwd)
        // The callback gets whether the PIN was stored: true sets the mode to Pin and false sets
        // it to None.
        appEncryptionKeyHolder.setPin(pinHash, passwordHash) { pinSet ->
            saveAuthType(if (pinSet) AuthType.Pin else AuthType.None)
        }
    }

    /**
     * Needs the mode to be Pin and the PIN to verify against the credential store. Every failed
     * step returns false before anything is stored. What is encrypted and stored is the PIN hash,
     * never the raw PIN.
     */
    suspend fun enableBiometric(pin: String): Boolean {
        if (!isAvailable(appAesKeyProvider)) return false
        if (getAuthType() != AuthType.Pin) return false
        if (!isAvailable(appAesKeyProvider)) return false

        val pinHash = Hasher.hash(pin)
        if (!appEncryptionKeyHolder.verifyPin(pinHash)) {
            return false
        }

        val key = appAesKeyProvider.fetchKey(Request(Res.string.delete_dialog_cancel)) ?: return false
        val encryptedPin = encryptText(pinHash, key).getOrNull() ?: return false

        settings.putString(ENCRYPTED_PIN_KEY, encryptedPin)
        saveAuthType(AuthType.Biometric)
        return true
    }

    /**
     * Mirrors enableBiometric: the decrypted PIN hash goes to the same unlockWithPin call that
     * unlockWithPin(pin) makes after hashing.
     */
    suspend fun unlockWithBiometric(): Boolean {
        if (getAuthType() != AuthType.Biometric) return false

        val encryptedPin = settings.getStringOrNull(ENCRYPTED_PIN_KEY) ?: return false
        val key = appAesKeyProvider.fetchKey(Request(Res.string.delete_dialog_cancel)) ?: return false
        val pinHash = decryptText(encryptedPin, key).getOrNull() ?: return false

        return appEncryptionKeyHolder.unlockWithPin(pinHash)
    }

    suspend fun unlockWithPin(pin: String): Boolean {
        val pinHash = Hasher.hash(pin)
        return appEncryptionKeyHolder.unlockWithPin(pinHash)
    }

    suspend fun getAuthType(): AuthType {
        resolveAuthType()
        return readAuthType()
    }

    /**
     * Signs out, clears the credential store, turns sync off, and only then writes None as the
     * mode.
     */
    suspend fun resetAuthType() {
        firebaseHolder.authRepository().signOut()
        appEncryptionKeyHolder.clear()
        preferences.isSyncEnabled.set(false)
        saveAuthType(AuthType.None)
    }

    /**
     * One-shot form of observeCredentialStatus that checks isUnlocked instead of the observed
     * flag.
     */
    suspend fun checkAuthAvailability(): CredentialStatus =
        when (getAuthType()) {
            AuthType.None -> CredentialStatus.NotSet
            AuthType.Pin, AuthType.Biometric ->
                if (appEncryptionKeyHolder.isUnlocked()) fetchUserId() else CredentialStatus.Unavailable
        }

    private suspend fun fetchUserId(): CredentialStatus {
        val authRepository = firebaseHolder.authRepository()
        // A missing user and a failing uid read both give Found(null).
        val userId = authRepository.getCurrentUser()?.let { user -> runCatching { user.uid }.getOrNull() }
        return CredentialStatus.Found(userId)
    }

    private suspend fun readAuthType(): AuthType =
        authTypeSetting.get()

    private suspend fun saveAuthType(authType: AuthType) {
        authTypeSetting.set(authType)
    }

    /**
     * Result of sign-up or sign-in. Failure holds the thrown error, or null when no user came
     * back.
     */
    sealed interface AuthResult {
        class Success(val user: CurrentUser) : AuthResult

        class Failure(val error: Throwable?) : AuthResult

        data object UserExist : AuthResult

        data object InvalidCredentials : AuthResult
    }

    private companion object {
        /**
         * Keys in the shared Settings; renaming one leaves stored values under the old key unread.
         */
        const val AUTH_TYPE_KEY = "AuthType"
        const val ENCRYPTED_PIN_KEY = "EncryptedPin"
    }
}
