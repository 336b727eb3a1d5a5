// Stand-in for the light vendors' clouds and LAN devices that Api.kt calls by full URL: the LIFX
// cloud, Philips Hue bridges (CLIP v2) and their discovery service, Nanoleaf panels and their
// discovery service, and the TP-Link (Kasa) cloud. It issues
// tokens, lists lights and keeps each light's power, colour and brightness in that vendor's own
// JSON form, starting from data/lights.json. LedServer hands it every request that carries the
// X-Original-Host header (the host the app meant to reach).
package ledlight.server

import com.sun.net.httpserver.Headers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VendorCloud(seed: JsonObject) {

    /** Lights by vendor, then by id, each in its vendor's JSON form. */
    val lifx: MutableMap<String, JsonObject> = byId(seed["lifx"], "id")
    val hue: MutableMap<String, JsonObject> = byId(seed["hue"], "id")
    val nanoleaf: MutableMap<String, JsonObject> = byId(seed["nanoleaf"], "serialNo")
    val tpLink: MutableMap<String, JsonObject> = byId(seed["tplink"], "deviceId")

    /** Tokens the clouds and devices accept: LIFX personal tokens ship in lights.json, the rest are issued here. */
    val lifxTokens: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        seed["lifxTokens"]?.jsonArray?.forEach { add((it as JsonPrimitive).content) }
    }
    val hueKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val nanoleafTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val tpLinkTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The Hue bridge's link button: until it is pressed the bridge refuses to issue a key. */
    @Volatile
    var hueLinkButtonPressed = true
    private val tpLinkAccounts: Map<String, String> =
        seed["tplinkAccounts"]?.jsonObject?.mapValues { (it.value as JsonPrimitive).content } ?: emptyMap()

    fun handle(host: String, method: String, path: String, query: Map<String, String>, headers: Headers, body: String): Pair<Int, JsonElement> {
        val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
        return when {
            host == "api.lifx.com" -> lifx(method, segments, query, headers.getFirst("Authorization").orEmpty().removePrefix("Bearer "))
            host == "wap.tplinkcloud.com" -> tpLink(query["token"], parse(body).jsonObject)
            host == "discovery.meethue.com" || host == "my.nanoleaf.me" -> discover(host, segments, headers)
            host.endsWith(":16021") -> nanoleaf(method, segments, parse(body))
            segments.firstOrNull() == "api" || segments.take(3) == listOf("clip", "v2", "resource") ->
                hue(method, segments, headers.getFirst("hue-application-key"), parse(body))
            else -> 404 to error("No stand-in for $host", "404")
        }
    }

    // LIFX: GET v1/lights/all, PUT v1/lights/{id}/state?power=|color=|brightness=
    private fun lifx(method: String, segments: List<String>, query: Map<String, String>, token: String): Pair<Int, JsonElement> {
        if (token !in lifxTokens) return 401 to error("Invalid token", "401")
        if (method == "GET" && segments == listOf("v1", "lights", "all")) return 200 to JsonArray(lifx.values.toList())
        if (method == "PUT" && segments.size == 4 && segments[3] == "state") {
            // The path segment is looked up as a bare light id, so selectors such as all or
            // id:-prefixed ones get a 404 here, unlike the LIFX cloud, which resolves that segment
            // as a selector.
            val light = lifx[segments[2]] ?: return 404 to error("No light ${segments[2]}", "404")
            val change = buildJsonObject {
                query["power"]?.let { put("power", it) }
                query["brightness"]?.let { put("brightness", it.toFloat()) }
                query["color"]?.let { color ->
                    val parts = color.split(' ').associate { it.substringBefore(':') to it.substringAfter(':').toFloat() }
                    put("color", buildJsonObject { parts.forEach { (k, v) -> put(k, v) } })
                }
            }
            lifx[segments[2]] = merge(light, change)
            return 207 to buildJsonObject { put("results", JsonArray(listOf(buildJsonObject { put("id", segments[2]); put("status", "ok") }))) }
        }
        return 404 to error("Not found", "404")
    }

    // Discovery services: the bridges / panels on this network. They stand on this machine, at the
    // host the request reached (the bridge answers on 443, the panel on 16021).
    private fun discover(host: String, segments: List<String>, headers: Headers): Pair<Int, JsonElement> {
        val ip = headers.getFirst("Host").orEmpty().substringBefore(':').ifEmpty { "127.0.0.1" }
        return when {
            host == "discovery.meethue.com" && segments.isEmpty() -> 200 to JsonArray(if (hue.isEmpty()) emptyList() else listOf(buildJsonObject {
                put("id", "hue-bridge"); put("internalipaddress", ip); put("port", 443)
            }))
            host == "my.nanoleaf.me" && segments == listOf("api", "v1", "devices", "discover") -> 200 to JsonArray(nanoleaf.values.map {
                buildJsonObject { put("private_ipv4", ip); put("model", it.str("name")) }
            })
            else -> 404 to error("Not found", "404")
        }
    }

    // Hue bridge: POST api (new key, once the link button is pressed), GET clip/v2/resource/light[/id], PUT clip/v2/resource/light/{id}
    private fun hue(method: String, segments: List<String>, key: String?, body: JsonElement): Pair<Int, JsonElement> {
        if (method == "POST" && segments == listOf("api")) {
            // The link-button flag starts true, so every POST here gets a new key with no press,
            // unlike a real Hue bridge, which answers error 101 until its link button has been
            // pressed.
            if (!hueLinkButtonPressed) return 200 to JsonArray(listOf(buildJsonObject {
                put("error", buildJsonObject { put("type", 101); put("address", ""); put("description", "link button not pressed") })
            }))
            val username = UUID.randomUUID().toString().replace("-", "")
            hueKeys += username
            return 200 to JsonArray(listOf(buildJsonObject {
                put("success", buildJsonObject { put("username", username); put("clientkey", username.uppercase()) })
            }))
        }
        if (key == null || key !in hueKeys) return 403 to error("unauthorized user", "1")
        val id = segments.getOrNull(4)
        return when {
            method == "GET" && id == null -> 200 to data(JsonArray(hue.values.toList()))
            method == "GET" -> hue[id]?.let { 200 to data(JsonArray(listOf(it))) } ?: (404 to error("No light $id", "404"))
            method == "PUT" && id != null -> {
                val light = hue[id] ?: return 404 to error("No light $id", "404")
                hue[id] = merge(light, body.jsonObject)
                200 to data(JsonArray(listOf(buildJsonObject { put("rid", id); put("rtype", "light") })))
            }
            else -> 404 to error("Not found", "404")
        }
    }

    // Nanoleaf panel: POST api/v1/new, GET api/v1/{token}/, PUT api/v1/{token}/state
    private fun nanoleaf(method: String, segments: List<String>, body: JsonElement): Pair<Int, JsonElement> {
        if (method == "POST" && segments == listOf("api", "v1", "new")) {
            // A token is issued on every such POST, unlike a real Nanoleaf panel, which only
            // issues one while it is in pairing mode after its power button has been held.
            val token = UUID.randomUUID().toString().replace("-", "")
            nanoleafTokens += token
            return 200 to buildJsonObject { put("auth_token", token) }
        }
        val token = segments.getOrNull(2)
        if (token == null || token !in nanoleafTokens) return 401 to error("Unauthorized", "401")
        // The first seeded panel answers whatever address and port the request reached, unlike
        // real panels, each of which serves only its own state at its own address.
        val panel = nanoleaf.values.firstOrNull() ?: return 404 to error("No panel", "404")
        val serial = (panel["serialNo"] as JsonPrimitive).content
        return when {
            method == "GET" && segments.size == 3 -> 200 to panel
            method == "PUT" && segments.getOrNull(3) == "state" -> {
                nanoleaf[serial] = merge(panel, buildJsonObject { put("state", body) })
                200 to JsonObject(emptyMap())
            }
            else -> 404 to error("Not found", "404")
        }
    }

    // TP-Link cloud: one URL, the JSON "method" picks the call; the token travels in the query.
    private fun tpLink(token: String?, request: JsonObject): Pair<Int, JsonElement> {
        val params = request["params"] as? JsonObject ?: JsonObject(emptyMap())
        if (request.str("method") == "login") {
            if (tpLinkAccounts[params.str("cloudUserName")] != params.str("cloudPassword") || params.str("cloudPassword").isEmpty()) {
                return 200 to buildJsonObject { put("error_code", -20601); put("msg", "Incorrect email or password") }
            }
            val issued = UUID.randomUUID().toString()
            tpLinkTokens += issued
            return 200 to buildJsonObject { put("error_code", 0); put("result", buildJsonObject { put("token", issued) }) }
        }
        val given = token ?: params.str("token")
        if (given !in tpLinkTokens) return 200 to buildJsonObject { put("error_code", -20651); put("msg", "Token expired") }
        return when (request.str("method")) {
            "getDeviceList" -> 200 to buildJsonObject {
                put("error_code", 0)
                put("result", buildJsonObject {
                    put("deviceList", JsonArray(tpLink.values.map { JsonObject(it.filterKeys { key -> key != "light_state" }) }))
                })
            }
            "passthrough" -> {
                val id = params.str("deviceId")
                val device = tpLink[id] ?: return 200 to buildJsonObject { put("error_code", -20571); put("msg", "Device is offline") }
                val data = params["requestData"] as? JsonObject ?: JsonObject(emptyMap())
                val transition = (data["smartlife.iot.smartbulb.lightingservice"] as? JsonObject)?.get("transition_light_state") as? JsonObject
                if (transition != null) {
                    val change = buildJsonObject {
                        transition["on_off"]?.takeIf { it != JsonNull }?.let { put("onOff", it) }
                        transition["brightness"]?.takeIf { it != JsonNull }?.let { put("brightness", it) }
                        transition["hue"]?.takeIf { it != JsonNull }?.let { put("hue", (it as JsonPrimitive).content.toFloat().toInt()) }
                        transition["saturation"]?.takeIf { it != JsonNull }?.let { put("saturation", (it as JsonPrimitive).content.toFloat().toInt()) }
                    }
                    val updated = merge(device, buildJsonObject { put("light_state", change) })
                    tpLink[id] = JsonObject(updated + ("status" to JsonPrimitive(updated.lightOn())))
                }
                val current = tpLink.getValue(id)
                200 to buildJsonObject {
                    put("error_code", 0)
                    put("result", buildJsonObject {
                        put("responseData", buildJsonObject {
                            put("system", buildJsonObject {
                                put("get_sysinfo", buildJsonObject {
                                    put("alias", current.str("alias"))
                                    put("light_state", current["light_state"] ?: JsonObject(emptyMap()))
                                })
                            })
                        })
                    })
                }
            }
            else -> 200 to buildJsonObject { put("error_code", -1); put("msg", "Unknown method") }
        }
    }

    private fun JsonObject.lightOn(): Int = ((this["light_state"] as? JsonObject)?.get("onOff") as? JsonPrimitive)?.content?.toIntOrNull() ?: 0

    private fun byId(list: JsonElement?, key: String): MutableMap<String, JsonObject> =
        ConcurrentHashMap<String, JsonObject>().apply { list?.jsonArray?.forEach { put(it.str(key), it.jsonObject) } }

    /** Deep merge: objects merge key by key, anything else replaces. */
    private fun merge(base: JsonObject, change: JsonObject): JsonObject = JsonObject(base + change.mapValues { (k, v) ->
        val old = base[k]
        if (old is JsonObject && v is JsonObject) merge(old, v) else v
    })
}
