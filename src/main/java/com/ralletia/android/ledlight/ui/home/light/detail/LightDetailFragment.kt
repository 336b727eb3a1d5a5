/*
 * Shows one Light passed in the "light" argument and lets the user recolor it on a wheel, set its
 * brightness on a slider and toggle it with a switch. Each edit mutates the same light object this
 * fragment holds. When the light is on, the edit is also passed to inherited helpers. Color and
 * brightness edits put the updated light into the activity result with RESULT_OK. updateUi redraws
 * every control from that object, and the close and edit buttons act only when the parent is a
 * LightDetailDialogFragment.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.databinding.FragmentLightDetailBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.widget.color.ColorObserver
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LightDetailFragment : Hilt_LightDetailFragment() {

    private val binding: FragmentLightDetailBinding by fragmentViewBinding(FragmentLightDetailBinding::bind)
    override val viewModel: LightColorViewModel by viewModels()

    /**
     * Shared mutable state: every listener below writes into this object, so its fields are
     * already changed before any helper call or updateUi runs.
     */
    var light: Light? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        light = arguments?.getParcelable("light")

        val padding = resources.getDimension(R.dimen.space_xl)
        // The wheel is made square and fills the screen width minus space_xl on both sides; for
        // example, a 1080 px screen with 48 px padding gives a 984 × 984 wheel.
        val wheelWidth = requireContext().getScreenWidth() - 2 * padding

        binding.colorWheelView.layoutParams.width = wheelWidth.toInt()
        binding.colorWheelView.layoutParams.height = wheelWidth.toInt()

        binding.colorWheelView.setColorObserver(object : ColorObserver {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Programmatic updates, such as updateUi calling setColor, arrive with fromUser
                // false and are ignored here.
                if (fromUser) {
                    binding.colorWheelView.setColor(color)
                    light?.color = color
                    light?.let {
                        // The color helper is called only while the light is on, and the activity
                        // result is set only in that helper's callback; an off light keeps its new
                        // color only locally and in the list.
                        if (it.status == LIGHT_STATUS.ON.ordinal) {
                            updateLightColor(it.color, it) {
                                val data =  Intent().apply {
                                    putExtra("light", light)
                                }
                                activity?.setResult(Activity.RESULT_OK, data)
                            }
                        }
                    }
                    // The matching entry in getLights() is replaced by id, and nothing is replaced
                    // if no entry matches.
                    val index = getLights().indexOfFirst { it.id == light?.id }
                    if (index != -1) {
                        getLights()[index] = light!!
                    }
                }
            }
        })

        binding.brightnessSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {

            }

            // Brightness is applied only when the finger lifts, not on every drag step, so at most
            // one update is made per gesture.
            override fun onStopTrackingTouch(slider: Slider) {
                light?.brightness = slider.value
                light?.let { replaceLight(it) }
                if (light?.status == LIGHT_STATUS.ON.ordinal) {
                    light?.let { it ->
                        updateLightBrightness(it, light?.brightness)
                    }
                }
                updateUi(light)
                val data =  Intent().apply {
                    putExtra("light", light)
                }
                activity?.setResult(Activity.RESULT_OK, data)
            }
        })

        // Hands the possibly edited light to the dialog parent; under any other parent a tap does
        // nothing.
        binding.imgClose.onClick{
            val parentFragment = parentFragment
            if(parentFragment is LightDetailDialogFragment){
                parentFragment.refreshParentsAfterSave(light)
            }
        }

        binding.switchOnOff.onClick {
            light?.let {
                val previousStatus = it.status
                val status = if (previousStatus == LIGHT_STATUS.ON.ordinal) LIGHT_STATUS.OFF.ordinal else LIGHT_STATUS.ON.ordinal
                // This is true only when switching from not-on to on. For example, OFF gives
                // status ON with needUpdate true, and ON gives OFF with needUpdate false.
                val needUpdate = previousStatus != LIGHT_STATUS.ON.ordinal
                switchLightState(it, {
                    // The new status is stored and redrawn only inside the callback passed to
                    // switchLightState.
                    it.status = status
                    updateUi(it)
                }, needUpdate)
            }
        }

        binding.imgEdit.onClick {
            val parentFragment = parentFragment
            if(parentFragment is LightDetailDialogFragment){
                // The settings screen gets the same light under the "light" key and slides in from
                // the right.
                val fragment = LightSettingFragment()
                val args = Bundle().apply {
                    putParcelable("light", light)
                }
                fragment.arguments = args
                parentFragment.addFragment(fragment, true) {
                    it.applySlideInRightAnimation()
                }
            }
        }

        updateUi(light)
    }

    fun updateUi(light: Light?) {
        light?.let {
            binding.firstTextView.text = it.name
            var value = "Off"
            if (it.status == LIGHT_STATUS.ON.ordinal) {
                value = "On"
                binding.thirdImageView.setImageResource(R.drawable.ic_power_on)
                binding.switchOnOff.isChecked = true
            } else {
                binding.thirdImageView.setImageResource(R.drawable.ic_power_off)
                binding.switchOnOff.isChecked = false
            }
            // toInt truncates, so a brightness of 45.9 shows as "45%".
            val brightnessValue = it.brightness.toInt()
            binding.secondTextView.text = "$value, $brightnessValue% Brightness"
            // The slider value is capped at 100, while the text above still shows the raw value;
            // for example, 120 shows "120%" with the slider at 100.
            binding.brightnessSlider.value = if(it.brightness > 100f) 100f else  it.brightness
            binding.colorWheelView.setColor(it.color)
        }
    }

    companion object
}
