/*
 * Builds signed request URLs for a JSON API endpoint: login, email code, session lookups, device
 * switch and colour commands, and timer setup. Each builder finds a vendor entry by brand, fills a
 * TuyaOEMRequest with an action name, API version, client id, the current time in milliseconds and
 * optional postData and sid, signs it with signRequest using the vendor secret, stores the
 * signature on the request and then joins the query string onto baseUrl. baseUrl is mutable state
 * shared by the object: setCountry rewrites it from the countries table and every builder reads it
 * at call time, so the region must be set before URLs are built. postData is signed in raw form
 * but URL-encoded in the query.
 */
package com.ralletia.android.ledlight.utils

import android.content.res.Resources
import android.graphics.Color
import com.ralletia.android.ledlight.arch.extensions.findCountryCode
import com.ralletia.android.ledlight.data.network.request.TuyaOEMRequest
import com.ralletia.android.ledlight.data.network.response.TuyaOEMResult
import java.math.BigInteger
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

object TuyaOEMUtils {
    /**
     * Endpoint that every URL builder uses as its prefix. It starts at the default endpoint and
     * only setCountry replaces it; setCountry also falls back to this same value when a country
     * has no endpoint.
     */
    var baseUrl = "https://a1.tuyaus.com/api.json"

    /**
     * Maps the caller's country code to the endpoint used by all later requests. URLs built before
     * this call keep whatever endpoint was current when they were built.
     */
    fun setCountry(resources: Resources, countryCode: String) {
        // The result of the Resources extension is the value compared with Country.code below, so
        // it must be in the same string form as the table, including any hyphen.
        val code = resources.findCountryCode(countryCode)
        // find returns the first entry in list order whose code matches, so for a shared code only
        // the earliest entry counts. For example, "61" always resolves to the Australia entry and
        // its endpoint, never to the later url-less Christmas Island or Cocos Islands entries, and
        // "599" stops at Curacao.
        val country = countries.find { it.code == code }
        // No matching entry and a matched entry whose url is null both end at the default
        // endpoint, so baseUrl is never set to null.
        baseUrl = country?.url ?: "https://a1.tuyaus.com/api.json"
    }

    /**
     * Returns a lowercase hex HMAC-SHA256 signature over the request's signable fields; callers
     * store it in request.sign and put it in the query. sign itself is not among the signed
     * fields, so assigning it after signing does not change what was signed.
     */
    fun signRequest(request: TuyaOEMRequest, secret: String): String {
        // Holds only the fields that enter the signature. a, v, clientId and time are always
        // added, and a null a, v or clientId is kept as a null value rather than dropped.
        val preSign = hashMapOf<String, String?>()
        preSign["a"] = request.a
        preSign["v"] = request.v
        preSign["clientId"] = request.clientId
        preSign["time"] = request.time.toString()

        // Optional fields are added only when they are set. Requests without postData (sidUrl,
        // sidGidUrl) or without sid (loginUrl, emailCodeUrl) therefore sign fewer pairs.
        if (request.postData != null) {
            preSign["postData"] = request.postData.toString()
        }
        if (request.sid != null) {
            preSign["sid"] = request.sid.toString()
        }

        // Sorting by natural string order gives the fixed sequence a, clientId, postData, sid,
        // time, v. This is why the builders can place query parameters in any order without
        // changing the signature.
        val keys = preSign.keys.sorted()

        val signBuffer = StringBuilder()
        // Pairs are written as key=value with "||" between them and no leading separator, e.g.
        // "a=x||clientId=c||sid=s||time=123||v=1.0" for a request without postData.
        keys.forEach { key ->
            if (signBuffer.isNotEmpty()) {
                signBuffer.append("||")
            }
            signBuffer.append(key)
            signBuffer.append("=")
            // postData is the only field not signed verbatim; its value is replaced by a
            // 32-character digest string before it is appended.
            val pair = if (key == "postData") {
                preSign[key]?.let { postData ->
                    // MD5 hex of the post data with its 8-character blocks reordered
                    val hash = MessageDigest.getInstance("MD5")
                        .digest(postData.toByteArray(Charsets.UTF_8)).toHexString()
                    // Split the 32-character hex into blocks B0 B1 B2 B3 of eight characters each;
                    // the result is B1 B0 B3 B2, so every pair of blocks is swapped and the length
                    // stays 32.
                    hash.substring(8, 16) + hash.substring(0, 8) +
                            hash.substring(24, 32) + hash.substring(16, 24)
                }
            } else {
                preSign[key]
            }

            // Appending a null value writes the text "null", so a missing clientId still produces
            // a pair in the signed string.
            signBuffer.append(pair)
        }

        // The secret's UTF-8 bytes form the HMAC key; the joined string below is encoded the same
        // way before it is signed.
        val signingKey = SecretKeySpec(secret.toByteArray(), "HmacSHA256")
        // A new Mac instance is created for each call, so no MAC state carries over from one
        // signature to the next.
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(signingKey)

        val signature = mac.doFinal(signBuffer.toString().toByteArray())

        // toHexString writes two digits per byte, so the 32-byte HMAC-SHA256 output becomes a
        // 64-character signature.
        return signature.toHexString()
    }

