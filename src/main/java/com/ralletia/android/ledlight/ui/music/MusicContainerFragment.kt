/*
 * Hosts the music screen by creating a MusicFragment when its view is built and toggling that
 * child's upgrade banner from the premium state.
 */
package com.ralletia.android.ledlight.ui.music

import android.os.Bundle
import android.view.View

import com.ralletia.android.ledlight.ui.base.BaseContainerFragment
import com.ralletia.android.ledlight.ui.billing.PaywallManager

class MusicContainerFragment :BaseContainerFragment() {

    companion object {
        fun newInstance() = MusicContainerFragment()
    }

    lateinit var fragment: MusicFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragment = MusicFragment.newInstance()
        replaceFragment(fragment)
    }

    fun updatePaywallVisibility() {
        // Needs onViewCreated to have run first; a null PaywallManager counts as not premium, so
        // the banner shows.
        fragment.binding.upgradeView.visibility = if (PaywallManager.getInstance()?.isPremium == true) View.GONE else View.VISIBLE
    }
}
