/*
 * Lets the user pick a color for a set of lights, either from a color wheel or from a stored
 * palette grid, and sends that color to the lights that are on. The fragment arguments supply the
 * lights, the starting color, the brightness and an AUDIO key. The palette is loaded through
 * LightColorViewModel by that key and seeded with four entries when it comes back empty. Wheel
 * drags and palette taps both go through the companion's updateColor, which gives each changed
 * light an UpdateColorCallback.
 */
package com.ralletia.android.ledlight.ui.customize

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.toChromaticityXy
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.databinding.FragmentColorBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.light.detail.ColorAdapter
import com.ralletia.android.ledlight.ui.home.light.detail.ColorItemDecoration
import com.ralletia.android.ledlight.ui.home.light.detail.LightColorViewModel
import com.ralletia.android.ledlight.ui.widget.color.ColorObserver
import com.ralletia.android.ledlight.utils.PHUtilities
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomizeColorFragment : Hilt_CustomizeColorFragment() {

    private val binding by fragmentViewBinding(FragmentColorBinding::bind)
    override val viewModel: LightColorViewModel by viewModels()

    var selectedColor: Int = 0
    var brightness: Float = 0.0f
    var audioType: String = ""
    var colors = arrayListOf<LightColor>()
    internal var lights = arrayListOf<Light>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the list is empty, so updateColor then changes no light.
        lights = arguments?.getParcelableArrayList<Light>("lights") ?: arrayListOf()

        val widthPercent = resources.getDimension(R.dimen._30sdp)
        // The wheel is a square of screen width minus a _30sdp margin on each side; for example, a
        // 1080 px screen with a 60 px margin gives 960 px.
        val wheelDimension = requireContext().getScreenWidth() - (2 * widthPercent)
        binding.colorWheel.apply {
            layoutParams.width = wheelDimension.toInt()
            layoutParams.height = wheelDimension.toInt()
            setColorObserver(object : ColorObserver {
                override fun onColorChanged(color: Int, fromUser: Boolean) {
                    // Only changes reported as fromUser go to the lights, so colors set in code
                    // (here and in updateColor) are not sent back out.
                    if (fromUser) {
                        updateColor(this@CustomizeColorFragment, color)
                    }
                }
            })
        }

        binding.list.layoutManager =
            GridLayoutManager(requireContext(), 5)

        val adapter = ColorAdapter(colors).apply {
            // The new entry is shown at once at the end of the local list and is also stored with
            // id 0 under the current audioType.
            onAddColorClicked = {
                val color = binding.colorWheel.color
                colors.add(LightColor(0, color, audioType))
                binding.list.adapter?.notifyItemInserted(colors.size - 1)
                viewModel.insertColor(LightColor(0, color,audioType))
            }
            // The lambda's argument is a position in colors, not a color value.
            onItemClicked = { color ->
                updateColor(this@CustomizeColorFragment, colors[color].color)

            }
        }
        val itemSpacing = resources
            .getDimensionPixelSize(R.dimen._5sdp)
        binding.list.addItemDecoration(ColorItemDecoration(itemSpacing))
        binding.list.adapter = adapter


        binding.slider.addOnChangeListener(CustomizeSliderListener(0, this))
        binding.imgBack.onClick {
            activity?.onBackPressed()
        }
        // These reads happen after the listeners above are attached but before the slider and
        // wheel values are set below.
        brightness = arguments?.getFloat("brightness", 0.0f) ?: 0.0f
        selectedColor = arguments?.getInt("color", 0) ?: 0
        // A missing AUDIO argument becomes the text "null", which is then the key used for loading
        // and inserting colors.
        audioType = arguments?.getString("AUDIO").toString()

        // The color goes through the chromaticity pair and back via xyToColor, so the wheel shows
        // the converted color.
        val color = selectedColor.toChromaticityXy()
        val hue = color.first
        val saturation = color.second

        // Only the upper end is clamped: 150 becomes 100, while values below 100 pass through
        // unchanged.
        binding.slider.value = if (brightness > 100.0f) 100.0f else brightness

        binding.colorWheel.color = PHUtilities.xyToColor(floatArrayOf(hue, saturation))

        // The observer is registered before getColorsData runs, so the first load is delivered
        // here.
        viewModel.colors.observe(viewLifecycleOwner) {
            colors.clear()
            colors.addAll(it)
            // The whole list is replaced, so the adapter is told to redraw everything rather than
            // single items.
            binding.list.adapter?.notifyDataSetChanged()
            // Seed the palette with default colors when none are stored yet
            if (colors.isEmpty()) {
                // The defaults are stored under the current audioType, so the query above finds them.
                viewModel.insertColor(LightColor(0, -65533, audioType))
                viewModel.insertColor(LightColor(0, -34304, audioType))
                viewModel.insertColor(LightColor(0, -16750593, audioType))
                viewModel.insertColor(LightColor(0, -7680, audioType))
            }
        }
        viewModel.getColorsData(audioType)
    }

    companion object {

        // Applies the picked color to every light that is switched on
        fun updateColor(fragment: CustomizeColorFragment, color: Int) {
            // Palette taps reach the wheel only through this line.
            fragment.binding.colorWheel.color = color
            val xyColor = color.toChromaticityXy()
            val hue = xyColor.first
            val saturation = xyColor.second
            // index is the position in lights that the callback overwrites when it runs.
            for ((index, light) in fragment.lights.withIndex()) {
                if (light.status == LIGHT_STATUS.ON.ordinal) {
                    val updatedLight = light.copy(color = color, brightness = light.brightness)
                    val updateColorCallback = UpdateColorCallback(fragment, index, updatedLight, hue, saturation)
                    fragment.updateLightColor(color, light, updateColorCallback)
                    // This inner index shadows the loop index and is found by id in getLights();
                    // -1 means no match, so nothing is replaced.
                    val index = fragment.getLights().indexOfFirst { it.id == updatedLight.id }
                    if (index != -1) {
                        fragment.getLights().set(index, updatedLight)
                    }
                }
            }
        }
    }
}
