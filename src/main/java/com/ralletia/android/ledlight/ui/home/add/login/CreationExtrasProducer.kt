/*
 * Supplies CreationExtras for building a ViewModel: the lazily resolved owner's default creation
 * extras when it implements HasDefaultViewModelProviderFactory, otherwise CreationExtras.Empty.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        val ownerCreationExtras = extrasProducer?.invoke()
        if (ownerCreationExtras != null) return ownerCreationExtras
        return (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
