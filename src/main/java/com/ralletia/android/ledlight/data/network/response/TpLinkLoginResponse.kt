/*
 * Holds a decoded login reply; its required result field carries the token.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
data class TpLinkLoginResponse(
    val result: TpLinkLoginResult
)
