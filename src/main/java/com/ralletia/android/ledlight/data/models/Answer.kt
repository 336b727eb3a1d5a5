/*
 * Answer option whose id is read from the "_id" key; it is serializable and parcelable, and
 * isSelected starts false and can change.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Answer(
    val name: String?,
    @SerialName("_id")val id: String,
    var isSelected: Boolean = false
) : Parcelable
