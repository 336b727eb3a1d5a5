/*
 * Wraps a device colour command so that the optional completion lambda runs only after success;
 * the error path calls nothing.
 */
package com.ralletia.android.ledlight.utils

import com.calverex.smart.sdk.api.IResultCallback
import java.util.Objects

class ColorCallback(val deviceId: String, val colour: String, val onComplete: (() -> Unit)?) : IResultCallback {
  override fun onError(errorCode: String?, errorMsg: String?) {
    
  }

  override fun onSuccess() {
    Objects.toString(hashMapOf(deviceId to colour))
    onComplete?.invoke()
  }
}