    /**
     * Builds a version 2.0 timer-category request for one device. The vendor is always looked up
     * by a fixed brand literal; the case-insensitive comparison is what lets it match the
     * mixed-case entry in vendors.
     */
    fun deviceTimerUrl(action: OEMAction, deviceId: String, sid: String): String {
        val vendor =
            vendors.find { it.brand.equals("SYLVANIA", ignoreCase = true) }
        // deviceId is spliced into postData without JSON escaping, so it must not contain quotes
        // or backslashes, or the body stops being valid JSON.
        val request = TuyaOEMRequest(
            a = action.action,
            v = "2.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"category\":\"category_timer\",\"bizId\":\"" + deviceId +
                    "\", \"bizType\":\"0\",\"type\":\"device\"}",
            sid = sid
        )
        // Signing reads the same time value that goes into the query, so the timestamp sent always
        // matches the one covered by the signature.
        request.sign = signRequest(request, vendor?.secret ?: "")

        // v is written here as a literal rather than read from the request. It matches the "2.0"
        // set above, so the two must be changed together or the query will disagree with the
        // signature.
        return baseUrl + "?a=" + request.a + "&v=2.0" +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + request.sid + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Same timer request as deviceTimerUrl, with a groupId field added to postData, so the group
     * id is covered by the postData digest in the signature. deviceId comes before action here,
     * unlike deviceTimerUrl, so positional callers must keep the order apart.
     */
    fun groupTimerUrl(deviceId: String, action: OEMAction, sid: String, gid: String): String {
        val vendor =
            vendors.find { it.brand.equals("SYLVANIA", ignoreCase = true) }
        val request = TuyaOEMRequest(
            a = action.action,
            v = "2.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"category\":\"category_timer\",\"bizId\":\"" + deviceId +
                    "\", \"bizType\":\"0\",\"type\":\"device\",\"groupId\":\"" + gid + "\"}",
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        // sid comes after postData here, unlike deviceTimerUrl. The order has no effect on the
        // signature, because signRequest sorts the keys.
        return baseUrl + "?a=" + request.a + "&v=2.0" +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        ) + "&sid=" + request.sid
    }

    /**
     * Builds a version 1.0 command that sets the dps entry "20" of the given device to switchOn.
     */
    fun sylvaniaSwitchUrl(
        deviceId: String,
        switchOn: Boolean,
        action: OEMAction,
        sid: String
    ): String {
        val vendor =
            vendors.find { it.brand.equals("SYLVANIA", ignoreCase = true) }
        // switchOn is joined as Kotlin's "true" or "false", which are also the JSON literals, so
        // the dps value is a JSON boolean, not a string.
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"devId\":\"" + deviceId + "\",\"dps\":{\"20\": " + switchOn + "}}",
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        // The query uses the sid argument directly; it is the same value stored in request.sid, so
        // the sid that is signed and the sid that is sent agree.
        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Builds a version 4.0 timer that applies switchOn to dps "20" at the given time and on the
     * given loops, tagged with the device's current UTC offset.
     */
    fun sylvaniaTimerUrl(
        deviceId: String,
        action: OEMAction,
        sid: String,
        time: String,
        loops: String,
        switchOn: Boolean
    ): String {
        val brand = "SYLVANIA"
        val vendor =
            vendors.find { it.brand.equals(brand, ignoreCase = true) }

        // Local UTC offset as "+hh:mm" / "-hh:mm"
        val offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000 / 60
        // Integer division truncates toward zero, so a negative offset gives a negative quotient
        // and a negative remainder. abs on each keeps the digits positive, and the sign comes from
        // here: -330 minutes gives "-", 5 and 30, so "-05:30", while +60 gives "+01:00". getOffset
        // at the current instant includes any daylight-saving shift then in force.
        val offsetSign = if (offsetMinutes >= 0) "+" else "-"
        // Locale.ROOT keeps the digits ASCII whatever the device locale.
        val timeZone = String.format(
            Locale.ROOT,
            "%s%02d:%02d",
            offsetSign,
            abs(offsetMinutes / 60),
            abs(offsetMinutes % 60)
        )

        // instruct is itself a JSON string holding an escaped array, so after the outer body is
        // parsed it still reads [{"dps":{"20":true},"time":"<time>"}] as text. loops and time are
        // inserted unescaped, so they must not contain quotes or backslashes.
        val request = TuyaOEMRequest(
            a = action.action,
            v = "4.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"category\":\"category_timer\",\"loops\":\"" + loops +
                    "\",\"instruct\":\"[{\\\"dps\\\":{\\\"20\\\":" + switchOn +
                    "},\\\"time\\\":\\\"" + time +
                    "\\\"}]\",\"aliasName\":\"Demo Web\",\"isAppPush\":\"false\",\"bizId\":\"" + deviceId +
                    "\",\"bizType\":\"0\",\"timeZone\":\"" + timeZone +
                    "\",\"actionType\":\"device\",\"options\":\"{}\"}",
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=4.0" +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Builds a version 1.0 request that carries only the session id, for the vendor chosen by
     * brandName. gid is added to the query but is not among the signed fields.
     */
    fun sidGidUrl(
        action: OEMAction,
        brandName: String,
        sid: String,
        gid: String
    ): String {
        val vendor =
            vendors.find { it.brand.equals(brandName, ignoreCase = true) }
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        // Only postData goes through URLEncoder in any builder; sid, gid and clientId are appended
        // as they are, so they must already be safe to use in a query.
        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid + "&gid=" + gid
    }

    /**
     * Same as sidGidUrl without gid. With no postData, the signature covers only a, clientId, sid,
     * time and v.
     */
    fun sidUrl(action: OEMAction, brandName: String, sid: String): String {
        val vendor =
            vendors.find { it.brand.equals(brandName, ignoreCase = true) }
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid
    }

    /**
     * Builds the same postData and URL as sylvaniaColorUrl for the same arguments; only the time,
     * and therefore the signature, can differ between two calls.
     */
    fun sylvaniaColorUrlAlt(
        deviceId: String,
        color: Int,
        bright: Int,
        action: OEMAction,
        sid: String
    ): String {
        val brand = "SYLVANIA"
        val vendor =
            vendors.find { it.brand.equals(brand, ignoreCase = true) }
        // Color.red, green and blue extract the 8-bit channels of the packed ARGB int; alpha is
        // ignored.
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        val hsv = FloatArray(3)
        // RGBToHSV fills hue in [0,360), saturation in [0,1] and value in [0,1]. The value channel
        // is not used; the caller's bright takes its place below.
        Color.RGBToHSV(red, green, blue, hsv)

        // toInt truncates, so a hue of 359.7 becomes 359.
        val hue = hsv[0].toInt()
        // Saturation is scaled to 0..1000 and truncated, e.g. 0.5 becomes 500 and full saturation
        // 1000.
        val saturation = (hsv[1] * 1000).toInt()
        // bright 100 gives 1000. lum is written twice below, once in hex inside hsvString and once
        // in decimal as lumString.
        val lum = bright * 10
        // Each value becomes at least four lowercase hex digits: hue 0, saturation 1000 and lum
        // 1000 give "000003e803e8". %04x only widens, so a value above 0xffff would give more
        // digits and shift the fields that follow.
        val hsvString = String.format("%04x%04x%04x", hue, saturation, lum)

        // This pads the decimal lum on the left to four characters, e.g. 50 becomes "0050". Longer
        // values are left as they are and never truncated.
        var lumString = lum.toString()
        while (lumString.length < 4) {
            lumString = "0$lumString"
        }

        // The dps "28" value is "0", the 12 hex digits, the decimal lum, then "0000". Pure red at
        // bright 100 gives "0" + "000003e803e8" + "1000" + "0000", which is 21 characters.
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"devId\":\"" + deviceId + "\",\"dps\":{\"28\": \"0" +
                    hsvString + lumString + "0000\"}}",
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Encodes the colour the same way as sylvaniaColorUrlAlt, so a change to the payload layout
     * has to be made in both methods to keep them in step.
     */
    fun sylvaniaColorUrl(
        deviceId: String,
        color: Int,
        bright: Int,
        action: OEMAction,
        sid: String
    ): String {
        val brand = "SYLVANIA"
        val vendor =
            vendors.find { it.brand.equals(brand, ignoreCase = true) }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        val hsv = FloatArray(3)
        Color.RGBToHSV(red, green, blue, hsv)

        val hue = hsv[0].toInt()
        val saturation = (hsv[1] * 1000).toInt()
        val lum = bright * 10
        val hsvString = String.format("%04x%04x%04x", hue, saturation, lum)

        var lumString = lum.toString()
        while (lumString.length < 4) {
            lumString = "0$lumString"
        }

        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"devId\":\"" + deviceId + "\",\"dps\":{\"28\": \"0" +
                    hsvString + lumString + "0000\"}}",
            sid = sid
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&sid=" + sid + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Builds the login URL, with the password encrypted using the modulus, exponent and token from
     * an earlier TuyaOEMResult.
     */
    fun loginUrl(
        action: OEMAction,
        brandName: String,
        email: String,
        password: String,
        result: TuyaOEMResult?
    ): String {
        val vendor =
            vendors.find { it.brand.equals(brandName, ignoreCase = true) }
        val hexPublicKey = result?.publicKey ?: ""
        val hexExponent = result?.exponent ?: ""
        val md = MessageDigest.getInstance("MD5")
        // The MD5 digest of the UTF-8 password is turned into 32 lowercase hex characters before
        // encryption.
        val hexPassword = md.digest(password.toByteArray(Charsets.UTF_8))
        val hexPasswordStr = hexPassword.toHexString()

        // This BigInteger constructor parses the key strings as base-10 digits, not hex; any other
        // character makes it throw NumberFormatException.
        val modulus = BigInteger(hexPublicKey)
        val exponent = BigInteger(hexExponent)

        // The plaintext is the ASCII bytes of the 32-character hex string, read as a positive
        // big-endian integer (signum 1), not the raw 16-byte digest. 32 bytes give a number below
        // 2^256.
        val rsa = BigInteger(1, hexPasswordStr.toByteArray(Charsets.UTF_8))
        // Computes plaintext^exponent mod modulus directly, with nothing added to the plaintext
        // first.
        val encrypted = rsa.modPow(exponent, modulus)
        var encryptedString = encrypted.toString(16)
        // toString(16) drops leading zeros, so the result is padded on the left to 512 hex
        // characters, the width of a 2048-bit number. If the hex is already 512 characters or
        // longer, appendCount is zero or negative, 1..appendCount is empty and no padding is
        // added.
        val appendCount = 512 - encryptedString.length
        var prefix = ""
        for (i in 1..appendCount) {
            prefix += "0"
        }
        encryptedString = prefix + encryptedString

        // No sid is set, so the login signature covers a, clientId, postData, time and v. passwd
        // carries the padded ciphertext, ifencrypt is 1, and a null result token is written as the
        // text "null".
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"countryCode\":\"\",\"email\":\"" + email +
                    "\",\"ifencrypt\":1,\"options\":\"{\\\"group\\\":1}\",\"passwd\":\"" + encryptedString +
                    "\",\"token\":\"" + result?.token + "\"}"
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * Builds an email-code request for the vendor chosen by brandName. The email is embedded
     * unescaped in postData, and the digest of postData is the only part of the signature that
     * depends on the caller.
     */
    fun emailCodeUrl(action: OEMAction, brandName: String, email: String): String {
        val vendor =
            vendors.find { it.brand.equals(brandName, ignoreCase = true) }
        val request = TuyaOEMRequest(
            a = action.action,
            v = "1.0",
            clientId = vendor?.clientId,
            time = System.currentTimeMillis(),
            postData = "{\"countryCode\":\"\",\"email\":\"" + email + "\"}"
        )
        request.sign = signRequest(request, vendor?.secret ?: "")

        return baseUrl + "?a=" + request.a + "&v=" + request.v +
                "&clientId=" + request.clientId + "&sign=" + request.sign +
                "&time=" + request.time + "&postData=" + URLEncoder.encode(
            request.postData, "UTF-8"
        )
    }

    /**
     * One row of the country table: a display name, the code that setCountry compares, and the
     * endpoint. url defaults to null, and setCountry turns such rows into the default endpoint.
     */
    data class Country(val name: String, val code: String, val url: String? = null)

    /**
     * Per-brand credentials. clientId goes into both the query and the signature; secret is used
     * only as the HMAC key and is never placed in a URL.
     */
    data class TuyaVendor(val brand: String, val clientId: String, val secret: String)

    /**
     * Read only by setCountry, which matches on code in list order. Codes are strings, some with a
     * hyphen, so the value passed in has to match this exact text form.
     */
    val countries = listOf(
        Country("Afghanistan", "93", "https://a1.tuyaeu.com/api.json"),
        Country("Albania", "355", "https://a1.tuyaeu.com/api.json"),
        Country("Algeria", "213", "https://a1.tuyaeu.com/api.json"),
        Country("American Samoa", "1-684", "https://a1.tuyaeu.com/api.json"),
        Country("Andorra", "376", "https://a1.tuyaeu.com/api.json"),
        Country("Angola", "244", "https://a1.tuyaeu.com/api.json"),
        Country("Anguilla", "1-264", "https://a1.tuyaeu.com/api.json"),
        Country("Antarctica", "672", "https://a1.tuyaus.com/api.json"),
        Country("Antigua and Barbuda", "1-268", "https://a1.tuyaeu.com/api.json"),
        Country("Argentina", "54", "https://a1.tuyaus.com/api.json"),
        Country("Armenia", "374", "https://a1.tuyaeu.com/api.json"),
        Country("Aruba", "297", "https://a1.tuyaeu.com/api.json"),
        Country("Australia", "61", "https://a1.tuyaeu.com/api.json"),
        Country("Austria", "43", "https://a1.tuyaeu.com/api.json"),
        Country("Azerbaijan", "994", "https://a1.tuyaeu.com/api.json"),
        Country("Bahamas", "1-242", "https://a1.tuyaeu.com/api.json"),
        Country("Bahrain", "973", "https://a1.tuyaeu.com/api.json"),
        Country("Bangladesh", "880", "https://a1.tuyaeu.com/api.json"),
        Country("Barbados", "1-246", "https://a1.tuyaeu.com/api.json"),
        Country("Belarus", "375", "https://a1.tuyaeu.com/api.json"),
        Country("Belgium", "32", "https://a1.tuyaeu.com/api.json"),
        Country("Belize", "501", "https://a1.tuyaeu.com/api.json"),
        Country("Benin", "229", "https://a1.tuyaeu.com/api.json"),
        Country("Bermuda", "1-441", "https://a1.tuyaeu.com/api.json"),
        Country("Bhutan", "975", "https://a1.tuyaeu.com/api.json"),
        Country("Bolivia", "591", "https://a1.tuyaus.com/api.json"),
        Country("Bosnia and Herzegovina", "387", "https://a1.tuyaeu.com/api.json"),
        Country("Botswana", "267", "https://a1.tuyaeu.com/api.json"),
        Country("Brazil", "55", "https://a1.tuyaus.com/api.json"),
        Country("British Indian Ocean Territory", "246", "https://a1.tuyaus.com/api.json"),
        Country("British Virgin Islands", "1-284", "https://a1.tuyaeu.com/api.json"),
        Country("Brunei", "673", "https://a1.tuyaeu.com/api.json"),
        Country("Bulgaria", "359", "https://a1.tuyaeu.com/api.json"),
        Country("Burkina Faso", "226", "https://a1.tuyaeu.com/api.json"),
        Country("Burundi", "257", "https://a1.tuyaeu.com/api.json"),
        Country("Cambodia", "855", "https://a1.tuyaeu.com/api.json"),
        Country("Cameroon", "237", "https://a1.tuyaeu.com/api.json"),
        Country("Canada", "1", "https://a1.tuyaus.com/api.json"),
        Country("Capo Verde", "238", "https://a1.tuyaeu.com/api.json"),
        Country("Cayman Islands", "1-345", "https://a1.tuyaeu.com/api.json"),
        Country("Central African Republic", "236", "https://a1.tuyaeu.com/api.json"),
        Country("Chad", "235", "https://a1.tuyaeu.com/api.json"),
        Country("Chile", "56", "https://a1.tuyaus.com/api.json"),
        Country("China", "86", "https://a1.tuyacn.com/api.json"),
        Country("Christmas Island", "61"), //Missing
        Country("Cocos Islands", "61"), //Missing
        Country("Colombia", "57", "https://a1.tuyaus.com/api.json"),
        Country("Comoros", "269", "https://a1.tuyaeu.com/api.json"),
        Country("Cook Islands", "682", "https://a1.tuyaus.com/api.json"),
        Country("Costa Rica", "506", "https://a1.tuyaeu.com/api.json"),
        Country("Croatia", "385", "https://a1.tuyaeu.com/api.json"),
        Country("Cuba", "53"), //Missing
        Country("Curacao", "599", "https://a1.tuyaus.com/api.json"),
        Country("Cyprus", "357", "https://a1.tuyaeu.com/api.json"),
        Country("Czech Republic", "420", "https://a1.tuyaeu.com/api.json"),
        Country("Democratic Republic of the Congo", "243", "https://a1.tuyaeu.com/api.json"),
        Country("Denmark", "45", "https://a1.tuyaeu.com/api.json"),
        Country("Djibouti", "253", "https://a1.tuyaeu.com/api.json"),
        Country("Dominica", "1-767", "https://a1.tuyaeu.com/api.json"),
        Country("Dominican Republic", "1-809", "https://a1.tuyaus.com/api.json"),
        Country("East Timor", "670", "https://a1.tuyaus.com/api.json"),
        Country("Ecuador", "593", "https://a1.tuyaus.com/api.json"),
        Country("Egypt", "20", "https://a1.tuyaeu.com/api.json"),
        Country("El Salvador", "503", "https://a1.tuyaeu.com/api.json"),
        Country("Equatorial Guinea", "240", "https://a1.tuyaeu.com/api.json"),
        Country("Eritrea", "291", "https://a1.tuyaeu.com/api.json"),
        Country("Estonia", "372", "https://a1.tuyaeu.com/api.json"),
        Country("Ethiopia", "251", "https://a1.tuyaeu.com/api.json"),
        Country("Falkland Islands", "500", "https://a1.tuyaus.com/api.json"),
        Country("Faroe Islands", "298", "https://a1.tuyaeu.com/api.json"),
        Country("Fiji", "679", "https://a1.tuyaeu.com/api.json"),
        Country("Finland", "358", "https://a1.tuyaeu.com/api.json"),
        Country("France", "33", "https://a1.tuyaeu.com/api.json"),
        Country("French Polynesia", "689", "https://a1.tuyaeu.com/api.json"),
        Country("Gabon", "241", "https://a1.tuyaeu.com/api.json"),
        Country("Gambia", "220", "https://a1.tuyaeu.com/api.json"),
        Country("Georgia", "995", "https://a1.tuyaeu.com/api.json"),
        Country("Germany", "49", "https://a1.tuyaeu.com/api.json"),
        Country("Ghana", "233", "https://a1.tuyaeu.com/api.json"),
        Country("Gibraltar", "350", "https://a1.tuyaeu.com/api.json"),
        Country("Greece", "30", "https://a1.tuyaeu.com/api.json"),
        Country("Greenland", "299", "https://a1.tuyaeu.com/api.json"),
        Country("Grenada", "1-473", "https://a1.tuyaeu.com/api.json"),
        Country("Guam", "1-671", "https://a1.tuyaeu.com/api.json"),
        Country("Guatemala", "502", "https://a1.tuyaus.com/api.json"),
        Country("Guernsey", "44-1481"), //Missing
        Country("Guinea", "224"), //Missing
        Country("Guinea-Bissau", "245", "https://a1.tuyaus.com/api.json"),
        Country("Guyana", "592", "https://a1.tuyaeu.com/api.json"),
        Country("Haiti", "509", "https://a1.tuyaeu.com/api.json"),
        Country("Honduras", "504", "https://a1.tuyaeu.com/api.json"),
        Country("Hong Kong", "852", "https://a1.tuyaus.com/api.json"),
        Country("Hungary", "36", "https://a1.tuyaeu.com/api.json"),
        Country("Iceland", "354", "https://a1.tuyaeu.com/api.json"),
        Country("India", "91", "https://a1.tuyain.com/api.json"),
        Country("Indonesia", "62", "https://a1.tuyaus.com/api.json"),
        Country("Iran", "98"), //Missing
        Country("Iraq", "964", "https://a1.tuyaeu.com/api.json"),
        Country("Ireland", "353", "https://a1.tuyaeu.com/api.json"),
        Country("Isle of Man", "44-1624"), //Missing
        Country("Israel", "972", "https://a1.tuyaeu.com/api.json"),
        Country("Italy", "39", "https://a1.tuyaeu.com/api.json"),
        Country("Ivory Coast", "225", "https://a1.tuyaeu.com/api.json"),
        Country("Jamaica", "1-876", "https://a1.tuyaeu.com/api.json"),
        Country("Japan", "81", "https://a1.tuyaus.com/api.json"),
        Country("Jersey", "44-1534"), //Missing
        Country("Jordan", "962", "https://a1.tuyaeu.com/api.json"),
        Country("Kazakhstan", "7", "https://a1.tuyaeu.com/api.json"),
        Country("Kenya", "254", "https://a1.tuyaeu.com/api.json"),
        Country("Kiribati", "686", "https://a1.tuyaus.com/api.json"),
        Country("Kosovo", "383"), //Missing
        Country("Kuwait", "965", "https://a1.tuyaeu.com/api.json"),
        Country("Kyrgyzstan", "996", "https://a1.tuyaeu.com/api.json"),
        Country("Laos", "856", "https://a1.tuyaeu.com/api.json"),
        Country("Latvia", "371", "https://a1.tuyaeu.com/api.json"),
        Country("Lebanon", "961", "https://a1.tuyaeu.com/api.json"),
        Country("Lesotho", "266", "https://a1.tuyaeu.com/api.json"),
        Country("Liberia", "231", "https://a1.tuyaeu.com/api.json"),
        Country("Libya", "218", "https://a1.tuyaeu.com/api.json"),
        Country("Liechtenstein", "423", "https://a1.tuyaeu.com/api.json"),
        Country("Lithuania", "370", "https://a1.tuyaeu.com/api.json"),
        Country("Luxembourg", "352", "https://a1.tuyaeu.com/api.json"),
        Country("Macao", "853", "https://a1.tuyaus.com/api.json"),
        Country("Macedonia", "389", "https://a1.tuyaeu.com/api.json"),
        Country("Madagascar", "261", "https://a1.tuyaeu.com/api.json"),
        Country("Malawi", "265", "https://a1.tuyaeu.com/api.json"),
        Country("Malaysia", "60", "https://a1.tuyaus.com/api.json"),
        Country("Maldives", "960", "https://a1.tuyaeu.com/api.json"),
        Country("Mali", "223", "https://a1.tuyaeu.com/api.json"),
        Country("Malta", "356", "https://a1.tuyaeu.com/api.json"),
        Country("Marshall Islands", "692", "https://a1.tuyaeu.com/api.json"),
        Country("Mauritania", "222", "https://a1.tuyaeu.com/api.json"),
        Country("Mauritius", "230", "https://a1.tuyaeu.com/api.json"),
        Country("Mayotte", "262", "https://a1.tuyaeu.com/api.json"),
        Country("Mexico", "52", "https://a1.tuyaus.com/api.json"),
        Country("Micronesia", "691", "https://a1.tuyaeu.com/api.json"),
        Country("Moldova", "373", "https://a1.tuyaeu.com/api.json"),
        Country("Monaco", "377", "https://a1.tuyaeu.com/api.json"),
        Country("Mongolia", "976", "https://a1.tuyaeu.com/api.json"),
        Country("Montenegro", "382", "https://a1.tuyaeu.com/api.json"),
        Country("Montserrat", "1-664", "https://a1.tuyaeu.com/api.json"),
        Country("Morocco", "212", "https://a1.tuyaeu.com/api.json"),
        Country("Mozambique", "258", "https://a1.tuyaeu.com/api.json"),
        Country("Myanmar", "95", "https://a1.tuyaus.com/api.json"),
        Country("Namibia", "264", "https://a1.tuyaeu.com/api.json"),
        Country("Nauru", "674", "https://a1.tuyaus.com/api.json"),
        Country("Nepal", "977", "https://a1.tuyaeu.com/api.json"),
        Country("Netherlands", "31", "https://a1.tuyaeu.com/api.json"),
        Country("Netherlands Antilles", "599"), //Missing
        Country("New Caledonia", "687", "https://a1.tuyaeu.com/api.json"),
        Country("New Zealand", "64", "https://a1.tuyaus.com/api.json"),
        Country("Nicaragua", "505", "https://a1.tuyaeu.com/api.json"),
        Country("Niger", "227", "https://a1.tuyaeu.com/api.json"),
        Country("Nigeria", "234", "https://a1.tuyaeu.com/api.json"),
        Country("Niue", "683", "https://a1.tuyaus.com/api.json"),
        Country("Norfolk Island", "672", "https://a1.tuyaus.com/api.json"),
        Country("North Korea", "850"), //Missing
        Country("Northern Mariana Islands", "1-670", "https://a1.tuyaeu.com/api.json"),
        Country("Norway", "47", "https://a1.tuyaeu.com/api.json"),
        Country("Oman", "968", "https://a1.tuyaeu.com/api.json"),
        Country("Pakistan", "92", "https://a1.tuyaeu.com/api.json"),
        Country("Palau", "680", "https://a1.tuyaeu.com/api.json"),
        Country("Palestine", "970", "https://a1.tuyaeu.com/api.json"),
        Country("Panama", "507", "https://a1.tuyaus.com/api.json"),
        Country("Papua New Guinea", "675", "https://a1.tuyaeu.com/api.json"),
        Country("Paraguay", "595", "https://a1.tuyaus.com/api.json"),
        Country("Peru", "51", "https://a1.tuyaus.com/api.json"),
        Country("Philippines", "63", "https://a1.tuyaus.com/api.json"),
        Country("Pitcairn Islands", "870", "https://a1.tuyaus.com/api.json"),
        Country("Poland", "48", "https://a1.tuyaeu.com/api.json"),
        Country("Portugal", "351", "https://a1.tuyaeu.com/api.json"),
        Country("Puerto Rico", "1-787", "https://a1.tuyaeu.com/api.json"),
        Country("Qatar", "974", "https://a1.tuyaeu.com/api.json"),
        Country("Republic of the Congo", "242", "https://a1.tuyaeu.com/api.json"),
        Country("Reunion", "262", "https://a1.tuyaeu.com/api.json"),
        Country("Romania", "40", "https://a1.tuyaeu.com/api.json"),
        Country("Russia", "7", "https://a1.tuyaeu.com/api.json"),
        Country("Rwanda", "250", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Barthelemy", "590", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Helena", "290", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Kitts and Nevis", "1-869", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Lucia", "1-758", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Martin", "590", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Pierre and Miquelon", "508", "https://a1.tuyaeu.com/api.json"),
        Country("Saint Vincent and the Grenadines", "1-784", "https://a1.tuyaeu.com/api.json"),
        Country("Samoa", "685", "https://a1.tuyaus.com/api.json"),
        Country("San Marino", "378", "https://a1.tuyaeu.com/api.json"),
        Country("Sao Tome and Principe", "239", "https://a1.tuyaeu.com/api.json"),
        Country("Saudi Arabia", "966", "https://a1.tuyaeu.com/api.json"),
        Country("Senegal", "221", "https://a1.tuyaeu.com/api.json"),
        Country("Serbia", "381", "https://a1.tuyaeu.com/api.json"),
        Country("Seychelles", "248", "https://a1.tuyaeu.com/api.json"),
        Country("Sierra Leone", "232", "https://a1.tuyaeu.com/api.json"),
        Country("Singapore", "65", "https://a1.tuyaus.com/api.json"),
        Country("Sint Maarten", "1-721", "https://a1.tuyaeu.com/api.json"),
        Country("Slovakia", "421", "https://a1.tuyaeu.com/api.json"),
        Country("Slovenia", "386", "https://a1.tuyaeu.com/api.json"),
        Country("Solomon Islands", "677", "https://a1.tuyaeu.com/api.json"),
        Country("Somalia", "252", "https://a1.tuyaeu.com/api.json"),
        Country("South Africa", "27", "https://a1.tuyaeu.com/api.json"),
        Country(
            "South Georgia and the South Sandwich Islands", "500", "https://a1.tuyaus.com/api.json"
        ),
        Country("South Korea", "82", "https://a1.tuyaus.com/api.json"),
        Country("South Sudan", "211", "https://a1.tuyaeu.com/api.json"),
        Country("Spain", "34", "https://a1.tuyaeu.com/api.json"),
        Country("Sri Lanka", "94", "https://a1.tuyaeu.com/api.json"),
        Country("Sudan", "249", "https://a1.tuyaeu.com/api.json"),
        Country("Suriname", "597", "https://a1.tuyaeu.com/api.json"),
        Country("Svalbard and Jan Mayen", "47"), //Missing
        Country("Swaziland", "268", "https://a1.tuyaeu.com/api.json"),
        Country("Sweden", "46", "https://a1.tuyaeu.com/api.json"),
        Country("Switzerland", "41", "https://a1.tuyaeu.com/api.json"),
        Country("Syria", "963", "https://a1.tuyaeu.com/api.json"),
        Country("Taiwan", "886", "https://a1.tuyaus.com/api.json"),
        Country("Tajikistan", "992", "https://a1.tuyaeu.com/api.json"),
        Country("Tanzania", "255", "https://a1.tuyaeu.com/api.json"),
        Country("Thailand", "66", "https://a1.tuyaus.com/api.json"),
        Country("Togo", "228", "https://a1.tuyaeu.com/api.json"),
        Country("Tokelau", "690", "https://a1.tuyaus.com/api.json"),
        Country("Tonga", "676", "https://a1.tuyaeu.com/api.json"),
        Country("Trinidad and Tobago", "1-868", "https://a1.tuyaeu.com/api.json"),
        Country("Tunisia", "216", "https://a1.tuyaeu.com/api.json"),
        Country("Turkey", "90", "https://a1.tuyaeu.com/api.json"),
        Country("Turkmenistan", "993", "https://a1.tuyaeu.com/api.json"),
        Country("Turks and Caicos Islands", "1-649", "https://a1.tuyaeu.com/api.json"),
        Country("Tuvalu", "688", "https://a1.tuyaus.com/api.json"),
        Country("Uganda", "256", "https://a1.tuyaeu.com/api.json"),
        Country("Ukraine", "380", "https://a1.tuyaeu.com/api.json"),
        Country("United Arab Emirates", "971", "https://a1.tuyaeu.com/api.json"),
        Country("United Kingdom", "44", "https://a1.tuyaeu.com/api.json"),
        Country("United States", "1", "https://a1.tuyaus.com/api.json"),
        Country("Uruguay", "598", "https://a1.tuyaus.com/api.json"),
        Country("Uzbekistan", "998", "https://a1.tuyaeu.com/api.json"),
        Country("Vanuatu", "678", "https://a1.tuyaeu.com/api.json"),
        Country("Vatican City", "379", "https://a1.tuyaeu.com/api.json"),
        Country("Venezuela", "58", "https://a1.tuyaus.com/api.json"),
        Country("Vietnam", "84", "https://a1.tuyaus.com/api.json"),
        Country("Wallis and Futuna", "681", "https://a1.tuyaeu.com/api.json"),
        Country("Yemen", "967", "https://a1.tuyaeu.com/api.json"),
        Country("Zambia", "260", "https://a1.tuyaeu.com/api.json"),
        Country("Zimbabwe", "263", "https://a1.tuyaeu.com/api.json"),
    )

    /**
     * Formats each byte as two lowercase hex digits. For a negative byte, %x prints its unsigned
     * 8-bit value (-1 gives "ff"), so the output is always twice as long as the input.
     */
    fun ByteArray.toHexString(): String = joinToString(
        separator = "",
        transform = { String.format("%02x", it) })

    /**
     * Searched by brand, ignoring case, and the first match wins. A brand absent from this list
     * leaves clientId null in the request, and the secret passed to signRequest falls back to the
     * builders' default.
     */
    val vendors = listOf<TuyaVendor>(
        TuyaVendor(
            "BirdLover",
            "BIRDLOVER_CLIENT_ID",
            "BIRDLOVER_APP_SECRET"
        ),
        TuyaVendor(
            "Brennenstuhl",
            "BRENNENSTUHL_CLIENT_ID",
            "BRENNENSTUHL_APP_SECRET"
        ),
        TuyaVendor(
            "Gosund",
            "GOSUND_CLIENT_ID",
            "GOSUND_APP_SECRET"
        ),
        TuyaVendor(
            "Ledvance",
            "LEDVANCE_CLIENT_ID",
            "LEDVANCE_APP_SECRET"
        ),
        TuyaVendor(
            "Proscenic",
            "PROSCENIC_CLIENT_ID",
            "PROSCENIC_APP_SECRET"
        ),
        TuyaVendor(
            "Smart Life",
            "SMART_LIFE_CLIENT_ID",
            "SMART_LIFE_APP_SECRET"
        ),
        TuyaVendor(
            "Sylvania",
            "SYLVANIA_CLIENT_ID",
            "SYLVANIA_APP_SECRET"
        ),
        TuyaVendor(
            "Tuya",
            "TUYA_CLIENT_ID",
            "TUYA_APP_SECRET"
        ),
        TuyaVendor(
            "Ultenic",
            "ULTENIC_CLIENT_ID",
            "ULTENIC_APP_SECRET"
        ),
        TuyaVendor(
            "Woox Home",
            "WOOX_HOME_CLIENT_ID",
            "WOOX_HOME_APP_SECRET"
        ),
        TuyaVendor(
            "Maxcom Home",
            "MAXCOM_HOME_CLIENT_ID",
            "MAXCOM_HOME_APP_SECRET"
        ),
        TuyaVendor(
            "Calex Smart",
            "CALEX_SMART_CLIENT_ID",
            "CALEX_SMART_APP_SECRET"
        ),
        TuyaVendor(
            "SmartDGM",
            "SMARTDGM_CLIENT_ID",
            "SMARTDGM_APP_SECRET"
        ),
        TuyaVendor(
            "GridConnect",
            "GRIDCONNECT_CLIENT_ID",
            "GRIDCONNECT_APP_SECRET"
        ),
        TuyaVendor(
            "Spectrum Smart",
            "SPECTRUM_SMART_CLIENT_ID",
            "SPECTRUM_SMART_APP_SECRET"
        ),
    )
}
