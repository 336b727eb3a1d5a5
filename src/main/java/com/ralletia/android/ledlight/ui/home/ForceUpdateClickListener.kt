/*
 * Click handler for the force-update dialog, where mode picks the action: UPDATE opens the app's
 * store listing, and any other value closes the dialog.
 */
package com.ralletia.android.ledlight.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class ForceUpdateClickListener(private val fragment: ForceUpdateDialogFragment, private val mode: Int) :
    View.OnClickListener {
    companion object {
        const val UPDATE = 0
        const val NOT_NOW = 1
    }

    override fun onClick(view: View?) {
        // NOT_NOW and any unknown mode reach the else branch, which dismisses even after state is
        // saved.
        when (mode) {
            // Tries the store app's market URI first; if no activity handles it, the catch opens
            // the same listing as a web page.
            UPDATE -> {
                val appPackageName = fragment.context?.packageName
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (exp: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)
                        )
                    )
                }
            }
            else -> fragment.dismissAllowingStateLoss()
        }
    }
}
