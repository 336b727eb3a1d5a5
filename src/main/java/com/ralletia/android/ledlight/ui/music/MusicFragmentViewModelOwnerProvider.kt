/*
 * Returns the same fragment on every call, serving as an owner-producing function.
 */
package com.ralletia.android.ledlight.ui.music

import androidx.fragment.app.Fragment

class MusicFragmentViewModelOwnerProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
