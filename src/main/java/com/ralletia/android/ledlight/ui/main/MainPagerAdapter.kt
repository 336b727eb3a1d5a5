/*
 * Supplies the five tabs of the main pager, mapping each position to a new container fragment by
 * comparing it against the ordinals of the PAGE enum, so tab order follows the enum's declaration
 * order.
 */
package com.ralletia.android.ledlight.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ralletia.android.ledlight.ui.automation.AutomationContainerFragment
import com.ralletia.android.ledlight.ui.home.HomeContainerFragment
import com.ralletia.android.ledlight.ui.music.MusicContainerFragment
import com.ralletia.android.ledlight.ui.settings.SettingContainerFragment

class MainPagerAdapter(fragmentManager: FragmentManager): FragmentPagerAdapter(fragmentManager) {

    companion object {}

    enum class PAGE {
        HOME,
        MUSIC,
        ADD,
        AUTOMATION,
        SETTINGS
    }

    /**
     * Must stay equal to the number of PAGE entries, since getItem keys on their ordinals.
     */
    override fun getCount(): Int = 5

    override fun getItem(position: Int): Fragment {
        return when(position){
            PAGE.HOME.ordinal -> {
                HomeContainerFragment()
            }
            PAGE.MUSIC.ordinal -> {
                MusicContainerFragment()
            }
            PAGE.ADD.ordinal -> {
                // ADD gets an empty plain Fragment, so this tab shows no content of its own.
                Fragment()
            }
            PAGE.AUTOMATION.ordinal -> {
                AutomationContainerFragment()
            }
            else -> {
                // Catches SETTINGS (position 4) and also any position outside 0..4.
                SettingContainerFragment()
            }
        }
    }
}
