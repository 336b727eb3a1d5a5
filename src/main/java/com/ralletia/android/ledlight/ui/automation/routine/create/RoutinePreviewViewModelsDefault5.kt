/*
 * Picks the factory that creates a view model. It uses the owner's default factory when the owner
 * offers one, and otherwise the default factory of the fragment passed in as factoryPromise.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class RoutinePreviewViewModelsDefault5(
    private val factoryPromise: Fragment,
    private val receiver: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use.
        val owner = receiver.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                ?: factoryPromise.defaultViewModelProviderFactory
        } else {
            factoryPromise.defaultViewModelProviderFactory
        }
    }
}
