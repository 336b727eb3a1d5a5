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
                // Shown on the child fragment manager under a fixed tag, so the picked song finds
                // this fragment as the dialog's parent.
                childFragmentManager
            },
            "MusicLibraryDialogFragment"
        )
    }
}
