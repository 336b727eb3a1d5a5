/*
 * Decodes a device-list reply holding a status code, message, trace ID and device data.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class WyzeListResponse(
    val code: String,
    val msg: String,
    val traceId: String,
    val data: WyzeDeviceListData
)
