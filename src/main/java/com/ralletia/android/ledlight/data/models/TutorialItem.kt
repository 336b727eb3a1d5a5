/*
 * Parcelable tutorial page pairing a background resource id with an optional title and
 * description.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialItem(
    val backgroundResourceId: Int,
    val title: String?,
    val description: String?,
) : Parcelable
