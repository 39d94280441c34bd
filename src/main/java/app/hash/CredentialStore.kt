/*
 * Keeps the sync key in a StateFlow that starts empty on each run: setPin and unlockWithPin fill
 * it, and clear empties it and removes the sealed copy from Settings. Both keys are SHA-256
 * digests of prefixed strings, 32 bytes each, so they pass AesKey's size check. Sealing and
 * opening failures end as false or null rather than being thrown.
 */
package app.hash

import com.russhwolf.settings.Settings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.security.MessageDigest

/**
 * Holds the sync key. The key comes from the password hash alone, so every device signed in with
 * the same password gets the same key. It is stored sealed under a key from the PIN hash, and held
 * in memory once the PIN (or a stored PIN hash) has unlocked it.
 */
class CredentialStore(private val settings: Settings) {

    /**
     * Null means locked. AesKey compares by identity, so each unlock stores a new value that the
     * StateFlow emits; observeCredentials drops the repeated true.
     */
    private val key = MutableStateFlow<EncryptionKey?>(null)

    /** True while the sync key is unlocked. */
    fun observeCredentials(): Flow<Boolean> = key.map { it != null }.distinctUntilChanged()

    fun isUnlocked(): Boolean = key.value != null

    /**
     * Stores the sync key sealed under the PIN. [onResult] runs before the key is announced as
     * unlocked, so whatever it saves is in place when observers of [observeCredentials] look.
     */
    suspend fun setPin(pinHash: String, passwordHash: String, onResult: suspend (Boolean) -> Unit) {
        val syncKey = runCatching {
            // Example: for password hash h the key is SHA-256 of "sync:h" whatever the PIN is; the
            // PIN only picks the sealing key, from "pin:" and its hash.
            val syncKey = AesKey(sha256("sync:$passwordHash"))
            settings.putString(SEALED_KEY, TextCodec.encode(AesGcm.encrypt(pinKey(pinHash), syncKey.bytes)))
            syncKey
        }.getOrNull()
        onResult(syncKey != null)
        if (syncKey != null) key.value = syncKey
    }

    /** True when [pinHash] opens the stored key; nothing is unlocked. */
    suspend fun verifyPin(pinHash: String): Boolean = open(pinHash) != null

    /** Unlocks the stored key with [pinHash]; false when no key is stored or the PIN is wrong. */
    suspend fun unlockWithPin(pinHash: String): Boolean {
        // A wrong PIN and a missing sealed key both return false and leave the current key as it
        // is.
        val opened = open(pinHash) ?: return false
        key.value = opened
        return true
    }

    suspend fun clear() {
        settings.remove(SEALED_KEY)
        key.value = null
    }

    /** Waits until the key is unlocked. */
    suspend fun getCredentialsOnce(): EncryptionKey = key.filterNotNull().first()

    private fun open(pinHash: String): AesKey? {
        val sealed = settings.getStringOrNull(SEALED_KEY) ?: return null
        // runCatching folds bad Base64, a failed decrypt and a result of the wrong length into
        // null.
        return runCatching { AesKey(AesGcm.decrypt(pinKey(pinHash), TextCodec.decode(sealed))) }.getOrNull()
    }

    private fun pinKey(pinHash: String) = AesKey(sha256("pin:$pinHash"))

    private fun sha256(text: String): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray(Charsets.UTF_8))

    private companion object {
        const val SEALED_KEY = "SealedSyncKey"
    }
}
