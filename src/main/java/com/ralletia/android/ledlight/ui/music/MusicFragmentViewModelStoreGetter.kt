package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class MusicFragmentViewModelStoreGetter(
    private val lazy: Lazy<ViewModelStoreOwner?>
) : Function0<ViewModelStore> {
    /**
     * The store is read from lazy.value!! on every call, not cached here.
     */
    override fun invoke(): ViewModelStore {
        return lazy.value!!.viewModelStore
    }

}
