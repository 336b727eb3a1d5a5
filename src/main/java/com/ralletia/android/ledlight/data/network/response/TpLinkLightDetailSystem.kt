/*
 * Middle layer of the detail reply that maps the JSON key get_sysinfo onto sysInfo, which may be
 * null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailSystem(
    @SerialName("get_sysinfo")
    val sysInfo: TpLinkLightDetailSystemInfo?
)
