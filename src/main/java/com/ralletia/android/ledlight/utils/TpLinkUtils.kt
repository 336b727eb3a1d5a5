package com.ralletia.android.ledlight.utils

import com.ralletia.android.ledlight.data.network.response.LightDetailResponseTpLink
import com.ralletia.android.ledlight.data.network.response.TpLinkLightState
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody

/**
 * Reads the state of a Kasa light from the cloud's passthrough reply.
 */
object TpLinkUtils {

    private val json = Json { ignoreUnknownKeys = true }

    /** The light_state of get_sysinfo; when the reply holds none, an empty state with msgError set. */
    fun parseLightState(body: ResponseBody): TpLinkLightState = try {
        json.decodeFromString(LightDetailResponseTpLink.serializer(), body.string())
            .result?.responseData?.system?.sysInfo?.lightState
            ?: TpLinkLightState(msgError = "No light state in the reply")
    } catch (e: Exception) {
        TpLinkLightState(msgError = e.message ?: e.toString())
    }
}
