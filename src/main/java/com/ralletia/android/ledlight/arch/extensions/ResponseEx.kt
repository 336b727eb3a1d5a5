/*
 * Turns Retrofit responses and exceptions into ErrorModel values, and converts vendor device
 * responses and stored routine or scenario lights into the common Light model. toApiErrorOrUnknown
 * builds on toApiError, adding a fallback made from the raw HTTP status and the request URL. The
 * device converters set room to -1 and store status and type as enum ordinals, so readers must
 * compare against LIGHT_STATUS and LightType ordinals.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Color
import com.ralletia.android.ledlight.data.error.ErrorModel
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.ScenarioLight
import com.ralletia.android.ledlight.data.network.response.BaseResponse
import com.ralletia.android.ledlight.data.network.response.DeviceTpLink
import com.ralletia.android.ledlight.data.network.response.LightResponseLifx
import com.ralletia.android.ledlight.data.network.response.LightResponseWiz
import com.ralletia.android.ledlight.data.network.response.SengledDevice
import com.calverex.smart.sdk.bean.DeviceBean
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Response

/**
 * Only a successful response whose body is a BaseResponse yields an error; its code and message
 * are both null when the body has no error object, yet an ApiError is still returned.
 */
fun Response<*>.toApiError(): ErrorModel.Http.ApiError? {
    if (isSuccessful) {
        body()?.let {
            if (it is BaseResponse) {
                return ErrorModel.Http.ApiError(
                    code = it.error?.code,
                    message = it.error?.message,
                    url = raw().request.url.toString()
                )
            }
        }

        // A successful response with a null body, or a body of another type, gives null, as does
        // any unsuccessful response.
        return null
    } else {
        return null
    }
}

/**
 * Never returns null: for a 404 with no BaseResponse body, toApiError gives null, so the result
 * has code "404" and the unknown-exception message.
 */
fun Response<*>.toApiErrorOrUnknown(): ErrorModel.Http.ApiError {
    return try {
        toApiError() ?: ErrorModel.Http.ApiError(
            code = raw().code.toString(),
            message = ErrorModel.LocalErrorException.UN_KNOW_EXCEPTION.message,
            url = raw().request.url.toString()
        )
    } catch (e: Exception) {
        // Any exception thrown while inspecting the body falls back to the same status-code error.
        ErrorModel.Http.ApiError(
            code = raw().code.toString(),
            message = ErrorModel.LocalErrorException.UN_KNOW_EXCEPTION.message,
            url = raw().request.url.toString()
        )
    }
}

fun Exception.toLocalError(): ErrorModel.LocalError {
    // Anything not matched below gets code "1014", and a null exception message becomes the text
    // "null" through toString.
    return when (this) {
        is SocketTimeoutException -> {
            val exception = ErrorModel.LocalErrorException.REQUEST_TIME_OUT_EXCEPTION
            ErrorModel.LocalError(
                message = exception.message,
                code = exception.code
            )
        }
        is UnknownHostException -> {
            val exception = ErrorModel.LocalErrorException.NO_INTERNET_EXCEPTION
            ErrorModel.LocalError(
                message = exception.message,
                code = exception.code
            )
        }
        is ConnectException -> {
            // A refused connection is reported the same way as an unknown host, as no internet.
            val exception = ErrorModel.LocalErrorException.NO_INTERNET_EXCEPTION
            ErrorModel.LocalError(
                message = exception.message,
                code = exception.code
            )
        }
        else -> ErrorModel.LocalError(
            message = this.message.toString(), code = "1014"
        )

    }
}

/**
 * Field-for-field copy; any Light parameter not passed keeps its default.
 */
fun RoutineLight.routineLightToLight(): Light {
    return Light(
        id = id, idLight = idLight, name = name, room = room,
        status = status, color = color, brightness = brightness, type = type, deviceId = deviceId,
        mac = mac, accessKey = accessKey
    )
}

