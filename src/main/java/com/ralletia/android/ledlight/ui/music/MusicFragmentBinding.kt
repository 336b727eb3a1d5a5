package com.ralletia.android.ledlight.ui.music

import android.view.View
import com.ralletia.android.ledlight.databinding.FragmentMusicBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to FragmentMusicBinding.bind, typed as a plain View-to-binding function so it
 * can be shared as one instance.
 */
internal class MusicFragmentBinding :
    FunctionReferenceImpl(1, FragmentMusicBinding::class.java, "bind", "bind(Landroid/view/View;)Lcom/ralletia/android/ledlight/databinding/FragmentMusicBinding;", 0),
    Function1<View, FragmentMusicBinding> {
    companion object {
        val INSTANCE = MusicFragmentBinding()
    }

    override fun invoke(p1: View): FragmentMusicBinding = FragmentMusicBinding.bind(p1)
}
