/*
 * Request holder whose fields are all nullable and default to null; only sign can be reassigned
 * after construction.
 */
package com.ralletia.android.ledlight.data.network.request

data class TuyaOEMRequest(
    val a: String? = null,
    val v: String? = null,
    val clientId: String? = null,
    val time: Long? = null,
    val postData: String? = null,
    var sign: String? = null,
    val gid: String? = null,
    val sid: String? = null,
)
