// Stand-in for the bulbs the app drives straight over the LAN, with no cloud or bridge between:
// a WiZ bulb (JSON "setPilot"/"getPilot" datagrams on UDP port 38899) and a Yeelight bulb (one
// JSON command per line over TCP, port 55443 on a real bulb). Each keeps the state the app's
// packets set, in the bulb's own terms (state/dimming/r/g/b; power/bright/rgb), and answers as the
// bulb does.
package ledlight.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap

object LanBulbs {

    /**
     * A WiZ bulb reading the datagrams that arrive at [socket], a socket on port 38899 of this
     * machine: setPilot params are kept as its pilot, getPilot is answered with it.
     */
    class Wiz(private val socket: DatagramSocket) : AutoCloseable {

        /** The pilot: "state", "dimming", "r", "g", "b" as the app last set them. */
        val pilot: MutableMap<String, JsonElement> = ConcurrentHashMap(mapOf("state" to JsonPrimitive(false), "dimming" to JsonPrimitive(100)))

        @Volatile private var open = true

        private val reader = Thread({
            val buffer = ByteArray(4096)
            while (open) {
                val packet = DatagramPacket(buffer, buffer.size)
                try {
                    socket.receive(packet)
                } catch (e: java.net.SocketTimeoutException) {
                    continue
                } catch (e: SocketException) {
                    break
                }
                if (!open) break
                val request = runCatching { Json.parseToJsonElement(String(packet.data, 0, packet.length)).jsonObject }.getOrNull() ?: continue
                // A bulb's own answers (they carry "result") are not requests.
                if ("result" in request) continue
                val params = request["params"] as? JsonObject ?: JsonObject(emptyMap())
                when ((request["method"] as? JsonPrimitive)?.content) {
                    "setPilot" -> {
                        pilot.putAll(params)
                        reply(packet, buildJsonObject { put("method", "setPilot"); put("result", buildJsonObject { put("success", true) }) })
                    }
                    "getPilot" -> reply(packet, buildJsonObject { put("method", "getPilot"); put("result", JsonObject(pilot.toMap())) })
                }
            }
        }, "wiz-bulb").apply { isDaemon = true }

        fun start(): Wiz = apply { reader.start() }

        private fun reply(to: DatagramPacket, body: JsonObject) {
            val bytes = body.toString().encodeToByteArray()
            socket.send(DatagramPacket(bytes, bytes.size, to.address, to.port))
        }

        /** Stops reading: a last datagram to the socket wakes the reader, which then leaves the socket to its owner. */
        override fun close() {
            open = false
            val wake = "{}".encodeToByteArray()
            socket.send(DatagramPacket(wake, wake.size, InetAddress.getByName("127.0.0.1"), socket.localPort))
            reader.join(2000)
        }
    }

    /**
     * A Yeelight bulb listening on 127.0.0.1 (a free port unless [port] is given): set_power,
     * set_bright and set_rgb change its props, each command is answered {"id":…,"result":["ok"]}.
     */
    class Yeelight(port: Int = 0) : AutoCloseable {

        private val server = ServerSocket(port, 4, InetAddress.getByName("127.0.0.1"))

        /** The bulb's address as the app stores it for a light: host:port. */
        val address: String get() = "127.0.0.1:${server.localPort}"

        /** The props: "power" ("on"/"off"), "bright" (1–100), "rgb" (0xRRGGBB). */
        val props: MutableMap<String, JsonElement> = ConcurrentHashMap(mapOf("power" to JsonPrimitive("off"), "bright" to JsonPrimitive(100), "rgb" to JsonPrimitive(0xFFFFFF)))

        private val acceptor = Thread({
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: SocketException) { break }
                Thread({
                    client.use { socket ->
                        val out = socket.getOutputStream()
                        socket.getInputStream().bufferedReader().lineSequence().forEach { line ->
                            val command = runCatching { Json.parseToJsonElement(line).jsonObject }.getOrNull() ?: return@forEach
                            val params = command["params"] as? JsonArray ?: JsonArray(emptyList())
                            val ok = when ((command["method"] as? JsonPrimitive)?.content) {
                                "set_power" -> params.getOrNull(0)?.let { props["power"] = it } != null
                                "set_bright" -> params.getOrNull(0)?.let { props["bright"] = it } != null
                                "set_rgb" -> params.getOrNull(0)?.let { props["rgb"] = it } != null
                                else -> false
                            }
                            val answer = buildJsonObject {
                                put("id", command["id"] ?: JsonPrimitive(0))
                                if (ok) put("result", JsonArray(listOf(JsonPrimitive("ok"))))
                                else put("error", buildJsonObject { put("code", -1); put("message", "unsupported method") })
                            }
                            out.write((answer.toString() + "\r\n").encodeToByteArray())
                            out.flush()
                        }
                    }
                }, "yeelight-bulb-client").apply { isDaemon = true }.start()
            }
        }, "yeelight-bulb").apply { isDaemon = true }

        fun start(): Yeelight = apply { acceptor.start() }

        override fun close() = server.close()
    }
}
