/*
 * Holds one action request for kotlinx.serialization to encode as JSON.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property provider travels under JSON key provider_key; the others use snake_case names.
 */
@Serializable
data class WyzeAction(
    @SerialName("action_key") val actionKey: String,
    @SerialName("instance_id") val instanceId: String,
    @SerialName("provider_key") val provider: String,
    @SerialName("action_params") val actionParams: WyzeParamList
)
