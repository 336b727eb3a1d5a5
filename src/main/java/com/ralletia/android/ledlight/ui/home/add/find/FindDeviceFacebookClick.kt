package com.ralletia.android.ledlight.ui.home.add.find

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * Find Device Facebook connection click.
 *
 */
class FindDeviceFacebookClick(private val fragment: FindDeviceFragment) : (View) -> Unit {

    /**
     * Invoke facebook connection.
     *
     * @param view - [View].
     */
    override fun invoke(view: View) {
        // Any installed app that can view web links handles this, and the user leaves this screen.
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://m.me/ExamplePage/")))
    }
}
