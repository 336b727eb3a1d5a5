/*
 * Hands back the wrapped fragment, typed as Any, for ViewModelStoreOwnerProducer to cast.
 */
package com.ralletia.android.ledlight.ui.home.add.login

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(private val fragment: Fragment) : () -> Any {
    override fun invoke(): Any {
        return fragment
    }
}
