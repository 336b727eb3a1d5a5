/*
 * Handles the rating dialog's buttons by kind. Kind 0 just runs the dialog's callback, and any
 * other kind opens the app's store page and then runs onCallback followed by onRated.
 */
package com.ralletia.android.ledlight.ui.customize

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

class RatingDialogClickListener(private  val dialog: CustomizeRatingDialog, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> dialog.onCallback()
            else -> with(dialog) {
                // With no attached activity nothing is launched, but both callbacks below still
                // run.
                val appPackageName = activity?.packageName
                // The market URI needs a store app; if none handles it, the catch retries with the
                // web page URL.
                try {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    activity?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
                onCallback()
                onRated()
            }
        }
    }


}
