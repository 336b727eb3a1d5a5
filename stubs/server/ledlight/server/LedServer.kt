// Stand-in for the app's own backend (the REST API behind Api.kt: auth, reports, brands, tutorials,
// questions, scenes, surveys, music categories, audio and the songs' files) and, through VendorCloud, for the light
// vendors' clouds and LAN bridges/panels. A small working HTTP server on 127.0.0.1 (free port):
// it serves the data files in data/, keeps accounts, and stores every report and survey posted.
// The app reaches it through the system property `ledlight.server` (see RestModule); requests that
// RestModule redirects from another host carry that host in the X-Original-Host header.
package ledlight.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class LedServer(private val dataDir: File = defaultDataDir()) : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Base URL to put in `ledlight.server`, e.g. http://127.0.0.1:40123/ */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Everything posted to reportIssues and surveys, in order. */
    val reports: MutableList<JsonObject> = CopyOnWriteArrayList()
    val surveys: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** The paths of the audio files served (library songs the app's player fetched), in order. */
    val audioFetched: MutableList<String> = CopyOnWriteArrayList()

    /** Accounts by e-mail: the shipped ones plus every sign-up. */
    val accounts: MutableMap<String, JsonObject> = ConcurrentHashMap()

    /** The vendor clouds and LAN lights. */
    val vendors = VendorCloud(load("lights.json").jsonObject)
    val vendors2 = VendorClouds2(load("clouds2.json").jsonObject)

    init {
        load("accounts.json").jsonArray.forEach { accounts[it.str("email")] = it.jsonObject }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                e.printStackTrace()
                exchange.reply(500, error("Server error", "500"))
            }
        }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "led-server").apply { isDaemon = true } }
    }

    fun start(): LedServer = apply { server.start() }

    override fun close() {
        server.stop(0)
        vendors2.close()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().decodeToString()
        val originalHost = exchange.requestHeaders.getFirst(ORIGINAL_HOST)
        if (originalHost != null) {
            val (status, reply) = vendors2.handle(originalHost, method, path, query, exchange.requestHeaders, body)
                ?: vendors.handle(originalHost, method, path, query, exchange.requestHeaders, body)
            exchange.reply(status, reply)
            return
        }
        val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
        // The songs' audio files (data/audio/), as bytes.
        val file = File(dataDir, "audio/" + segments.getOrNull(1))
        if (method == "GET" && segments.size == 2 && segments[0] == "audio" && file.isFile) {
            audioFetched += path
            val bytes = file.readBytes()
            exchange.responseHeaders.add("Content-Type", "audio/wav")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
            return
        }
        val (status, reply) = when {
            method == "POST" && segments == listOf("auth", "login") -> login(parse(body).jsonObject)
            method == "POST" && segments == listOf("auth", "signup") -> signUp(parse(body).jsonObject)
            method == "POST" && segments == listOf("reportIssues") -> {
                reports += parse(body).jsonObject
                201 to buildJsonObject { put("status", "success") }
            }
            method == "POST" && segments == listOf("surveys") -> {
                surveys += parse(body).jsonObject
                201 to buildJsonObject { put("status", "success") }
            }
            method == "GET" && segments == listOf("brands") -> 200 to data(brands(query["brandType"].orEmpty(), query["sort"]))
            method == "GET" && segments == listOf("tutorials") && path.endsWith("/") -> 200 to data(tutorials(query))
            method == "GET" && segments == listOf("tutorials") -> 200 to data(tutorialsByBrand(query["brands"].orEmpty()))
            method == "GET" && segments.size == 2 && segments[0] == "tutorials" ->
                tutorial(segments[1])?.let { 200 to data(it) } ?: (404 to error("Tutorial not found", "404"))
            method == "GET" && segments == listOf("questions") -> 200 to data(sorted(load("questions.json").jsonArray, query["sort"]))
            method == "GET" && segments == listOf("scenes") -> 200 to data(load("scenes.json"))
            method == "GET" && segments == listOf("categories") -> 200 to data(load("categories.json"))
            method == "GET" && segments == listOf("audio") -> 200 to data(audio(query["category"]))
            else -> 404 to error("Not found: $method $path", "404")
        }
        exchange.reply(status, reply)
    }

    private fun login(request: JsonObject): Pair<Int, JsonElement> {
        val account = accounts[request.str("email")]
        if (account == null || account.str("password") != request.str("password")) {
            return 401 to error("Wrong email or password", "401")
        }
        return 200 to data(publicAccount(account))
    }

    private fun signUp(request: JsonObject): Pair<Int, JsonElement> {
        val email = request.str("email")
        if (email.isEmpty() || request.str("password").isEmpty()) return 400 to error("Email and password are required", "400")
        if (accounts.containsKey(email)) return 409 to error("Email already registered", "409")
        val account = JsonObject(request + ("_id" to JsonPrimitive(UUID.randomUUID().toString())))
        accounts[email] = account
        return 201 to data(publicAccount(account))
    }

    private fun publicAccount(account: JsonObject) = buildJsonObject {
        put("_id", account["_id"] ?: JsonPrimitive(account.str("email")))
        put("email", account.str("email"))
        put("fullName", account.str("fullName"))
        put("token", UUID.randomUUID().toString())
    }

    private fun brands(type: String, sort: String?): JsonArray {
        val all = load("brands.json").jsonArray.filter { type.isEmpty() || it.str("brandType") == type }
        return sorted(JsonArray(all), sort)
    }

    /** The tutorial list; `fields=-x` leaves field x out, `showOnSetting` keeps only those shown in settings. */
    private fun tutorials(query: Map<String, String>): JsonArray {
        val excluded = query["fields"].orEmpty().split(',').filter { it.startsWith("-") }.map { it.drop(1) }
        val onSetting = query["showOnSetting"]?.toBoolean()
        return JsonArray(load("tutorials.json").jsonArray
            .filter { onSetting == null || (it.jsonObject["showOnSetting"]?.jsonPrimitive?.content?.toBoolean() ?: false) == onSetting }
            .sortedBy { it.str("order").toIntOrNull() ?: 0 }
            .map { JsonObject(it.jsonObject.filterKeys { key -> key !in excluded }) })
    }

    private fun tutorialsByBrand(brand: String): JsonArray = JsonArray(load("tutorials.json").jsonArray
        .filter { t -> t.jsonObject["brands"]?.jsonArray?.any { it.jsonPrimitive.content == brand } ?: false })

    private fun tutorial(id: String): JsonElement? = load("tutorials.json").jsonArray.firstOrNull { it.str("_id") == id }

    private fun audio(category: String?): JsonArray = JsonArray(load("audio.json").jsonArray
        .filter { category == null || it.str("category") == category })

    private fun sorted(list: JsonArray, sort: String?): JsonArray =
        if (sort.isNullOrEmpty()) list else JsonArray(list.sortedBy { it.str(sort).toIntOrNull() ?: 0 })

    private fun load(name: String): JsonElement = Json.parseToJsonElement(File(dataDir, name).readText())

    companion object {
        const val ORIGINAL_HOST = "X-Original-Host"

        /** The data files, found from the project root (where Maven and the tests run). */
        fun defaultDataDir(): File = File(System.getProperty("ledlight.server.data") ?: "stubs/server/ledlight/server/data")

        @JvmStatic
        fun main(args: Array<String>) {
            val server = LedServer().start()
            println("ledlight.server=${server.url}")
            Thread.currentThread().join()
        }
    }
}

internal fun parse(body: String): JsonElement = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body)

internal fun data(element: JsonElement) = buildJsonObject { put("data", element) }

internal fun error(message: String, code: String) = buildJsonObject {
    put("status", "error")
    put("error", buildJsonObject { put("message", message); put("code", code) })
}

internal fun JsonElement.str(key: String): String =
    (this as? JsonObject)?.get(key)?.let { (it as? JsonPrimitive)?.content } ?: ""

internal fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val i = it.indexOf('=')
    if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
    else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
}

internal fun HttpExchange.reply(status: Int, body: JsonElement) {
    val bytes = body.toString().toByteArray()
    responseHeaders.add("Content-Type", "application/json")
    sendResponseHeaders(status, bytes.size.toLong())
    responseBody.use { it.write(bytes) }
}
