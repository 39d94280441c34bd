/*
 * Mirrors the journal entry conversion for GroupEntry: processSlot chooses a direction and
 * encryptSlot or decryptSlot return a copy with text, preview URL and location converted.
 */
package app.crypt

import app.hash.AesKey
import app.hash.EntryCryptoResult
import app.hash.decryptText
import app.hash.encryptText
import app.sync2.EncryptionState
import app.sync2.EncryptionStateUtils

/**
 * Only Encrypted slots are touched; a text failure aborts with Failure, but optional fields that
 * fail decrypt to null.
 */
suspend fun GroupEntry.decryptSlot(key: AesKey): EntryCryptoResult<GroupEntry> {
    if (encryptionState != EncryptionState.Encrypted) return EntryCryptoResult.Success(this)
    return copy(
        text = decryptText(text, key).getOrNull() ?: return EntryCryptoResult.Failure,
        encryptionState = EncryptionState.Decrypted,
        webPreviewUrl = webPreviewUrl?.let { decryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { decryptText(it, key) }?.getOrNull()
    ).let { EntryCryptoResult.Success(it) }
}

val GroupEntry.isEncryptedSlot: Boolean get() = EncryptionStateUtils.isEncrypted(encryptionState)

/**
 * An already Encrypted slot is returned as is, so calling this twice never double-encrypts.
 */
suspend fun GroupEntry.encryptSlot(key: AesKey): EntryCryptoResult<GroupEntry> {
    if (encryptionState == EncryptionState.Encrypted) return EntryCryptoResult.Success(this)
    return copy(
        text = encryptText(text, key).getOrNull() ?: return EntryCryptoResult.Failure,
        encryptionState = EncryptionState.Encrypted,
        webPreviewUrl = webPreviewUrl?.let { encryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { encryptText(it, key) }?.getOrNull()
    ).let { EntryCryptoResult.Success(it) }
}

suspend fun GroupEntry.processSlot(key: AesKey): EntryCryptoResult<GroupEntry> {
    return if (isEncryptedSlot) {
        decryptSlot(key)
    } else {
        encryptSlot(key)
    }
}
