/*
 * Dialog step that asks the user to name a chosen gallery image. It then builds a Picture from the
 * typed name and the "uri" and "color" fragment arguments, and passes it to the hosting
 * SceneActivity. The close button dismisses the parent BasePaletteDialogFragment, so this fragment
 * expects to be nested inside one.
 */
package com.ralletia.android.ledlight.ui.scene.palette

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.PICTURE_TYPE
import com.ralletia.android.ledlight.data.models.Picture
import com.ralletia.android.ledlight.ui.scene.SceneActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaletteNameDialogFragment: Hilt_PaletteNameDialogFragment() {
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var edtName: EditText
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_picture_name_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        edtName = view.findViewById(R.id.edtName)

        // If the parent is not a BasePaletteDialogFragment, the as? cast gives null and the tap
        // does nothing.
        view.findViewById<View>(R.id.imgClose).onClick {
            (parentFragment as? BasePaletteDialogFragment)?.dismiss()
        }

        view.findViewById<View>(R.id.btnContinue).onClick {

            // Arguments are read on each tap rather than once at creation, so they must be set
            // before the fragment is shown.
            val uri: Uri? = arguments?.getParcelable("uri")
            // When the bundle exists but has no "color" key, getInt returns 0, not null. The
            // Color.WHITE fallback below therefore applies only when the arguments bundle itself
            // is null.
            val color = arguments?.getInt("color")
            // The text is used exactly as typed, including an empty string.
            val realPath = edtName.text.toString()
            // The type is stored as the GALLERY ordinal, so the value depends on the declaration
            // order of PICTURE_TYPE.
            val picture = Picture(
                path = uri.toString(),
                name = realPath,
                color = color ?: Color.WHITE,
                type = PICTURE_TYPE.GALLERY.ordinal
            )
            (activity as? SceneActivity)?.eventPictureSelected(picture)

        }
    }

    companion object
}
