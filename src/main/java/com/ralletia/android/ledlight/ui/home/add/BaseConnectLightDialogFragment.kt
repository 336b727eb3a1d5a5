/*
 * Dialog that hosts the connect-light steps as a child fragment and picks the first step from an
 * optional Brand stored under the "brand" argument key. newInstance writes that key and
 * onViewCreated reads it back, so both must use the same string.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.android.ledlight.arch.extensions.addChildFragment
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.databinding.FragmentDialogBaseConnectLightBinding
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.add.find.FindDeviceFragment
import com.ralletia.android.ledlight.ui.home.add.tutorial.LightTutorialFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BaseConnectLightDialogFragment : Hilt_BaseConnectLightDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDialogBaseConnectLightBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments, a missing key or a stored null all give a null brand, which leads to
        // FindDeviceFragment.
        val brand = arguments?.getParcelable<Brand>("brand")

        // With a known brand go straight to its tutorial, otherwise search for devices
        val fragment: BaseFragment = brand?.let {
            // The brand is passed on under the same "brand" key, where the tutorial fragment is
            // expected to read it.
            LightTutorialFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("brand", it)
                }
            }
        } ?: FindDeviceFragment.newInstance()

        // The chosen step is added as a child of this dialog, with the slide-in-right animation
        // applied through the transaction block.
        addChildFragment(fragment) { it.applySlideInRightAnimation() }
    }

    companion object {
        /**
         * A null brand is stored as is, so the dialog opens on device search.
         */
        fun newInstance(brand: Brand?) = BaseConnectLightDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("brand", brand)
            }
        }
    }
}
