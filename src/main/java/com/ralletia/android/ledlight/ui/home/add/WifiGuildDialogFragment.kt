/*
 * Small dialog that inflates its layout in onCreateView and closes itself when the close image is
 * tapped.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentDialogWifiGuildBinding
import com.ralletia.android.ledlight.ui.base.BaseDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WifiGuildDialogFragment : Hilt_WifiGuildDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDialogWifiGuildBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the base dialog's matchParentHeight flag before the view is returned.
        matchParentHeight = false
        binding = FragmentDialogWifiGuildBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.imgClose.onClick {
            dismiss()
        }
    }

    companion object
}
