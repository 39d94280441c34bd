/*
 * Converts between Base64 AES ciphertext and UTF-8 text, returning CryptoResult.Error instead of
 * throwing; coroutine cancellation is the one exception that passes through.
 */
package app.hash

import io.ktor.utils.io.core.toByteArray
import java.util.concurrent.CancellationException
import app.logging.Logger

suspend fun decryptText(text: String, key: AesKey): CryptoResult {
    val result = try {
        // Input that is not Base64, such as a string with a space in it, throws here and ends as
        // Error.
        val bytes = TextCodec.decode(text)
        val plainBytes = AesGcm.decrypt(key, bytes)
        Result.success(String(plainBytes, 0, plainBytes.size, Charsets.UTF_8))
    } catch (e: CancellationException) {
        // Rethrown so a cancelled caller stays cancelled rather than getting Error.
        throw e
    } catch (e: Throwable) {
        Logger.e("error", e)
        Result.failure(e)
    }
    // Every other failure becomes CryptoResult.Error; the cause reaches only the log.
    return result.map { CryptoResult.Success(it) }.getOrElse { CryptoResult.Error }
}

suspend fun encryptText(text: String, key: AesKey): CryptoResult {
    val result = try {
        // Unlike decryptText, the input is taken as plain UTF-8 bytes and only the output goes
        // through TextCodec.
        val bytes = text.toByteArray()
        val sealedBytes = AesGcm.encrypt(key, bytes)
        Result.success(TextCodec.encode(sealedBytes))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger.e("error", e)
        Result.failure(e)
    }
    return result.map { CryptoResult.Success(it) }.getOrElse { CryptoResult.Error }
}
