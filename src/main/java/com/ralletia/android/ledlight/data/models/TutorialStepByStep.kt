/*
 * Wraps a single url, which Gson reads from the JSON key "url".
 */
package com.ralletia.android.ledlight.data.models

import com.google.gson.annotations.SerializedName

data class TutorialStepByStep(
    @SerializedName("url")
    val url: String
)
