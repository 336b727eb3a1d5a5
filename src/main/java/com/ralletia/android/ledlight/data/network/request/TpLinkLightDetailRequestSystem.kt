/*
 * Carries the nullable get_sysinfo entry, which serialization nests under the request's system
 * property.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailRequestSystem(
    val get_sysinfo: String?,
)
