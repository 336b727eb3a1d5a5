package com.ralletia.android.ledlight.utils

import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * In-app review through Play: asks for a review flow and launches it when one is granted.
 */
object RateUtils {

    fun requestReview(activity: FragmentActivity) {
        val reviewManager = ReviewManagerFactory.create(activity)
        reviewManager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(reviewManager, activity))
    }
}
