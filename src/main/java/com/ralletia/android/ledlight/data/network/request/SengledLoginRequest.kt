/*
 * Serializable login body with user credentials plus OS type, device uuid, and product and app
 * codes.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

@Serializable
data class SengledLoginRequest(
    val osType: String,
    val pwd: String,
    val user: String,
    val uuid: String,
    val productCode: String,
    val appCode: String
)
