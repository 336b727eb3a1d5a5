/*
 * Serializable name/value pair for one device attribute; either field may be null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SengledAttribute (
    val name: String?,
    val value: String?
)
