package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.arch.extensions.gone
import com.ralletia.android.ledlight.arch.extensions.visible

class MusicFragmentViewSwitchClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    /**
     * Switches back from the player view to the default view; the clicked view is ignored.
     */
    override fun invoke(view: View) {
        fragment.binding.run {
            visible(viewDefault)
            gone(viewPlayer)
        }
    }
}
