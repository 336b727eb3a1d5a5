/*
 * Holds the list of MusicCategory items that kotlinx.serialization reads from a field named data.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.MusicCategory
import kotlinx.serialization.Serializable

@Serializable
data class MusicCategoryResponse (
    val data: List<MusicCategory>
)
