package com.ralletia.android.ledlight.ui.home.add.find

import android.view.View

import com.ralletia.android.ledlight.ui.home.add.WifiGuildDialogFragment

/**
 * Find Device Wifi Guild click.
 *
 */
class FindDeviceWifiGuildClick(private val fragment: FindDeviceFragment) : (View) -> Unit {

    /**
     * Invoke the click.
     *
     * @param view - [View].
     */
    override fun invoke(view: View) {
        // Shown through the parent fragment manager, with a tag so the dialog can be found by that
        // tag later.
        WifiGuildDialogFragment().show(
            fragment.parentFragmentManager,
            "WifiGuildDialogFragment"
        )
    }
}
