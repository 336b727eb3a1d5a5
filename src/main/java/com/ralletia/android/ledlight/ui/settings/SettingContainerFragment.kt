/*
 * Container that, once its view is created, shows a new SettingFragment through replaceFragment
 * and keeps a reference to it.
 */
package com.ralletia.android.ledlight.ui.settings

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.ui.base.BaseContainerFragment

class SettingContainerFragment : BaseContainerFragment() {

    /**
     * Reassigned to a fresh instance every time the view is recreated.
     */
    lateinit var settingFragment: SettingFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingFragment = SettingFragment()
        replaceFragment(settingFragment)
    }

    companion object

}
