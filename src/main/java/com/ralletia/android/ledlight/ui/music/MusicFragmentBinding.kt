/*
 * Adapts FragmentMusicBinding.bind into a (View) -> FragmentMusicBinding function, shared through
 * one INSTANCE so callers need no new object.
 */
package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.databinding.FragmentMusicBinding

internal class MusicFragmentBinding :
    (View) -> FragmentMusicBinding {
    companion object {
        val INSTANCE = MusicFragmentBinding()
    }

    override fun invoke(p1: View): FragmentMusicBinding = FragmentMusicBinding.bind(p1)
}
