/*
 * Shows the colours saved for one audio id in a horizontal list and lets the user add colours
 * through CustomizeColorActivity. onViewCreated reads the id from the "AUDIO" argument, observes
 * the view model's colours and then asks it to load them. A colour returned by the picker is added
 * to the local list and inserted through the view model. When this fragment sits inside a
 * MusicControlDialogFragment that sits inside a MusicFragment, both paths also hand the list to
 * that MusicFragment.
 */
package com.ralletia.android.ledlight.ui.customize

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.databinding.FragmentCustomizePaletteBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.ui.music.control.MusicControlDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizePaletteFragment: Hilt_CustomizePaletteFragment() {

    private val binding: FragmentCustomizePaletteBinding by fragmentViewBinding(
        FragmentCustomizePaletteBinding::bind)
    override val viewModel: CustomizePaletteViewModel by viewModels()

    /**
     * The adapter is built on this same list, so both update paths change it in place and then
     * notify the adapter instead of replacing it.
     */
    private val colors = arrayListOf<LightColor>()
    private lateinit var adapter: PaletteColorAdapter

    /**
     * Empty until onViewCreated runs. If the argument is missing, calling toString on the null
     * result stores the text "null".
     */
    private var audioId = ""

    private val colorPickerLauncher: ActivityResultLauncher<Intent>

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

            this@CustomizePaletteFragment.adapter = PaletteColorAdapter(colors)
            // The in-list add button and imgNextColor both open the same picker.
            this@CustomizePaletteFragment.adapter.onAddColorClicked = {
                openColorPicker()
            }

            val margin = this@CustomizePaletteFragment.resources.getDimensionPixelSize(R.dimen.customize_color_margin)
            addItemDecoration(CustomizeColorItemDecoration(margin))

            adapter = this@CustomizePaletteFragment.adapter
        }

        binding.imgNextColor.onClick {
            openColorPicker()
        }

        audioId = this.arguments?.getString("AUDIO").toString()

        // Each emission replaces the whole local list with the view model's data.
        viewModel.colors.observe(viewLifecycleOwner) {
            colors.clear()
            colors.addAll(it)
            binding.list.adapter?.notifyDataSetChanged()

            // update live control data
            val parentFragment = this.parentFragment
            // The list is only passed on when both the parent and grandparent types match;
            // otherwise it stays local.
            if(parentFragment is MusicControlDialogFragment) {
                val colors = this.colors
                val pParentFragment = parentFragment.parentFragment
                if(pParentFragment is MusicFragment) {
                    pParentFragment.colors = colors
                }
            }
        }
        viewModel.getColorsData(audioId)
    }


    /**
     * registerForActivityResult must be called before the fragment reaches the created state, so
     * the launcher is registered during construction.
     */
    init {
        colorPickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if(it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                if(data != null) {
                    // A result without a "color" extra is read as 0.
                    val colorInt = data.getIntExtra("color", 0)
                    colors.add(LightColor(color = colorInt, songId = audioId))
                    // This keeps the adapter's colorCount equal to the list size after the append.
                    adapter.colorCount = colors.size
                    binding.list.adapter?.notifyDataSetChanged()

                    // save to room
                    viewModel.insertColor(LightColor(color = colorInt, songId = audioId))

                    // update live control data
                    val parentFragment = this.parentFragment
                    if(parentFragment is MusicControlDialogFragment) {
                        val colors = this.colors
                        val pParentFragment = parentFragment.parentFragment
                        if(pParentFragment is MusicFragment) {
                            pParentFragment.colors = colors
                        }
                    }
                }
            }
        }
    }

    private fun openColorPicker() {
        // Does nothing unless the parent is a MusicControlDialogFragment, because the lights and
        // brightness extras come from it.
        val parentFragment = this.parentFragment as? MusicControlDialogFragment ?: return
        val intent = Intent(parentFragment.requireContext(), CustomizeColorActivity::class.java)
        intent.putExtra("lights", parentFragment.lights)
        intent.putExtra("color", 0)
        intent.putExtra("brightness", parentFragment.sliderBrightness.value)
        intent.putExtra("AUDIO", audioId)
        colorPickerLauncher.launch(intent)
    }

    companion object {
        /**
         * Uses the same "AUDIO" argument key that onViewCreated reads.
         */
        fun create(audioId: String): CustomizePaletteFragment {
            val fragment = CustomizePaletteFragment()
            val bundle  = Bundle()
            bundle.putString("AUDIO", audioId)

            fragment.arguments = bundle
            return fragment
        }
    }

}
