/*
 * Models a serializable response where every field is nullable and defaults to null, so keys
 * missing from the input stay null.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

/**
 * Only groupId, uid, background and name are var, so they can change after decoding.
 */
@Serializable
data class TuyaOEMResult(
    val pbKey: String? = null,
    val publicKey: String? = null,
    val exponent: String? = null,
    val token: String? = null,
    val sid: String? = null,
    var groupId: Int? = null,
    var uid: String? = null,
    var background: String? = null,
    var name: String? = null,
    val devId: String? = null,
    val groups: List<Group>? = null
)
