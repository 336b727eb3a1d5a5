/*
 * On each view creation, builds a new HomeFragment, swaps it in through replaceFragment and keeps
 * it for getHomeFragment, which returns null until then.
 */
package com.ralletia.android.ledlight.ui.home

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.ui.base.BaseContainerFragment

class HomeContainerFragment : BaseContainerFragment() {
    companion object {
    }

    lateinit var fragment: HomeFragment

    /** The home screen, once this page's view has been created. */
    fun getHomeFragment(): HomeFragment? = if (::fragment.isInitialized) fragment else null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragment = HomeFragment()
        replaceFragment(fragment)
    }

}
