/*
 * Turns system time broadcasts into a flow of the current epoch day. One shared filter lists the
 * tick, time zone, clock and date change actions. Each collection of observe registers its own
 * receiver with that filter and unregisters it when collection ends.
 */
package app.sync2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.flows.currentEpochDay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class TimeChangeWatcher(private val context: Context): TimeObserver {
    private companion object {
        private val timeChangeFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_DATE_CHANGED)
        }

        val intentFilter: IntentFilter
            get() = timeChangeFilter
    }

    /**
     * The receiver ignores which action arrived; every broadcast just runs onTick.
     */
    private fun buildReceiver(onTick: () -> Unit) = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onTick()
        }
    }

    /**
     * Emits today's epoch day after each tick or clock, zone or date change. Nothing is emitted
     * until the first broadcast arrives, and distinctUntilChanged passes a value only when the day
     * differs.
     */
    override fun observe(): Flow<Int> = callbackFlow {
        val receiver = buildReceiver {
            // trySend is used because onReceive is not a coroutine and must return without waiting
            // for a collector.
            trySend(currentEpochDay())
        }

        // From API 33 the export flag is passed; not exported keeps other apps' broadcasts away
        // while system broadcasts still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            context.registerReceiver(receiver, intentFilter)
        }

        // awaitClose keeps the flow open until the collector cancels, then unregisters the
        // receiver.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }.distinctUntilChanged()
}
