/*
 * Casts the object from FragmentOwnerProducer to ViewModelStoreOwner; a non-owner makes the cast
 * throw ClassCastException.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: FragmentOwnerProducer) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
