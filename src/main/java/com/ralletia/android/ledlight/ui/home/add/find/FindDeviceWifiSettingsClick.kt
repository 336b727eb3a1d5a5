package com.ralletia.android.ledlight.ui.home.add.find

import android.content.Intent
import android.provider.Settings
import android.view.View

/**
 * Find Device Wifi Settings click.
 *
 */
class FindDeviceWifiSettingsClick(private val fragment: FindDeviceFragment) : (View) -> Unit {

    /**
     * Invoke the click.
     *
     * @param view - [View].
     */
    override fun invoke(view: View) {
        // Opens the system Wi-Fi settings screen; the user comes back here by pressing back.
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        fragment.startActivity(intent)
    }
}
