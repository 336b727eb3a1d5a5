/*
 * Serializable request body whose only top-level property, system, holds the nested system-info
 * query.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightDetailRequestData(
    val system: TpLinkLightDetailRequestSystem,
)
