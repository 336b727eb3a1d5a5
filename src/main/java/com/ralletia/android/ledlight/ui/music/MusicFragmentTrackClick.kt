/*
 * Click handler that records a MUSIC add-light condition through FirebaseTrackingHelper, then asks
 * the hosting MainActivity, if the activity is one, to refresh its home light.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper

internal class MusicFragmentTrackClick(val it: MusicFragment) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        FirebaseTrackingHelper.trackAddLightCondition(FirebaseTrackingHelper.AddLightCondition.MUSIC.condition)
        (it.activity as? MainActivity)?.refreshHomeLight()
    }
}
