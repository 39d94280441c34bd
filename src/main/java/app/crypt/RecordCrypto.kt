/*
 * Converts a JournalEntry between encrypted and decrypted form with an AesKey by returning a
 * modified copy, and turns its stored day and optional time into an Instant; processRecord picks
 * the direction.
 */
package app.crypt

import app.hash.AesKey
import app.hash.EntryCryptoResult
import app.hash.decryptText
import app.hash.encryptText
import app.sync2.EncryptionState
import app.sync2.EncryptionStateUtils
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.toInstant

/**
 * Entries not marked Encrypted come back unchanged; if the text fails to decrypt, the whole call
 * returns Failure, while failed URL or location decryption just leaves that field null.
 */
suspend fun JournalEntry.decryptRecord(key: AesKey): EntryCryptoResult<JournalEntry> {
    if (encryptionState != EncryptionState.Encrypted) return EntryCryptoResult.Success(this)
    return copy(
        text = decryptText(text, key).getOrNull() ?: return EntryCryptoResult.Failure,
        encryptionState = EncryptionState.Decrypted,
        webPreviewUrl = webPreviewUrl?.let { decryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { decryptText(it, key) }?.getOrNull()
    ).let { EntryCryptoResult.Success(it) }
}

val JournalEntry.isEncryptedRecord: Boolean get() = EncryptionStateUtils.isEncrypted(encryptionState)

suspend fun JournalEntry.encryptRecord(key: AesKey): EntryCryptoResult<JournalEntry> {
    if (encryptionState == EncryptionState.Encrypted) return EntryCryptoResult.Success(this)
    return copy(
        text = encryptText(text, key).getOrNull() ?: return EntryCryptoResult.Failure,
        encryptionState = EncryptionState.Encrypted,
        webPreviewUrl = webPreviewUrl?.let { encryptText(it, key) }?.getOrNull(),
        locationString = locationString?.let { encryptText(it, key) }?.getOrNull()
    ).let { EntryCryptoResult.Success(it) }
}

/**
 * Direction follows EncryptionStateUtils.isEncrypted rather than a direct comparison with
 * Encrypted, so both branches' early checks still guard against a redundant conversion.
 */
suspend fun JournalEntry.processRecord(key: AesKey): EntryCryptoResult<JournalEntry> {
    return if (isEncryptedRecord) {
        decryptRecord(key)
    } else {
        encryptRecord(key)
    }
}

/**
 * The result depends on the device's current time zone: epochDay 0 with no time gives midnight of
 * 1970-01-01 local.
 */
fun JournalEntry.toInstant(): Instant {
    val parsedDate = LocalDate.fromEpochDays(epochDay)
    return if (time != null) {
        parsedDate.atTime(time).toInstant(TimeZone.currentSystemDefault())
    } else {
        parsedDate.atStartOfDayIn(TimeZone.currentSystemDefault())
    }
}
