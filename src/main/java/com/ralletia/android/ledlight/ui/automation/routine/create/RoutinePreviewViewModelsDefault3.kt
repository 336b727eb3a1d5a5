/*
 * Reads the view model store from the lazily resolved owner, which is produced on the first call
 * and reused afterwards.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class RoutinePreviewViewModelsDefault3(
    private val receiver: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (receiver.value).viewModelStore
    }
}
