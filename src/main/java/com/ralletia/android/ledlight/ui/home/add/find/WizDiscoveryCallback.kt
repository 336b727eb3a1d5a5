/*
 * Turns a (mac, name) callback into a coroutine on the IO dispatcher that calls the fragment's
 * requestLightsWiz, passing the name first.
 */
package com.ralletia.android.ledlight.ui.home.add.find

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WizDiscoveryCallback(
    private val fragment: FindDeviceFragment
) : Function2<String, String?, Unit> {

    override fun invoke(mac: String, name: String?) {
        val safeName = name ?: ""
        // The fragment's lifecycleScope bounds the work to the fragment's lifetime.
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            fragment.requestLightsWiz(safeName, mac)
        }
    }
}
