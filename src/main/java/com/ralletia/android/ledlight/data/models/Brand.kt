/*
 * Brand record decoded by kotlinx serialization (id read from the "_id" key) and passed between
 * Android components as a Parcelable.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@Keep
data class Brand(
    val name: String?,
    val position: Int,
    val brandType: String = "",
    @SerialName("_id")
    val id: String
) : Parcelable {

    /**
     * These body properties are skipped when parcelling, so an unparcelled Brand returns to
     * isSelected false and letterType FIRST.
     */
    @IgnoredOnParcel
    var isSelected: Boolean = false

    @IgnoredOnParcel
    var letterType: LETTER_TYPE = LETTER_TYPE.FIRST
}
