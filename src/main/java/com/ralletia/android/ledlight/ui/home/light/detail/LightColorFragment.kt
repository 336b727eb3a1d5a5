/*
 * Lets the user pick a color and brightness for one light, using a color wheel, a grid of saved
 * colors and a slider. The light comes from the "light" argument and the song id from the "AUDIO"
 * argument. Saved colors are loaded per song through LightColorViewModel into a list shared with
 * ColorAdapter. Each change is written onto the light, sent on only when its status is ON, and
 * returned to the activity as a RESULT_OK intent.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightColor
import com.ralletia.android.ledlight.databinding.FragmentColorBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.widget.color.ColorObserver
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LightColorFragment :
    Hilt_LightColorFragment() {
    private val binding by fragmentViewBinding(FragmentColorBinding::bind)

    private val lightViewModel by viewModels<LightColorViewModel>()

    override val viewModel: BaseViewModel get() = lightViewModel

    /**
     * Light being edited, read in onViewCreated; color and brightness are changed on this object
     * in place.
     */
    internal var light: Light? = null

    /**
     * Song id used both to load saved colors and to tag newly stored ones.
     */
    private var audio: String = ""

    /**
     * The same list instance is handed to ColorAdapter, so it is only cleared and refilled, never
     * reassigned, or the grid would stop reflecting it.
     */
    private var colors: ArrayList<LightColor> = ArrayList()
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        light = arguments?.getParcelable("light")
        audio = arguments?.getString("AUDIO").toString()
        // Horizontal margin kept on each side of the color wheel
        val margin = resources.getDimension(R.dimen.space_xl)
        val screenWidth = requireContext().getScreenWidth()
        // Keeps the wheel square and inset, e.g. a 1080 px screen with a 48 px margin gives a 984
        // by 984 wheel.
        val colorWheelWidth = (screenWidth - 2 * margin)
        binding.colorWheel.layoutParams.width = colorWheelWidth.toInt()
        binding.colorWheel.layoutParams.height = colorWheelWidth.toInt()
        binding.colorWheel.subscribe(object : ColorObserver {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Only user-flagged changes reach updateColor; other notifications are ignored.
                if (fromUser) {
                    updateColor(color)
                }
            }
        })
        val recyclerView = binding.list
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        val adapter = ColorAdapter(colors).apply {
            // Adds the wheel's current color to the grid at once and also stores it for this song.
            onAddColorClicked = {
                val color = binding.colorWheel.color
                colors.add(LightColor(color = color, songId = audio))
                recyclerView.adapter?.notifyItemInserted(colors.size)
                lightViewModel.insertColor(LightColor(color = color, songId = audio))
            }
            // The lambda argument is the clicked position in colors.
            onItemClicked = {
                updateColor(colors[it].color)
            }
        }
        binding.list.addItemDecoration(ColorItemDecoration(resources.getDimensionPixelSize(R.dimen.spacing_m)))
        binding.list.adapter = adapter
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) = Unit

            // Brightness is applied only when the touch ends, not on every drag step.
            override fun onStopTrackingTouch(slider: Slider) {
                slider.value?.let {
                    light?.brightness = it
                }
                // The light is saved even when off; the brightness is sent on only when status
                // equals the ON ordinal.
                replaceLight(light!!)
                if (light?.status == LIGHT_STATUS.ON.ordinal) {
                    light?.let {
                        updateLightBrightness(it, light?.brightness)
                    }
                }
                val intent = Intent()
                intent.putExtra("light", light)
                activity?.setResult(RESULT_OK, intent)
            }
        })

        binding.imgBack.onClick {
            activity?.onBackPressed()
        }
        light?.let {
            val brightness = it.brightness
            val color = it.color
            // Values above 100 are shown as 100, e.g. 150 becomes 100, while the light's own
            // brightness is left as it was.
            binding.slider.value = if (brightness > 100f) 100f else brightness
            binding.colorWheel.selectColor(color)
        }
        // Each emission replaces the grid's contents. An empty result inserts four presets, which
        // are expected to come back through this observer.
        lightViewModel.colors.observe(
            viewLifecycleOwner,
            Observer<List<LightColor>> { colors ->
                this.colors.clear()
                this.colors.addAll(colors)
                binding.list.adapter?.notifyDataSetChanged()
                if (this.colors.isEmpty()) {
                    // An empty saved list is seeded with four preset colors, saved under the same
                    // song so the grid never starts blank.
                    lightViewModel.insertColor(LightColor(color = 0xFFFF0003.toInt(), songId = audio))
                    lightViewModel.insertColor(LightColor(color = 0xFFFF7A00.toInt(), songId = audio))
                    lightViewModel.insertColor(LightColor(color = 0xFF0067FF.toInt(), songId = audio))
                    lightViewModel.insertColor(LightColor(color = 0xFFFFE200.toInt(), songId = audio))
                }
            }
        )
        // Requested after the observer is attached so the loaded colors reach it.
        lightViewModel.getColorsData(audio)
    }

    /**
     * Moves the wheel and sets the light's color. When the light is ON, it sends the color and
     * sets the result intent in the callback. It then swaps the entry with the same id in
     * getLights(). With no match (-1), that list is left unchanged.
     */
    private fun updateColor(color: Int) {
        binding.colorWheel.selectColor(color)
        light?.color = color
        if (light?.status == LIGHT_STATUS.ON.ordinal) {
            light?.let {
                updateLightColor(it.color, it) {
                    val intent = Intent()
                    intent.putExtra("light", light)
                    activity?.setResult(RESULT_OK, intent)
                }
            }
        }
        val index = getLights().indexOfFirst { it.id == light?.id }
        if (index != -1) {
            getLights()[index] = light!!
        }
    }

    companion object
}
