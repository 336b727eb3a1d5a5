package com.ralletia.android.ledlight.utils

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * The review flow launches only when the request task is successful. The outcome of the launch is
 * ignored.
 */
class ReviewFlowListener(val reviewManager: ReviewManager, val activity: FragmentActivity) : OnCompleteListener<ReviewInfo> {
  override fun onComplete(task: Task<ReviewInfo>) {
    RateUtils.apply {
      if (task.isSuccessful) {
        reviewManager.launchReviewFlow(activity, task.result).addOnCompleteListener { _ -> }
      }
    }
  }
}
