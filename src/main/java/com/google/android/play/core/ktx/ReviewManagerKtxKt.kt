@file:JvmName("ReviewManagerKtxKt")

package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the review flow request completes and returns its ReviewInfo.
 */
suspend fun ReviewManager.requestReview(): ReviewInfo =
  suspendCoroutine { continuation ->
    requestReviewFlow()
      .addOnSuccessListener { info: ReviewInfo -> continuation.resume(info) }
      .addOnFailureListener { exception -> continuation.resumeWith(Result.failure(exception)) }
  }
