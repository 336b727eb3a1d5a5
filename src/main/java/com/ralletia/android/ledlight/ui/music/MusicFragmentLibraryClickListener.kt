package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.ui.music.library.MusicLibraryDialogFragment

class MusicFragmentLibraryClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.trackingHelper?.trackUserActivity(music = "Library", null, null, null)
        (
            fragment.run {
                // The zone filter runs before the dialog is created and shown.
                filterLightsByZone(selectedZone)
                MusicLibraryDialogFragment()
            }

            ).show(
            fragment.run {
                // Shown on the parent fragment manager under a fixed tag.
                parentFragmentManager
            },
            "MusicLibraryDialogFragment"
        )
    }
}
