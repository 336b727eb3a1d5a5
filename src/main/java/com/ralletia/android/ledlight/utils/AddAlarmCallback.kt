/*
 * Forwards the SDK's string result to an optional lambda; a null result or any error never reaches
 * the lambda.
 */
package com.ralletia.android.ledlight.utils

import com.calverex.smart.sdk.api.IThingDataCallback

class AddAlarmCallback(val callback: ((String) -> Unit)?) : IThingDataCallback<String> {
  override fun onError(errorCode: String?, errorMsg: String?) {
  }

  override fun onSuccess(data: String?) {
    data?.let { result ->
      callback?.invoke(result)
    }
  }
}
