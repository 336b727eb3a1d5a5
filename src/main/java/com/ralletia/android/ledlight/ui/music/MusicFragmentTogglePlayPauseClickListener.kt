/*
 * Click handler that hands play/pause toggling straight to the fragment's togglePlayPause.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View

class MusicFragmentTogglePlayPauseClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.togglePlayPause()
    }
}
