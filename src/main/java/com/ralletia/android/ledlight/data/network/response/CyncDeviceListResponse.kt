/*
 * Serializable wrapper for device responses; an absent list field decodes to an empty ArrayList,
 * while an explicit null stays null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class CyncDeviceListResponse(
    val list: ArrayList<CyncDeviceResponse>? = ArrayList()
)
