/*
 * Polling helpers for Robolectric tests that advance the paused main looper in small steps while
 * other threads finish their work.
 */
package app

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Cancels the scope that a test hands to Koin and waits (up to 5 s, running the main looper) until
 * its coroutines have ended, so that none of them reaches Koin after stopKoin.
 */
fun CoroutineScope.cancelAndAwait() {
    // The job is taken before cancel so that it can still be watched after the scope is cancelled.
    val job = coroutineContext.job
    cancel()
    repeat(500) {
        // After 500 tries this gives up without raising an error, even if the job has not
        // completed.
        if (job.isCompleted) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Runs the main looper, where the screen models work, until [check] gives a value (up to 3 s). */
fun <T : Any> awaitOnMain(check: () -> T?): T {
    repeat(300) {
        // idleFor also advances the looper clock by 10 ms, so delayed main-thread tasks run too,
        // unlike the plain idle above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        check()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}
