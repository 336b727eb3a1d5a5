/*
 * Holds a kotlinx-serialized reply: a WyzeToken under data, plus code and msg strings, all
 * required.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class WyzeRefreshResponse(val data: WyzeToken, val code: String, val msg: String)
