/*
 * Pairs a fragment with an onboarding condition and position; isDoneStep is a var, so a step can
 * be marked done after construction.
 */
package com.ralletia.android.ledlight.data.models

import androidx.fragment.app.Fragment
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper

data class TutorialModel(
    val fragment: Fragment,
    val condition: FirebaseTrackingHelper.OnboardingCondition,
    val position: Int,
    var isDoneStep: Boolean = false
)
