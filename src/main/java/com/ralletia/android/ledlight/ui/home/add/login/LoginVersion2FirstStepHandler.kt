/*
 * Moves a version 2 login on to code verification. It adds a VerifyCodeFragment to the parent
 * dialog with a slide-in-from-right animation and passes along the original request and the brand.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.data.network.request.CyncVersionRequest
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.verify.VerifyCodeFragment
import okhttp3.ResponseBody
import androidx.core.os.bundleOf

/**
 * Helper to handle the first step of version 2 login.
 */
internal class LoginVersion2FirstStepHandler(
    private val fragment: LoginLightFragment,
    private val request: CyncVersionRequest,
) {

    suspend fun handle(responseBody: ResponseBody) {
        // Without a BaseConnectLightDialogFragment parent there is nowhere to add the child, so
        // this step ends without navigating.
        val parentFragment = fragment.parentFragment as? BaseConnectLightDialogFragment ?: return
        parentFragment.addChildFragment(
            fragment = VerifyCodeFragment().apply {
                // VerifyCodeFragment must read these same keys: the request under "cync bundle"
                // and the brand under "brand".
                arguments = bundleOf("cync bundle" to request).apply {
                    putParcelable("brand", fragment.brand)
                }
            },
            tag = "VerifyCodeFragment",
            t = {
                it.applySlideInRightAnimation()
            },
        )
    }
}
