/*
 * Carries one pid/value pair, with value encoded under the JSON key pvalue.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WyzeControlParam(val pid: String, @SerialName("pvalue") val value: String)
