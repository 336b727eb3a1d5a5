/*
 * Maps a JSON response's data field to a list of questions, or null.
 */
package com.ralletia.android.ledlight.data.network.response

import com.ralletia.android.ledlight.data.models.Question
import kotlinx.serialization.Serializable

@Serializable
data class QuestionResponse(
    val data: List<Question>?
)
