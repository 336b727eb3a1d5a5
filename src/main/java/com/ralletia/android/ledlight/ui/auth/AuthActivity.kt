/*
 * Hosts the sign-in screens in one container. During view setup it chooses the first screen based
 * on whether the SDK's user instance reports a login. Every later screen change goes through
 * addFragment, which adds fragments into R.id.main rather than replacing them. Each fragment is
 * tagged with its class's simple name.
 */
package com.ralletia.android.ledlight.ui.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.databinding.ActivityAuthBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.calverex.smart.home.sdk.ThingHomeSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    companion object {
        /**
         * Adds the fragment with no back-stack entry and no extra transaction setup, so pressing
         * back cannot return to a screen shown before it.
         */
        fun showFragment(activity: AuthActivity, fragment: BaseFragment) {
            activity.addFragment(fragment, false) {}
        }
    }

    private val bindingDelegate = activityViewBinding(ActivityAuthBinding::inflate)
    private val binding: ActivityAuthBinding by bindingDelegate
    override fun initViews() {
        addMarginTop(binding.root)
        setupTouchHideKeyboard(binding.root)
        // Users who are already logged in go straight to SelectTuyaTypeFragment, and everyone else
        // starts at LoginFragment.
        val initialFragment = if (ThingHomeSdk.getUserInstance().isLogin) {
            SelectTuyaTypeFragment()
        } else {
            LoginFragment()
        }
        showFragment(this, initialFragment)
    }

    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        configureTransaction: (FragmentTransaction) -> Unit
    ) {
        supportFragmentManager.commit {
            // The caller's configuration runs before add, so animations set here apply to this
            // add.
            configureTransaction(this)
            add(
                R.id.main,
                fragment,
                fragment.javaClass.simpleName
            )
            // Only when requested can back pop this add and remove the fragment; the back-stack
            // name is the same as the tag.
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.simpleName)
            }
        }
    }
}
