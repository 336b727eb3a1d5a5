/*
 * Decodes a response body whose data key holds a nullable list of Tutorial entries.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.Tutorial

import kotlinx.serialization.Serializable

@Serializable
data class TutorialResponse(
    val data: List<Tutorial>?
)
