package app.crypt

import app.hash.HashKey
import app.hash.SendResult
import app.hash.decryptText
import app.hash.encryptText
import app.sync2.EncryptionState
import app.sync2.EncryptionStateUtils

/**
 * Only Encrypted entries change, and the result is marked Decrypted. Failure on text fails the
 * call, while failed optional fields are stored as null.
 */
suspend fun GroupEntry.decryptSlot(key: HashKey): SendResult<GroupEntry> {
    if (encryptionState != EncryptionState.Encrypted) return SendResult.Success(this)
    return copy(
        text = decryptText(text, key).getOrNull() ?: return SendResult.Failure,
        encryptionState = EncryptionState.Decrypted,
        webPreviewUrl = webPreviewUrl?.let { decryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { decryptText(it, key) }?.getOrNull()
    ).let { SendResult.Success(it) }
}

val GroupEntry.isEncryptedSlot: Boolean get() = EncryptionStateUtils.isEncrypted(encryptionState)

/**
 * Only non-Encrypted entries change, and the result is marked Encrypted. Optional fields that fail
 * become null.
 */
suspend fun GroupEntry.encryptSlot(key: HashKey): SendResult<GroupEntry> {
    if (encryptionState == EncryptionState.Encrypted) return SendResult.Success(this)
    return copy(
        text = encryptText(text, key).getOrNull() ?: return SendResult.Failure,
        encryptionState = EncryptionState.Encrypted,
        webPreviewUrl = webPreviewUrl?.let { encryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { encryptText(it, key) }?.getOrNull()
    ).let { SendResult.Success(it) }
}

suspend fun GroupEntry.processSlot(key: HashKey): SendResult<GroupEntry> {
    return if (isEncryptedSlot) {
        decryptSlot(key)
    } else {
        encryptSlot(key)
    }
}
