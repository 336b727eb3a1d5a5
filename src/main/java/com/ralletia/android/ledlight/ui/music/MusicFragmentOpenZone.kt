/*
 * Click handler that opens ZoneDialogFragment from the fragment's child fragment manager. Its
 * arguments carry a null "zone" and "from_manage" set to false.
 */
package com.ralletia.android.ledlight.ui.music

import android.os.Bundle
import com.ralletia.android.ledlight.ui.music.zone.ZoneDialogFragment

internal class MusicFragmentOpenZone(val it: MusicFragment) :
    (android.view.View) -> Unit {
    override fun invoke(p1: android.view.View) {
        val fragment = ZoneDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("zone", null)
        bundle.putBoolean("from_manage", false)
        fragment.setArguments(bundle)
        fragment.show(it.childFragmentManager, "ZoneDialogFragment")
    }
}
