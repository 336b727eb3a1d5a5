/*
 * Plain holder for a status string and two tutorial text entries.
 */
package com.ralletia.android.ledlight.data.models

data class TutorialConfig(
    val status: String,
    val howtoconnect: String,
    val compatiblecheck: String,
)
