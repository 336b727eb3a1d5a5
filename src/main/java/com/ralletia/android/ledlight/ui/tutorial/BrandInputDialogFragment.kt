/*
 * Takes a brand typed into a dialog and hands it to the hosting tutorial activity. The binding is
 * set in onCreateView, read by the Done click and cleared in onDestroyView, so it exists only
 * while the view does.
 */
package com.ralletia.android.ledlight.ui.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentDialogBrandInputBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The "others" answer of the brand survey: the typed-in brand becomes the survey's other answer.
 */
@AndroidEntryPoint
class BrandInputDialogFragment : Hilt_BrandInputDialogFragment() {

    private var binding: FragmentDialogBrandInputBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        matchParentHeight = false
        return FragmentDialogBrandInputBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blank input stores an empty string. When the host is not a TutorialActivity nothing is
        // stored, but the dialog still closes.
        binding?.btnDone?.onClick {
            (activity as? TutorialActivity)?.surveySource = binding?.edtBrand?.text?.toString()?.trim() ?: ""
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
