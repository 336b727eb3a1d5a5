/*
 * Serializable device record carrying a UUID, a category and a nullable list of name/value
 * attributes.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class SengledDevice (
    val deviceUuid: String?,
    val category: String?,
    val attributeList: List<SengledAttribute>?
)
