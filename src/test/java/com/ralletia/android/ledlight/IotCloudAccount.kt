package com.ralletia.android.ledlight

import com.calverex.smart.android.user.api.IRegisterCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback

/** Signs [email] up on the IoT SDK stand-in with the code it sends, which signs the account in, as the account screens do. */
fun signUpToIotCloud(email: String, password: String = "secret1") {
    val users = ThingHomeSdk.getUserInstance()
    users.sendVerifyCodeWithUserName(email, "", "1", 1, object : IResultCallback {
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
        override fun onSuccess() {}
    })
    users.registerAccountWithEmail("1", email, password, users.getSentCode(email), object : IRegisterCallback {
        override fun onSuccess(user: User?) {}
        override fun onError(code: String?, error: String?) = throw AssertionError(error)
    })
}
