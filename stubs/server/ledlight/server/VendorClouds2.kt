// Stand-in for three more light vendors' clouds that Api.kt calls by full URL (VendorCloud has the
// others): the Wyze cloud (login with KeyId/Apikey and the thrice-md5 password, token refresh, the
// account's bulbs, set_mesh_property actions), the Sengled cloud (login to a session, the
// account's MQTT server, its devices; the server is a moquette broker on a free port of 127.0.0.1,
// and each Sengled light keeps the switch, brightness and color published on its topic) and the
// Cync cloud (account version, the version-1 login,
// the version-2 login with a code e-mailed to the account, its mesh groups and their bulbs) and the
// OEM IoT cloud behind the Sylvania brand (a login token with an RSA public key, the login with the
// RSA-encrypted md5 of the password, the account's locations and their devices).
// Accounts and their lights start from data/clouds2.json;
// each Wyze bulb keeps its properties (pid -> pvalue). LedServer asks it first for every request
// that carries the X-Original-Host header; it answers null for a host it does not stand in for.
package ledlight.server

import com.sun.net.httpserver.Headers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptPublishMessage
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Properties
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VendorClouds2(seed: JsonObject) : AutoCloseable {

    private val wyzeAccounts: List<JsonObject> = seed["wyze"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    private val sengledAccounts: List<JsonObject> = seed["sengled"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    private val cyncAccounts: List<JsonObject> = seed["cync"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    private val oemAccounts: List<JsonObject> = seed["oem"]?.jsonArray?.map { it.jsonObject } ?: emptyList()

    /** OEM login tokens -> the e-mail they were made for and the key pair whose public half was handed out. */
    private val oemTokens = ConcurrentHashMap<String, Pair<String, java.security.KeyPair>>()
    private val oemSessions = ConcurrentHashMap<String, String>()

    /** The last Cync code e-mailed to each address, as its owner would read it. */
    val cyncSentCodes: MutableMap<String, String> = ConcurrentHashMap()
    private val cyncTokens = ConcurrentHashMap<String, String>()
    private val random = java.security.SecureRandom()

    /** Wyze bulbs by MAC, each with the account's e-mail under "owner" and its properties under "properties". */
    val wyze: MutableMap<String, JsonObject> = ConcurrentHashMap<String, JsonObject>().apply {
        wyzeAccounts.forEach { account ->
            account["bulbs"]?.jsonArray?.forEach { bulb ->
                put(bulb.str("mac"), JsonObject(bulb.jsonObject + ("owner" to JsonPrimitive(account.str("email")))))
            }
        }
    }

    /** Issued tokens and sessions -> the account's e-mail. */
    private val wyzeAccessTokens = ConcurrentHashMap<String, String>()
    private val wyzeRefreshTokens = ConcurrentHashMap<String, String>()
    private val sengledSessions = ConcurrentHashMap<String, String>()

    /** Sengled lights by deviceUuid: the values ("switch", "brightness", "color" -> value) last published on wifielement/<id>/update. */
    val sengled: Map<String, MutableMap<String, String>> = sengledAccounts.flatMap { it["devices"]?.jsonArray.orEmpty() }
        .associate { it.str("deviceUuid") to ConcurrentHashMap<String, String>() }

    /** The Sengled MQTT server's port: a free one, taken (when the broker is first wanted) before it starts, so the app is told the port it listens on. */
    private val brokerPort by lazy { ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort } }

    /** The Sengled MQTT server, started when the app first asks for its address. */
    private val broker = lazy {
        Server().apply {
            val config = Properties().apply { put("host", "127.0.0.1"); put("port", "$brokerPort"); put("persistence_enabled", "false") }
            startServer(MemoryConfig(config), listOf(object : AbstractInterceptHandler() {
                override fun getID() = "sengled-lights"
                override fun onSessionLoopError(error: Throwable) = error.printStackTrace()
                override fun onPublish(msg: InterceptPublishMessage) {
                    val id = msg.topicName.removePrefix("wifielement/").removeSuffix("/update")
                    val sent = parse(msg.payload.toString(Charsets.UTF_8))
                    sengled[id]?.put(sent.str("type"), sent.str("value"))
                }
            }))
        }
    }

    override fun close() {
        if (broker.isInitialized()) broker.value.stopServer()
    }

    fun handle(host: String, method: String, path: String, query: Map<String, String>, headers: Headers, body: String): Pair<Int, JsonElement>? {
        if (host.startsWith("a1.tuya") && path == "/api.json") return oem(query)
        if (host == "api.gelighting.com") return cync(method, path, headers.getFirst("Access-Token"), parse(body).jsonObject)
        if (method != "POST") return null
        return when (host) {
            "auth-prod.api.wyze.com" -> if (path == "/api/user/login") wyzeLogin(headers, parse(body).jsonObject) else null
            "api.wyzecam.com" -> when (path) {
                "/app/user/refresh_token" -> wyzeRefresh(parse(body).jsonObject)
                "/app/v2/home_page/get_object_list" -> wyzeList(parse(body).jsonObject)
                "/app/v2/auto/run_action_list" -> wyzeRunActions(parse(body).jsonObject)
                else -> null
            }
            "ucenter.cloud.sengled.com" -> if (path.endsWith("/AuthenCross.json")) sengledLogin(parse(body).jsonObject) else null
            "life2.cloud.sengled.com" -> sengled(path, headers.getFirst("Cookie").orEmpty().substringAfter("JSESSIONID="))
            else -> null
        }
    }

    // Wyze: the app sends md5(md5(md5(password))) with the account's API key pair in the KeyId and Apikey headers.
    private fun wyzeLogin(headers: Headers, request: JsonObject): Pair<Int, JsonElement> {
        val account = wyzeAccounts.firstOrNull { it.str("email") == request.str("email") }
        if (account == null || md5(md5(md5(account.str("password")))) != request.str("password")) {
            return 400 to error("UserNameOrPasswordError", "1000")
        }
        if (headers.getFirst("KeyId") != account.str("keyId") || headers.getFirst("Apikey") != account.str("apiKey")) {
            return 401 to error("InvalidApiKey", "1001")
        }
        return 200 to wyzeTokens(account.str("email"))
    }

    private fun wyzeTokens(email: String) = buildJsonObject {
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        wyzeAccessTokens[access] = email
        wyzeRefreshTokens[refresh] = email
        put("access_token", access)
        put("refresh_token", refresh)
    }

    private fun wyzeRefresh(request: JsonObject): Pair<Int, JsonElement> {
        val email = wyzeRefreshTokens.remove(request.str("refresh_token")) ?: return 401 to error("RefreshTokenError", "2001")
        return 200 to buildJsonObject {
            put("code", "1")
            put("msg", "SUCCESS")
            put("data", wyzeTokens(email))
        }
    }

    private fun wyzeList(request: JsonObject): Pair<Int, JsonElement> {
        val email = wyzeAccessTokens[request.str("access_token")] ?: return 401 to error("AccessTokenError", "2001")
        val bulbs = wyze.values.filter { it.str("owner") == email }.map { bulb ->
            buildJsonObject {
                put("mac", bulb.str("mac"))
                put("nickname", bulb.str("nickname"))
                put("product_model", bulb.str("product_model"))
            }
        }
        return 200 to buildJsonObject {
            put("code", "1")
            put("msg", "SUCCESS")
            put("traceId", UUID.randomUUID().toString())
            put("data", buildJsonObject { put("device_list", JsonArray(bulbs)) })
        }
    }

    /** Each action's plist sets properties (pid -> pvalue) on the account's bulb with that MAC. */
    private fun wyzeRunActions(request: JsonObject): Pair<Int, JsonElement> {
        val email = wyzeAccessTokens[request.str("access_token")] ?: return 401 to error("AccessTokenError", "2001")
        request["action_list"]?.jsonArray?.forEach { action ->
            action.jsonObject["action_params"]?.jsonObject?.get("list")?.jsonArray?.forEach { param ->
                val mac = param.str("mac")
                val bulb = wyze[mac]?.takeIf { it.str("owner") == email } ?: return 404 to error("DeviceNotFound", "3001")
                val properties = bulb["properties"]?.jsonObject.orEmpty().toMutableMap()
                param.jsonObject["plist"]?.jsonArray?.forEach { properties[it.str("pid")] = JsonPrimitive(it.str("pvalue")) }
                wyze[mac] = JsonObject(bulb + ("properties" to JsonObject(properties)))
            }
        }
        return 200 to buildJsonObject { put("code", "1"); put("msg", "SUCCESS") }
    }

    // Sengled: the session id goes back in a JSESSIONID cookie.
    private fun sengledLogin(request: JsonObject): Pair<Int, JsonElement> {
        val account = sengledAccounts.firstOrNull { it.str("user") == request.str("user") && it.str("pwd") == request.str("pwd") }
            ?: return 401 to error("Incorrect username or password", "3")
        val session = UUID.randomUUID().toString().replace("-", "")
        sengledSessions[session] = account.str("user")
        return 200 to buildJsonObject { put("jsessionId", session) }
    }

    private fun sengled(path: String, session: String): Pair<Int, JsonElement>? {
        val user = sengledSessions[session] ?: return 401 to error("Session expired", "100")
        val account = sengledAccounts.first { it.str("user") == user }
        return when (path) {
            "/life2/server/getServerInfo.json" -> 200 to buildJsonObject { broker.value; put("inceptionAddr", "tcp://127.0.0.1:$brokerPort") }
            "/life2/device/list.json" -> 200 to buildJsonObject { put("deviceList", account["devices"] ?: JsonArray(emptyList())) }
            else -> null
        }
    }

    // Cync: POST v2/user/version, v2/user_auth (version 1), v2/two_factor/email/verifycode and
    // v2/user_auth/two_factor (version 2); GET v2/user/{id}/subscribe/devices and
    // v2/product/{product}/device/{id}/property with the Access-Token header.
    private fun cync(method: String, path: String, token: String?, request: JsonObject): Pair<Int, JsonElement>? {
        val segments = path.trim('/').split('/')
        if (method == "POST") {
            return when (path) {
                "/v2/user/version" -> cyncAccount(request.str("account"))?.let { account ->
                    200 to buildJsonObject { put("user_version", account.str("version").toInt()) }
                } ?: (404 to error("user not exist", "4041011"))
                "/v2/user_auth" -> cyncAccount(request.str("account"))
                    ?.takeIf { it.str("version") == "1" && it.str("password") == request.str("pwd") }
                    ?.let { 200 to cyncLogin(it) } ?: (400 to error("password error", "4000002"))
                "/v2/two_factor/email/verifycode" -> cyncAccount(request.str("email"))?.let {
                    cyncSentCodes[request.str("email")] = "%06d".format(random.nextInt(1_000_000))
                    200 to JsonObject(emptyMap())
                } ?: (404 to error("user not exist", "4041011"))
                "/v2/user_auth/two_factor" -> cyncAccount(request.str("email"))
                    ?.takeIf { it.str("password") == request.str("password") && cyncSentCodes[request.str("email")] == request.str("two_factor") }
                    ?.let {
                        cyncSentCodes.remove(request.str("email"))
                        200 to cyncLogin(it)
                    } ?: (400 to error("two factor error", "4000003"))
                else -> null
            }
        }
        val account = cyncTokens[token.orEmpty()]?.let { cyncAccount(it) } ?: return 401 to error("access-token error", "4031021")
        val groups = account["groups"]?.jsonArray.orEmpty().map { it.jsonObject }
        return when {
            segments.size == 5 && segments[1] == "user" && segments[4] == "devices" && segments[2] == account.str("userId") ->
                200 to JsonArray(groups.map { group -> JsonObject(group.filterKeys { it != "bulbs" }) })
            segments.size == 6 && segments[1] == "product" && segments[5] == "property" ->
                groups.firstOrNull { it.str("product_id") == segments[2] && it.str("id") == segments[4] }?.let { group ->
                    200 to buildJsonObject { put("bulbsArray", group["bulbs"] ?: JsonArray(emptyList())); put("version", "1") }
                } ?: (404 to error("device not exist", "4041009"))
            else -> null
        }
    }

    private fun cyncAccount(email: String): JsonObject? = cyncAccounts.firstOrNull { it.str("email") == email }

    private fun cyncLogin(account: JsonObject) = buildJsonObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        cyncTokens[token] = account.str("email")
        put("user_id", account.str("userId").toInt())
        put("access_token", token)
    }

    // OEM IoT cloud: GET api.json?a=<action>&postData=<json>&sid=&gid= (the request signature is not checked here).
    private fun oem(query: Map<String, String>): Pair<Int, JsonElement> {
        val post = query["postData"]?.let { parse(it).jsonObject } ?: JsonObject(emptyMap())
        val account = { oemSessions[query["sid"].orEmpty()]?.let { email -> oemAccounts.first { it.str("email") == email } } }
        return when (query["a"]) {
            "tuya.m.user.email.token.create" -> {
                if (oemAccounts.none { it.str("email") == post.str("email") }) return 200 to oemFailure("USER_NOT_EXISTS", "The account does not exist")
                val keys = java.security.KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
                val public = keys.public as java.security.interfaces.RSAPublicKey
                val token = UUID.randomUUID().toString().replace("-", "")
                oemTokens[token] = post.str("email") to keys
                200 to oemSuccess(buildJsonObject {
                    put("publicKey", public.modulus.toString())
                    put("exponent", public.publicExponent.toString())
                    put("token", token)
                })
            }
            "tuya.m.user.email.password.login" -> {
                val (email, keys) = oemTokens.remove(post.str("token")) ?: return 200 to oemFailure("TOKEN_INVALID", "Token is invalid")
                val private = keys.private as java.security.interfaces.RSAPrivateKey
                val sent = java.math.BigInteger(post.str("passwd").ifEmpty { "0" }, 16).modPow(private.privateExponent, private.modulus)
                val account = oemAccounts.first { it.str("email") == email }
                if (email != post.str("email") || sent != java.math.BigInteger(1, md5(account.str("password")).toByteArray())) {
                    return 200 to oemFailure("USER_PASSWD_WRONG", "Incorrect account or password")
                }
                val sid = UUID.randomUUID().toString().replace("-", "")
                oemSessions[sid] = email
                200 to oemSuccess(buildJsonObject { put("sid", sid); put("uid", account.str("uid")) })
            }
            "tuya.m.location.list" -> account()?.let { owner ->
                200 to oemSuccess(JsonArray(owner["locations"]?.jsonArray.orEmpty().map { location ->
                    JsonObject(location.jsonObject.filterKeys { it != "devices" })
                }))
            } ?: (200 to oemFailure("USER_SESSION_INVALID", "Session invalid"))
            "tuya.m.my.group.device.list" -> account()?.let { owner ->
                val location = owner["locations"]?.jsonArray.orEmpty().firstOrNull { it.str("groupId") == query["gid"] }
                200 to oemSuccess(location?.jsonObject?.get("devices") ?: JsonArray(emptyList()))
            } ?: (200 to oemFailure("USER_SESSION_INVALID", "Session invalid"))
            else -> 404 to error("No such action ${query["a"]}", "404")
        }
    }

    private fun oemSuccess(result: JsonElement) = buildJsonObject {
        put("result", result)
        put("t", System.currentTimeMillis())
        put("success", true)
        put("status", "ok")
    }

    private fun oemFailure(code: String, message: String) = buildJsonObject {
        put("t", System.currentTimeMillis())
        put("success", false)
        put("status", "error")
        put("errorCode", code)
        put("errorMsg", message)
    }

    private fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
