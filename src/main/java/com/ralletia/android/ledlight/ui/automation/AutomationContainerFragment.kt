/*
 * A container that, each time its view is created, fills itself with a new AutomationFragment
 * through replaceFragment.
 */
package com.ralletia.android.ledlight.ui.automation

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.ui.base.BaseContainerFragment

class AutomationContainerFragment : BaseContainerFragment() {
    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        replaceFragment(AutomationFragment())
    }
}
