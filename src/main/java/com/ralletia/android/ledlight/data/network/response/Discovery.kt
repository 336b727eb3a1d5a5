package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Discovery data class.
 *
 * @property id The id of the device.
 * @property internalIpAddress The IP address of the device.
 * @property port The port number (Optional)
 * @property privateIpV4 Private IP address.
 * @property model The model name of device.
 */

@Serializable
data class Discovery(
    val id: String? = "",
    @SerialName("internalipaddress")
    val internalIpAddress: String? = "",
    val port: Int? = null,
    @SerialName("private_ipv4")
    val privateIpV4: String? = "",
    val model: String? = "",
    var isSelected: Boolean = false
) {
    /**
     * Prefers internalipaddress over private_ipv4, skipping null or blank values; empty when
     * neither is set.
     */
    val IPAddress: String
        get() = when {
            !internalIpAddress.isNullOrBlank() -> internalIpAddress
            !privateIpV4.isNullOrBlank() -> privateIpV4
            else -> ""
        }
    /**
     * A non-blank id wins over model; empty when both are null or blank.
     */
    val modelName: String
        get() = when {
            !id.isNullOrBlank() -> id
            !model.isNullOrBlank() -> model
            else -> ""
        }
}
