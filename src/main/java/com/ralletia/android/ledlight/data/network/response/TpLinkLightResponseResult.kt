/*
 * Serializable wrapper around a light detail payload that may be null, so callers must check
 * responseData before reading it.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLightResponseResult(val responseData: TpLinkLightDetailData?)
