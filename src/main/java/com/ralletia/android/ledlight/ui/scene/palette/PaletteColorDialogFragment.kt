/*
 * Shows the picture passed under "uri", extracts a colour palette from it and draws the colours as
 * overlapping circles, keeping the first colour as the one to save. It runs as a child of
 * BasePaletteDialogFragment and reaches it through parentFragment. Close dismisses the parent.
 * Save pushes PaletteNameDialogFragment onto the parent's child back stack. Replace posts a
 * "palette_request" result and then dismisses. selectedColor is shared by the asynchronous palette
 * callback and the save handler, so saving before the palette arrives sends the default colour.
 */
package com.ralletia.android.ledlight.ui.scene.palette

import androidx.core.content.ContextCompat
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.createPaletteAsync
import com.ralletia.android.ledlight.arch.extensions.loadBitmap
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.ui.widget.color.ColorCircleView
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PaletteColorDialogFragment : Hilt_PaletteColorDialogFragment() {
    /**
     * This stays null without a "uri" argument; then no picture or palette is shown and save
     * passes a null uri.
     */
    private var imageUri: Uri? = null
    private lateinit var viewColorPalette: FrameLayout
    /**
     * This holds a resource id only until onViewCreated converts it to a colour int.
     */
    private var selectedColor: Int = R.color.colorOnSurface

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_palette_color_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewColorPalette = view.findViewById(R.id.viewColorPalette)
        // The default is the colour the resource names, not its id.
        selectedColor = ContextCompat.getColor(requireContext(), selectedColor)
        val imageView: ImageView = view.findViewById(R.id.image)
        imageUri = arguments?.getParcelable("uri")
        imageUri?.let { uri ->
            Glide.with(requireContext()).load(uri).into(imageView)
            // If the bitmap cannot be loaded, the palette step is skipped while Glide still shows
            // the picture.
            uri.loadBitmap(requireContext())?.let { bitmap ->
                bitmap.toString()
                bitmap.createPaletteAsync { colors ->
                    if (!isAdded || this@PaletteColorDialogFragment.view == null) return@createPaletteAsync
                    // Old circles are cleared first so that a repeated callback does not stack
                    // duplicates.
                    viewColorPalette.removeAllViews()
                    colors.size
                    // Nulls are dropped before indexing, so the first present colour becomes the
                    // selection and the circle offsets have no gaps.
                    colors.filterNotNull().forEachIndexed { index, color ->
                        if (index == 0) {
                            selectedColor = color
                        }
                        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // Inflating with no parent drops the XML root's layout params, which is
                        // why params are built by hand below.
                        val colorView: View = inflater.inflate(R.layout.item_palette_circle, null)
                        val colorCircleView: ColorCircleView = colorView.findViewById(R.id.colorCircleView)
                        colorCircleView.setCircleColor(color)
                        val size = resources.getDimensionPixelSize(R.dimen.size_l)
                        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // Circles overlap: each is shifted by its size minus the spacing
                        params.setMargins(size.times(index).minus(resources.getDimensionPixelSize(R.dimen.space_s).times(index)), 0, 0, 0)
                        colorView.layoutParams = params
                        viewColorPalette.addView(colorView)
                    }
                }
            }
        }

        // If the parent is not a BasePaletteDialogFragment, the click does nothing.
        view.findViewById<ImageView>(R.id.imgClose).onClick {
            (parentFragment as? BasePaletteDialogFragment)?.dismiss()
        }

        view.findViewById<ImageView>(R.id.btnSave).onClick {
            (parentFragment as? BasePaletteDialogFragment)?.let { parent ->
                val uri = imageUri
                // The uri and colour are captured at click time, so the palette chosen by then is
                // what gets passed on.
                val color = selectedColor
                val fragment = PaletteNameDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("uri", uri)
                        putInt("color", color)
                    }
                }
                val transaction = parent.childFragmentManager.beginTransaction()
                transaction.applySlideInRightAnimation()
                // add plus addToBackStack keeps this colour screen underneath, so back returns to
                // it.
                transaction.add(R.id.fragmentContainer, fragment, "PaletteNameDialogFragment")
                transaction.addToBackStack("PaletteNameDialogFragment")
                transaction.commit()
            }
        }

        view.findViewById<ImageView>(R.id.btnReplace).onClick {
            val result = Bundle().apply { putBoolean("replace_image", true) }
            (parentFragment as? BasePaletteDialogFragment)?.apply {
                // Inside apply the receiver is the parent, so the result goes through the parent's
                // own fragment manager before it is dismissed.
                setFragmentResult("palette_request", result)
                dismiss()
            }
        }
    }
}
