/*
 * Result callback for one device id that reaches no caller code; success and error both format the
 * id with the same word.
 */
package com.ralletia.android.ledlight.utils

import com.calverex.smart.sdk.api.IResultCallback
import java.util.Objects

class ColorResultCallback(val deviceId: String) : IResultCallback {
  override fun onError(errorCode: String?, errorMsg: String?) {
    Objects.toString(hashMapOf(deviceId to "colour"))
  }

  override fun onSuccess() {
    Objects.toString(hashMapOf(deviceId to "colour"))
  }
}