fun ScenarioLight.scenarioLightToLight(): Light {
    return Light(
        id = this.id, idLight = this.idLight, name = name, room = room,
        status = status, color = color, brightness = brightness,
        type = type, deviceId = deviceId,
        accessKey = accessKey,
        mac = mac
    )
}

/**
 * Only status 1 counts as on; colour and brightness are fixed at -1 and 0.
 */
fun DeviceTpLink.tpLinkToLight(): Light {
    return Light(
        idLight = deviceId, name = alias, room = -1,
        status = (if (status == 1) LIGHT_STATUS.ON else LIGHT_STATUS.OFF).ordinal,
        color = -1, brightness = 0f, type = LightType.KASA_TP_LINK.ordinal
    )
}

fun LightResponseLifx.lifxToLight(): Light {
    // The colour comes from hue and saturation alone, through hsvToRgb on a scratch array;
    // brightness is handled separately and scaled by 100, so 0.5 becomes 50.
    val colorInt = FloatArray(3).let {
        it.hsvToRgb(color.hue, color.saturation)
    }
    return Light(
        idLight = this.id, name = label, room = -1,
        status = (if (power == "on") LIGHT_STATUS.ON else LIGHT_STATUS.OFF).ordinal,
        color = colorInt, brightness = brightness * 100, type = LightType.LIFX.ordinal,
        connected = if (hasConnected) 1 else 0
    )
}

/**
 * The MAC serves as both id and name, e.g. MAC a8bb5012 gives "Wiz - a8bb5012"; dimming is kept
 * unscaled and the light is always marked connected.
 */
fun LightResponseWiz.wizToLight(): Light {
    return Light(
        idLight = mac, name = "Wiz - $mac", room = -1,
        status = (if (state) LIGHT_STATUS.ON else LIGHT_STATUS.OFF).ordinal,
        color = Color.rgb(red, green, blue), brightness = dimming.toFloat(), type = LightType.WIZ.ordinal, connected = 1
    )
}

fun SengledDevice.sengledToLight(): Light {
    var status = false
    var brightness = 0f
    var title = ""
    // Attributes are matched by name and later duplicates overwrite earlier ones; a null list
    // leaves an empty title, off status and brightness 0.
    attributeList?.forEach {
        if (it.name == "name") {
            title = it.value ?: ""
        }

        if (it.name == "brightness") {

            // A null brightness value gives 0, but an unparseable one such as "abc" gives 100.
            brightness = try {
                it.value?.toFloat() ?: 0f
            } catch (e: Exception) {
                100f
            }


        }

        if (it.name == "switch") {
            // Only the value "1" means on.
            status = it.value == "1"
        }
    }
    return Light(
        idLight = deviceUuid ?: "",
        name = title, room = -1, status = (if (status) LIGHT_STATUS.ON else LIGHT_STATUS.OFF).ordinal, color = -1,
        brightness = brightness, type = LightType.SENGLED.ordinal
    )
}

fun DeviceBean.deviceBeanToLight(
    status: Int,
    rawBrightness: Float,
    color: Int,
    lightType: Int?
): Light {
    // FEIT and GEENI report 0–255 and are turned into a percent (255 → 100, 128 → about 50.2);
    // every other type, a null lightType included, is divided by 10, so 1000 → 100.
    val brightness = when (lightType) {
        LightType.FEIT.ordinal -> rawBrightness * 100 / 255
        LightType.GEENI.ordinal -> rawBrightness * 100 / 255
        else -> rawBrightness / 10
    }
    // A null lightType is stored as FEIT, even though its brightness went through the divide-by-10
    // branch.
    return Light(
        idLight = devId,
        name = name,
        room = -1,
        status = status,
        color = color,
        brightness = brightness,
        type = lightType ?: LightType.FEIT.ordinal
    )
}

/**
 * Copies the same fields the other way, giving a RoutineLight with identical values.
 */
fun ScenarioLight.scenarioLightToRoutineLight(): RoutineLight {

    return RoutineLight(
        id = id, idLight = idLight, type = type, name = name,
        status = status, color = color, brightness = brightness,
        mac = mac, accessKey = accessKey, room = room, deviceId = deviceId
    )
}
