/*
 * Edits one scenario light read from the fragment arguments and hands it back to the scenario
 * creation list on close. The colour wheel, brightness slider and switch each write into the
 * shared light field and then call updateView, which redraws every control from that field alone.
 * Closing pops this screen from the parent dialog's child back stack and puts the light into the
 * create screen's list at its selected index.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.light

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.ScenarioLight
import com.ralletia.android.ledlight.databinding.FragmentScenarioLightDetailBinding
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.widget.color.ColorObserver
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioLightDetailFragment : Hilt_ScenarioLightDetailFragment() {
    val binding by fragmentViewBinding(FragmentScenarioLightDetailBinding::bind)

    /**
     * Null until onViewCreated reads the argument; every handler uses safe calls, so edits are
     * dropped while it is null.
     */
    var light: ScenarioLight? = null

    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        light = arguments?.getParcelable<ScenarioLight>("light_sc")

        // Square color wheel: screen width minus padding on both sides
        val systemPadding = resources.getDimension(R.dimen.spacingMD)
        // getDimension gives pixels, so a 1080 px screen with a 16 px spacing makes the wheel 1080
        // - 32 = 1048 px on each side.
        val size = (requireContext().getScreenWidth() - systemPadding * 2).toInt()
        binding.colorWheelView.layoutParams.width = size
        binding.colorWheelView.layoutParams.height = size

        binding.colorWheelView.subscribe(object : ColorObserver {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Only drags by the user are written into the light; programmatic colour updates
                // are ignored here.
                if (fromUser) {
                    binding.colorWheelView.setColor(color)
                    light?.color = color
                    updateView()
                }
            }
        })
        binding.brightnessSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Brightness is stored once, when the finger lifts, not on each intermediate
                // slider value.
                light?.brightness = slider.value
                updateView()
            }
        })

        binding.imgClose.onClick {
            (this.parentFragment as? ScenarioCreateDialogFragment)?.let {
                val light = this.light
                // Popping first removes this detail screen from the parent's child stack before
                // the lookup for the create screen runs.
                it.childFragmentManager.popBackStackImmediate()

                (it.findLastChildFragment() as? ScenarioCreateFragment)?.let {
                    // Here it is the create screen; its row at selectedLightIndex gets the edited
                    // light and only that row is redrawn.
                    it.listItems[it.selectedLightIndex].light = light
                    (it.binding.lightRecyclerView.adapter)?.notifyItemChanged(it.selectedLightIndex)
                }
            }
        }

        binding.switchView.onClick {
            // isChecked already holds the toggled state when the click arrives; status is kept as
            // the enum ordinal.
            this.light?.status = if (binding.switchView.isChecked) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal
            this.updateView()
        }

        this.updateView()
    }

    fun updateView() {
        binding.titleText.text = light?.name

        // A missing light or status falls into the Off branch.
        when(light?.status ?: LIGHT_STATUS.OFF.ordinal) {
            LIGHT_STATUS.ON.ordinal -> {
                binding.lightImage.setImageResource(R.drawable.img_light_on)
                binding.switchView.isChecked = true
                binding.statusText.text = "On, ${light?.brightness?.toInt()}% Brightness"
            }
            else -> {
                binding.lightImage.setImageResource(R.drawable.img_light_off)
                binding.switchView.isChecked = false
                binding.statusText.text = "Off, ${light?.brightness?.toInt()}% Brightness"
            }
        }

        val value = light?.brightness ?: 0f
        // Values over 100 are capped for the slider only, so a brightness of 150 puts the slider
        // at 100 while the status text still shows 150%.
        binding.brightnessSlider.value = if (value > 100) 100f else light?.brightness ?: 0f

        binding.colorWheelView.setColor(light?.color ?: 0)
    }

    companion object
}
