/*
 * Supplies the scene pager's pages. Position 0 maps to a library fragment titled "Library", and
 * any other position maps to an extract-scene fragment. The page count is the size of the PAGE
 * enum.
 */
package com.ralletia.android.ledlight.ui.scene

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.scene.extract.ExtractSceneFragment
import com.ralletia.android.ledlight.ui.scene.library.LibraryFragment

class ScenePagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = PAGE.values().size

    /**
     * Any position other than LIBRARY's is titled "Extract scene".
     */
    override fun getPageTitle(position: Int): CharSequence? =
        if (position == PAGE.LIBRARY.position) "Library" else "Extract scene"

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet, so a new
     * instance is built each time.
     */
    override fun getItem(position: Int): Fragment {
        val fragment: BaseFragment = if (position == PAGE.LIBRARY.position) {
            LibraryFragment()
        } else {
            ExtractSceneFragment()
        }
        return fragment
    }

    /**
     * Pages are mapped by their position values, not by their declaration order.
     */
    enum class PAGE(var position: Int) {
        LIBRARY(0),
        EXTRACT_SCENE(1)
    }

    companion object
}
