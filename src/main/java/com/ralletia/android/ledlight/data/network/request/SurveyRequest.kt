/*
 * Serializable request body sending a survey question with its selected answers, free-text answer,
 * app and platform.
 */
package com.ralletia.android.ledlight.data.network.request

import kotlinx.serialization.Serializable

/**
 * Without SerialName annotations, each property name is used as its JSON key.
 */
@Serializable
data class SurveyRequest(
    val question: String,
    val answers: List<String>,
    val otherAnswer: String,
    val app: String,
    val platform: String
)
