/*
 * Shows the four Tuya device types in a RecyclerView and, when any one is tapped, pushes
 * ResetDeviceFragment onto the hosting AuthActivity with a slide-in-from-right animation. The back
 * icon hands control to the activity's back handling.
 */
package com.ralletia.android.ledlight.ui.auth

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.TuyaType
import com.ralletia.android.ledlight.databinding.FragmentSelectTuyaTypeBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.device.ResetDeviceFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectTuyaTypeFragment : Hilt_SelectTuyaTypeFragment() {
    companion object {}

    private val binding: FragmentSelectTuyaTypeBinding by fragmentViewBinding(FragmentSelectTuyaTypeBinding::bind)
    /**
     * The order of this list is the order the adapter receives the types.
     */
    private val tuyaTypes = listOf(
        TuyaType.LIGHT_BULBS,
        TuyaType.STRIP_LIGHTS,
        TuyaType.SMART_LAMPS,
        TuyaType.OTHERS
    )
    /**
     * Supplies no view model to the base class.
     */
    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SelectTuyaTypeAdapter(tuyaTypes).apply {
            // Every item opens the same ResetDeviceFragment, and the tapped type is not passed on.
            // If the host is not an AuthActivity, the safe cast gives null and the tap does
            // nothing.
            onItemClicked = {
                (activity as? AuthActivity)?.addFragment(ResetDeviceFragment(), true) {
                    // Here `it` is the value addFragment passes to this block, not the outer
                    // lambda's parameter, which it shadows.
                    it.applySlideInRightAnimation()
                }
            }
        }
        binding.recyclerView.adapter = adapter
        binding.imgBack.onClick { activity?.onBackPressed() }
    }
}
