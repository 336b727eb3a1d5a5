/*
 * Talks to lights over UDP through one shared socket bound to local port 38899, the same port it
 * sends to. discover broadcasts a registration query on each up, non-loopback interface and
 * reports every MAC and sender address it hears. getLights asks one address for its state and
 * reports the first reply from that address. Both send through sendData, which keeps packets one
 * second apart under a mutex. The SupervisorJob keeps one failed coroutine from cancelling the
 * others.
 */
package com.ralletia.android.ledlight.ui.service

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class WizService {
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job + CoroutineExceptionHandler { _, throwable ->
        throwable.message
    })

    /**
     * Null when binding fails, for example if the port is already taken; every later use goes
     * through ?. so sends and receives are then skipped.
     */
    var socket = try {
        DatagramSocket(38899)
    } catch (e: SocketException) {
        null
    }
    /**
     * Time in milliseconds of the last granted send slot; it is read and written only while
     * sendMutex is held.
     */
    private var lastSendTime = 0L
    private val sendMutex = Mutex()

    @Throws(SocketException::class)
    fun discover(onResult: (mac: String, ip: String) -> Unit) {
        val broadcasts = mutableListOf<InetAddress>()
        val interfaces = NetworkInterface.getNetworkInterfaces()

        while (interfaces.hasMoreElements()) {
            val networkInterface = interfaces.nextElement()

            if (networkInterface.isLoopback) {
                continue
            }

            if (!networkInterface.isUp) {
                continue
            }

            // Only IPv4 addresses have a broadcast address; the null entries, such as IPv6 ones,
            // are dropped, so an IPv6-only interface adds nothing.
            networkInterface.interfaceAddresses.map { it.broadcast }.filterNotNull().forEach { broadcastAddress ->
                broadcasts.add(broadcastAddress)
            }
        }
        // One listening coroutine is started per broadcast address, and all of them read the same
        // socket, so any of them may receive a given reply and call onResult for it.
        for (broadcast in broadcasts) {
            scope.launch(Dispatchers.IO) {
                socket?.broadcast = true

                // Ask every light on this subnet to answer with its MAC address
                val message =
                    "{\"method\":\"registration\",\"params\":{\"phoneMac\":\"AAAAAAAAAAAA\",\"register\":false,\"phoneIp\":\"1.2.3.4\",\"id\":\"1\"}}"
                // sendData returns at once, and the packet leaves later from its own coroutine
                // after any spacing delay.
                sendData(broadcast.hostAddress ?: "", message)
                var buffer = ByteArray(4096)

                // Listening lasts about 10 seconds, and the 5-second receive timeout lets the loop
                // recheck that deadline, so it can overrun it by up to 5 seconds.
                val endTime: Long = System.currentTimeMillis() + 10 * 1000

                socket?.soTimeout = 5 * 1000
                while (System.currentTimeMillis() < endTime) {
                    val responsePacket = DatagramPacket(buffer, buffer.size)
                    try {
                        socket?.receive(responsePacket)
                    } catch (e: SocketTimeoutException) {
                        continue
                    }

                    val packetAddress = responsePacket.address ?: continue
                    val packetHost = packetAddress.hostAddress
                    // Only the first length bytes belong to this packet, because the buffer is
                    // reused across receives.
                    val packetData = String(responsePacket.data, 0, responsePacket.length)

                    try {
                        // A reply without a result object or a mac string throws JSONException and
                        // is skipped; a light that answers twice is reported twice.
                        val json = JSONObject(packetData).getJSONObject("result")
                        val mac = json.getString("mac")

                        json.toString()
                        onResult(mac, packetHost)
                    } catch (e: JSONException) {
                        e.toString()
                        continue
                    }
                }
            }
        }
    }

    @Throws(SocketException::class)
    fun getLights(ipAddress: String, onResult: (Boolean, String) -> Unit) {
        scope.launch(Dispatchers.IO) {
            sendData(ipAddress, "{\"method\": \"getPilot\", \"params\": {}}")

            var buffer = ByteArray(4096)

            val responsePacket = DatagramPacket(buffer, buffer.size)

            val endTime: Long = System.currentTimeMillis() + 10 * 1000

            // A single receive that times out reports failure at once, so the 10-second deadline
            // only matters while replies from other addresses keep arriving.
            socket?.soTimeout = 5 * 1000
            while (System.currentTimeMillis() < endTime) {
                try {
                    socket?.receive(responsePacket)
                } catch (e: SocketTimeoutException) {
                    withContext(Dispatchers.Main) {
                        onResult(false, "")
                    }
                    return@launch
                }

                // Reports failure and stops listening, so onResult runs only once.
                if (responsePacket.address == null) {
                    withContext(Dispatchers.Main) {
                        onResult(false, "")
                    }
                    return@launch
                }
                // A reply from another light on the shared socket is not this light's state.
                if (responsePacket.address != InetAddress.getByName(ipAddress)) continue

                val response = String(responsePacket.data, 0, responsePacket.length)

                // The first reply from the light ends the request, whatever happens while handling it
                try {
                    val data = JSONObject(response).getString("result")
                    withContext(Dispatchers.Main) {
                        onResult(true, data)
                    }
                } catch (e: JSONException) {
                    e.toString()
                    withContext(Dispatchers.Main) {
                        onResult(false, "")
                    }
                } finally {
                    return@launch
                }
            }
        }
    }

    fun sendData(ip: String, message: String) {
        val buffer = message.encodeToByteArray()

        scope.launch(Dispatchers.IO) {
            sendMutex.withLock {
                // If the last slot was granted 300 ms ago, elapsedTime is 300 and the wait is 700
                // ms. The lock is held during the delay, so three back-to-back calls get slots
                // about one second apart.
                val elapsedTime = System.currentTimeMillis() - lastSendTime

                // Keep at least one second between two packets
                if (elapsedTime < 1000) {
                    delay(1000 - elapsedTime)
                }

                // This is recorded before the send, so the spacing is counted from when the slot
                // is granted, not from when the packet leaves.
                lastSendTime = System.currentTimeMillis()
            }

            socket?.send(
                DatagramPacket(
                    buffer,
                    buffer.size,
                    InetAddress.getByName(ip),
                    38899
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): WizService {
            return Holder.instance
        }
    }

    /**
     * Holder is initialised on first access, so the socket is bound when getInstance is first
     * called.
     */
    private object Holder {
        val instance = WizService()
    }
}
