/*
 * Runs one lambda for two triggers: any completed Play services task, and a fragment result that
 * reports success.
 */
package com.ralletia.android.ledlight.utils

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class DismissAndFetchListener(val callback: () -> Unit): FragmentResultListener, OnCompleteListener<Any> {
  override fun onComplete(task: Task<Any>) {
    callback.invoke()
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    // Only the request_rate key with a result of RESULT_OK fires the lambda; other keys, other
    // codes and a missing int (read as 0) do nothing.
    when(requestKey) {
      "request_rate" -> {
        if (result.getInt("result") == Activity.RESULT_OK) {
          callback.invoke()
        }
      }
    }
  }
}
