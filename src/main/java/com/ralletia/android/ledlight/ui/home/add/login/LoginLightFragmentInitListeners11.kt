/*
 * Click handler that pops the top entry of the parent fragment manager's back stack.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import android.view.View

class LoginLightFragmentInitListeners11(
    private val fragment: LoginLightFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.parentFragmentManager.popBackStack()
    }
}
