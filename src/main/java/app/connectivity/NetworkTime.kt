package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.time.Timestamp
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import org.koin.java.KoinJavaComponent

private const val NTP_HOST = "time.google.com"
private const val NTP_PORT = 123
private const val NTP_TIMEOUT_MS = 3000

/** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
private const val NTP_TO_UNIX_SECONDS = 2_208_988_800L

/**
 * Whether the device has a network that reaches the internet.
 */
fun isAvailable(): Boolean {
    val manager = KoinJavaComponent.get<Context>(Context::class.java)
        .getSystemService(ConnectivityManager::class.java) ?: return false
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

/**
 * The current time from an NTP server (one SNTP request, client mode); throws when the server
 * does not answer in time.
 */
fun fetchTimestamp(): Timestamp {
    DatagramSocket().use { socket ->
        socket.soTimeout = NTP_TIMEOUT_MS
        val request = ByteArray(48)
        // LI 0, version 3, mode 3 (client).
        request[0] = 0x1B
        socket.send(DatagramPacket(request, request.size, InetAddress.getByName(NTP_HOST), NTP_PORT))
        val response = DatagramPacket(ByteArray(48), 48)
        socket.receive(response)
        // The transmit timestamp: 32 bits of seconds and 32 bits of fraction, at byte 40.
        val data = response.data
        var seconds = 0L
        var fraction = 0L
        for (i in 0 until 4) {
            seconds = (seconds shl 8) or (data[40 + i].toLong() and 0xFF)
            fraction = (fraction shl 8) or (data[44 + i].toLong() and 0xFF)
        }
        val millis = (seconds - NTP_TO_UNIX_SECONDS) * 1000 + fraction * 1000 / 0x1_0000_0000L
        return Timestamp.fromEpochMilliseconds(millis)
    }
}
