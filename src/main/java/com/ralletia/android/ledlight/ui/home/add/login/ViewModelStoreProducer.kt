/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving the Lazy on first call.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
