/*
 * Hosts the palette flow as a dialog with one fragment container. On view creation it passes its
 * "uri" argument unchanged to a new PaletteColorDialogFragment and places that fragment in the
 * container. Later screens of the flow are stacked in this fragment's child fragment manager.
 */
package com.ralletia.android.ledlight.ui.scene.palette

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralletia.android.ledlight.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BasePaletteDialogFragment : Hilt_BasePaletteDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_palette_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val transaction = childFragmentManager.beginTransaction()
        // This is null when no "uri" argument was given, and the child then shows no picture.
        val uri = arguments?.getParcelable<Uri>("uri")
        val fragment = PaletteColorDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("uri", uri)
            }
        }
        // The transaction uses replace, not add, so running this again leaves a single colour
        // screen in the container.
        transaction.replace(R.id.fragmentContainer, fragment, null)
        transaction.commit()
    }
}
