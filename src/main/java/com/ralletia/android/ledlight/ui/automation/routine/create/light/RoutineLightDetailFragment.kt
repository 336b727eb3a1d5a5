/*
 * Edits one routine light (on/off state, brightness and color) and hands the result back to the
 * routine preview list when closed. The light arrives as a parcelable argument and is mutated in
 * place by the switch, slider and color wheel handlers. Each handler writes one field and then
 * calls refreshUi, which redraws every widget from that object. Closing pops this fragment off the
 * parent dialog's child back stack and stores the edited light in the preview's selected row.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create.light

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenWidth
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.RoutineLight
import com.ralletia.android.ledlight.data.models.RoutineLightItem
import com.ralletia.android.ledlight.databinding.FragmentScenarioLightDetailBinding
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutineCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.routine.create.RoutinePreviewFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.widget.color.ColorObserver
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoutineLightDetailFragment : Hilt_RoutineLightDetailFragment() {

    private val binding by fragmentViewBinding(FragmentScenarioLightDetailBinding::bind)

    /**
     * The object being edited; while it is null every handler's write is skipped and refreshUi
     * shows defaults.
     */
    private var light: RoutineLight? = null

    /**
     * Redraws every widget from light alone, so it is safe to call after any single field changes.
     */
    private fun refreshUi() {
        binding.textView1.text = light?.name

        // A null light or status maps to -1, which never equals the ON ordinal, so the off state
        // is shown.
        if ((light?.status ?: -1) == LIGHT_STATUS.ON.ordinal) {
            binding.switchView.isChecked = true
            binding.imageView2.setImageResource(R.drawable.btn_toggle_on_thick)
        } else {
            binding.switchView.isChecked = false
            binding.imageView2.setImageResource(R.drawable.btn_toggle_off_thick)
        }

        binding.textView2.text = "${(if (light?.status == LIGHT_STATUS.ON.ordinal) "On" else "Off")}, ${light?.brightness?.toInt()}% Brightness"

        // Brightness above 100 is clamped, so 130 shows as 100; a null light shows 0.
        binding.slider.value = if ((light?.brightness ?: 0f) > 100) 100f else light?.brightness ?: 0f

        binding.colorWheel.setColor(light?.color ?: 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The light comes from the "light_sc" argument; if the key is absent it stays null.
        light = this.arguments?.getParcelable("light_sc")

        val padding = resources.getDimension(R.dimen._35sdp)

        // The color wheel is a square that fills the screen width minus the side padding
        val size = (requireContext().getScreenWidth() - 2 * padding).toInt()

        // Width and height are set to the same value so the wheel stays square.
        binding.colorWheel.layoutParams.width = size

        binding.colorWheel.layoutParams.height = size

        binding.colorWheel.setColorObserver(object : ColorObserver {
            override fun onColorChanged(color: Int, fromUser: Boolean) {
                // Only user-made changes are written back to light; any other change is ignored.
                if (!fromUser) {
                    return
                }
                binding.colorWheel.setColor(color)
                light?.color = color
                refreshUi()
            }
        })

        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // Brightness is committed only when the touch ends, so the label does not change while
            // the thumb is dragged.
            override fun onStopTrackingTouch(slider: Slider) {
                light?.brightness = slider.value
                refreshUi()
            }
        })

        binding.imgClose.onClick {
            parentFragment?.let { parent ->
                (parent as? RoutineCreateDialogFragment)?.let {
                    // The pop runs first, so the lookup below sees the fragment now at the end of
                    // the dialog's child stack; if that is not a RoutinePreviewFragment, nothing
                    // is written back.
                    it.childFragmentManager.popBackStackImmediate()

                    val fragment =
                        it.findLastChildFragment() as? RoutinePreviewFragment

                    fragment?.let {
                        (it.lightItems[it.selectedPosition] as RoutineLightItem).light =
                            light

                        // Only the selected row is rebound, with false as its payload.
                        it.binding.recyclerView.adapter?.notifyItemChanged(
                            it.selectedPosition,
                            false
                        )
                    }
                }
            }
        }

        binding.switchView.onClick {
            // The switch's checked state at click time decides whether ON or OFF is stored.
            light?.status =
                if (binding.switchView.isChecked) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal

            refreshUi()
        }

        refreshUi()
    }

    /**
     * This screen has no view model.
     */
    override val viewModel: BaseViewModel? get() = null

    companion object
}
