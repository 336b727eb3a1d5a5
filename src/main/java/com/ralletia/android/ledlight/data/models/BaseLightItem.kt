/*
 * Parcelable pairing of an optional Room and Light; either or both may be null.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseLightItem(
    val room: Room? = null,
    val light: Light? = null
) : Parcelable
