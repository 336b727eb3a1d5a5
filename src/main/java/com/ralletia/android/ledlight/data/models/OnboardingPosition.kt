/*
 * Pairs a title with an integer position; neither field accepts null.
 */
package com.ralletia.android.ledlight.data.models

data class OnboardingPosition(
    val title : String,
    val position : Int
)
