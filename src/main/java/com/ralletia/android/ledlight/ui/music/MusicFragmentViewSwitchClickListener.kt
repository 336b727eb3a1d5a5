/*
 * Click handler that returns to the default view, showing viewDefault and hiding viewPlayer in the
 * fragment's binding.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show

class MusicFragmentViewSwitchClickListener(
    val fragment: MusicFragment
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.binding.run {
            viewDefault.show()
            viewPlayer.hide()
        }
    }
}
