package app.hash

import io.ktor.utils.io.core.toByteArray
import java.util.concurrent.CancellationException
import app.logging.Logger

suspend fun sendText(text: String, key: AesKey): CryptoResult {
    val result = try {
        val bytes = TextCodec.decode(text)
        val returnedBytes = AesGcm.decrypt(key, bytes)
        Result.success(String(returnedBytes, 0, returnedBytes.size, Charsets.UTF_8))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger.e("error", e)
        Result.failure(e)
    }
    // Every other failure becomes CryptoResult.Error; the cause reaches only the log.
    return result.map { CryptoResult.Success(it) }.getOrElse { CryptoResult.Error }
}

suspend fun sendTextBytes(text: String, key: AesKey): CryptoResult {
    val result = try {
        // Unlike sendText, the request carries plain UTF-8 bytes and only the reply goes through
        // TextCodec.
        val bytes = text.toByteArray()
        val returnedBytes = AesGcm.encrypt(key, bytes)
        Result.success(TextCodec.encode(returnedBytes))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger.e("error", e)
        Result.failure(e)
    }
    return result.map { CryptoResult.Success(it) }.getOrElse { CryptoResult.Error }
}
