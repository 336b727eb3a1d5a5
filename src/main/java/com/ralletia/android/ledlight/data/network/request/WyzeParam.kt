/*
 * Pairs a mac string with control entries; the list serializes under the JSON key "plist".
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeParam(val mac: String, @SerialName("plist") val controlList: List<WyzeControlParam>)
