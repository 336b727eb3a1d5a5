/*
 * Builds CreationExtras for a ViewModel lookup. A producer's result wins if it is non-null.
 * Otherwise the lazily resolved owner's default extras are returned, or CreationExtras.Empty when
 * the owner offers no default factory.
 */
package com.ralletia.android.ledlight.ui.music

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class MusicFragmentCreationExtrasGetter(
    private val lazy: Lazy<ViewModelStoreOwner?>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factoryPromisedValue: Function0<CreationExtras?>? = extrasProducer
        if (factoryPromisedValue != null) {
            val extras = factoryPromisedValue.invoke()
            if (extras != null) {
                return extras
            }
        }
        // Reading lazy.value resolves the owner here, and !! throws if it resolved to null.
        val owner = lazy.value!!
        return if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }

    private val extrasProducer: Function0<CreationExtras?>? = null


}
