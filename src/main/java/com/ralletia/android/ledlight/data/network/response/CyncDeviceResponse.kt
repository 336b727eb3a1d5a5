package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One device of the account; every field may be absent.
 */
@Serializable
data class CyncDeviceResponse(
    val id: Int? = null,
    @SerialName("product_id")
    val productId: String? = null,
    val mac: String? = null,
    @SerialName("access_key")
    val accessKey: Int? = null
)
