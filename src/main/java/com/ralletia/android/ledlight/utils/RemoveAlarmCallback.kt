/*
 * Result callback that takes a data point id and value and does nothing on either outcome.
 */
package com.ralletia.android.ledlight.utils

import com.calverex.smart.sdk.api.IResultCallback

class RemoveAlarmCallback(dpId: String, dpValue: String) : IResultCallback {
  override fun onError(errorCode: String?, errorMsg: String?) {}

  override fun onSuccess() {}
}
