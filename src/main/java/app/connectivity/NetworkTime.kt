package app.connectivity

import app.flows.now
import app.time.Timestamp

/**
 * The remote store's clock. The remote store is a stand-in that runs on this device (README,
 * "Stand-ins"), so its time is the local clock.
 */
fun fetchTimestamp(): Timestamp = now()
