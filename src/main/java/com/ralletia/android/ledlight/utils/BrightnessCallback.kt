/*
 * Adapts a device command's result to an optional completion lambda, which runs only on success;
 * the error path calls nothing.
 */
package com.ralletia.android.ledlight.utils

import com.calverex.smart.sdk.api.IResultCallback
import java.util.Objects

class BrightnessCallback(val deviceId: String, val brightness: Float, val onComplete: (() -> Unit)?) : IResultCallback {
  override fun onError(errorCode: String?, errorMsg: String?) {

  }

  override fun onSuccess() {
    Objects.toString(hashMapOf(deviceId to brightness.toInt()))
    onComplete?.invoke()
  }
}
