package com.ralletia.android.ledlight.ui.home.add.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentDialogShowInfoBinding
import com.ralletia.android.ledlight.ui.home.add.type.ConnectType
import dagger.hilt.android.AndroidEntryPoint

/**
 * Bottom sheet that explains one way of connecting a light; the connect type comes in the "type"
 * argument (a [ConnectType.type]).
 */
@AndroidEntryPoint
class ShowInfoDialogFragment : Hilt_ShowInfoDialogFragment() {

    lateinit var binding: FragmentDialogShowInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogShowInfoBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.textView.text = getString(
            when (arguments?.getString("type")) {
                ConnectType.CLOUD.type -> R.string.tuya_type_subtitle
                ConnectType.MANUFACTURER.type -> R.string.manufacturer_type_subtitle
                else -> R.string.ble_type_subtitle
            }
        )
        binding.imageView.onClick {
            dismiss()
        }
    }
}
