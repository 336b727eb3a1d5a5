/*
 * Supplies the creation extras for building a view model from the lazily resolved owner.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class RoutinePreviewViewModelsDefault4(
    private val receiver: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    // No extras producer is supplied, so the owner's defaults are used
    private val extrasProducer: Function0<CreationExtras>? = null

    override fun invoke(): CreationExtras {
        // With the producer null, this line never returns early.
        extrasProducer?.let { return it.invoke() }
        val owner = receiver.value
        // An owner with a default factory gives its default extras; any other owner gets
        // CreationExtras.Empty, which carries no values.
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
