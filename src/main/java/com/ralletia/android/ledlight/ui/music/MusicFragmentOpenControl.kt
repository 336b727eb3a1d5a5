/*
 * Click handler that opens MusicControlDialogFragment in the fragment's child fragment manager,
 * passing the fragment's current audioId under the "AUDIO" key.
 */
package com.ralletia.android.ledlight.ui.music

import android.os.Bundle
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment

internal class MusicFragmentOpenControl(val it: MusicFragment) :
    (android.view.View) -> Unit {
    override fun invoke(p1: android.view.View) {
        val fragment = MusicControlDialogFragment()
        val bundle = Bundle()
        bundle.putString("AUDIO", it.audioId)
        fragment.setArguments(bundle)
        fragment.show(it.childFragmentManager, "MusicControlDialogFragment")
    }
}
