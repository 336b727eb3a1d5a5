/*
 * Wraps a nullable result, so the JSON may carry result as null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class LightDetailResponseTpLink(
    val result: TpLinkLightResponseResult?
)
