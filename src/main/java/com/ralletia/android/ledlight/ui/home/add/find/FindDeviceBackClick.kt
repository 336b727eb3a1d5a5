package com.ralletia.android.ledlight.ui.home.add.find

import android.view.View

/**
 * Find Device back click.
 *
 */
class FindDeviceBackClick(private val fragment: FindDeviceFragment) : (View) -> Unit {

    /**
     * Invoke the click.
     *
     * @param view - [View].
     */
    override fun invoke(view: View) {
        // Does nothing when the fragment is detached and has no activity.
        fragment.activity?.onBackPressed()
    }
}
