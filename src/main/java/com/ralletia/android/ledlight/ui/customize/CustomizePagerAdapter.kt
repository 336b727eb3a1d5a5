/*
 * Builds a two-page pager: the palette page, which gets the audio id in its arguments under
 * "AUDIO", and the scene page, which gets no arguments. getItem and getPageTitle both test a
 * position against PAGE.PALETTE.
 */
package com.ralletia.android.ledlight.ui.customize

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomizePagerAdapter(
    fragmentManager: FragmentManager,
    private val audioId: String,
) : FragmentPagerAdapter(fragmentManager) {

    enum class PAGE(var position: Int) {
        PALETTE(0),
        SCENE(1)
    }

    override fun getCount() = 2

    override fun getPageTitle(position: Int): CharSequence {
        // Every position other than PALETTE's, including out-of-range ones, gets the "Scene"
        // title.
        return if(position == PAGE.PALETTE.position) "Palette" else "Scene"
    }

    override fun getItem(position: Int): Fragment {
        return if(position == PAGE.PALETTE.position) {
            CustomizePaletteFragment().apply {
                arguments = Bundle().apply { putString("AUDIO", audioId) }
            }
        } else {
            CustomizeSceneFragment()
        }
    }

}
