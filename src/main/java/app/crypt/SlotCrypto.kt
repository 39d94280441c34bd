package app.crypt

import app.hash.HashKey
import app.hash.SendResult
import app.hash.sendText
import app.hash.sendTextBytes
import app.sync2.EncryptionState
import app.sync2.EncryptionStateUtils

/**
 * Only Encrypted entries change, and the result is marked Decrypted. Failure on text fails the
 * call, while failed optional fields are stored as null.
 */
suspend fun GroupEntry.encryptSlot(key: HashKey): SendResult<GroupEntry> {
    if (encryptionState != EncryptionState.Encrypted) return SendResult.Success(this)
    return copy(
        text = sendText(text, key).getOrNull() ?: return SendResult.Failure,
        encryptionState = EncryptionState.Decrypted,
        webPreviewUrl = webPreviewUrl?.let { sendText(it, key) }?.getOrNull(),
        locationString = locationString?.let { sendText(it, key) }?.getOrNull()
    ).let { SendResult.Success(it) }
}

val GroupEntry.isEncryptedSlot: Boolean get() = EncryptionStateUtils.isEncrypted(encryptionState)

/**
 * Only non-Encrypted entries change, and the result is marked Encrypted. Optional fields that fail
 * become null.
 */
suspend fun GroupEntry.decryptSlot(key: HashKey): SendResult<GroupEntry> {
    if (encryptionState == EncryptionState.Encrypted) return SendResult.Success(this)
    return copy(
        text = sendTextBytes(text, key).getOrNull() ?: return SendResult.Failure,
        encryptionState = EncryptionState.Encrypted,
        webPreviewUrl = webPreviewUrl?.let { sendTextBytes(it, key) }?.getOrNull(),
        locationString = locationString?.let { sendTextBytes(it, key) }?.getOrNull()
    ).let { SendResult.Success(it) }
}

suspend fun GroupEntry.processSlot(key: HashKey): SendResult<GroupEntry> {
    return if (isEncryptedSlot) {
        encryptSlot(key)
    } else {
        decryptSlot(key)
    }
}
