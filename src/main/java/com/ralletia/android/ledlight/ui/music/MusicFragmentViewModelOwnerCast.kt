/*
 * Calls the producer and casts its result to ViewModelStoreOwner; a result that is not an owner
 * throws ClassCastException.
 */
package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.ViewModelStoreOwner

class MusicFragmentViewModelOwnerCast(
    private val producer: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }

}
