/*
 * Wraps decoded tutorial details; data is nullable, so callers must handle null as well as empty
 * lists.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.TutorialDetail
import kotlinx.serialization.Serializable

@Serializable
data class TutorialByBrandResponse(
    val data: List<TutorialDetail>?
)
