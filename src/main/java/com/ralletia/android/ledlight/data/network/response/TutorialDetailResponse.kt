/*
 * Wraps one nullable TutorialDetail under a data key so that kotlinx.serialization can decode the
 * response body into it.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.TutorialDetail

import kotlinx.serialization.Serializable

@Serializable
data class TutorialDetailResponse(
    val data: TutorialDetail?
)
