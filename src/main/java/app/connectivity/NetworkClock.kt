/*
 * Gives the current time from a source chosen by a connectivity probe. The first currentTime call
 * runs the probe on the I/O dispatcher and MutexCachedValue holds its result. Each call then asks
 * that result for a timestamp.
 */
package app.connectivity

import app.flows.MutexCachedValue
import app.flows.isAvailable
import app.flows.now
import app.flows.ioDispatcher
import app.logging.Logger
import app.time.Timestamp
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class NetworkClock {
    /**
     * The probe result is cached here, and every currentTime call reuses it.
     */
    private val state: MutexCachedValue<ProbeResult> = MutexCachedValue({ probe() })

    private suspend fun probe(): ProbeResult = withContext(ioDispatcher()) {
        if (isAvailable()) OnlineResult else OfflineResult
    }

    /**
     * Only the probe is cached. For the online case, each call fetches the timestamp again.
     */
    suspend fun currentTime(): Timestamp = state.getOrCreate().result()

    private sealed interface ProbeResult {
        fun result(): Timestamp
    }

    /**
     * Calls fetchTimestamp on every request. Any failure other than cancellation is logged and
     * replaced by the local now().
     */
    private object OnlineResult : ProbeResult {
        // Falls back to the local value when fetching fails.
        override fun result(): Timestamp =
            try {
                fetchTimestamp()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.e("error", e)
                now()
            }
    }

    /**
     * Chosen when the probe finds no network; it always returns the local now().
     */
    private object OfflineResult : ProbeResult {
        override fun result(): Timestamp = now()
    }
}
