/*
 * Request body holding an account, its password and a corp id, serialized under the keys pwd and
 * corp_id.
 */
package com.ralletia.android.ledlight.data.network.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize lets the same object also pass through an Android Bundle or Intent.
 */
@Serializable
@Parcelize
data class CyncVersionRequest(
    val account: String,
    @SerialName("pwd")
    val password: String,
    @SerialName("corp_id")
    val corpId: String,
) : Parcelable
