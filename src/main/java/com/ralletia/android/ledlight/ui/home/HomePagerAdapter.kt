/*
 * Two home tabs: position 0, HOMEPAGE.LIGHT's ordinal, gives Lights and HomeLightFragment; any
 * other position gives Area and HomeRoomFragment.
 */
package com.ralletia.android.ledlight.ui.home

import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment

class HomePagerAdapter(fragmentManager: androidx.fragment.app.FragmentManager) :
    androidx.fragment.app.FragmentPagerAdapter(fragmentManager) {
    enum class HOMEPAGE {
        LIGHT,
        AREA
    }

    companion object {
    }

    /**
     * Must match HOMEPAGE's two entries, since positions are compared with their ordinals.
     */
    override fun getCount(): Int {
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (position == HOMEPAGE.LIGHT.ordinal) {
            "Lights"
        } else
            "Area"
    }

    override fun getItem(position: Int): androidx.fragment.app.Fragment {
        return if (position == HOMEPAGE.LIGHT.ordinal) {
            HomeLightFragment()
        } else {
            HomeRoomFragment()
        }
    }
}
