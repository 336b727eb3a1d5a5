/*
 * Wraps OnboardingPosition entries in one non-null list field named data.
 */
package com.ralletia.android.ledlight.data.models

data class OnboardingPositionConfig(
    val data : List<OnboardingPosition>
)
