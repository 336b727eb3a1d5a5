/*
 * Lets the user pick an icon for a scenario from a fixed grid and hands the choice back to the
 * editor screen beneath it in the same dialog. It builds the icon list, preselects the icon of the
 * scenario passed in arguments, and feeds both to ScenarioIconAdapter; each tap updates
 * selectedIndex and enables the Done button. Done pops this screen off the parent dialog's back
 * stack and writes the chosen icon straight into the ScenarioCreateFragment then on top, while
 * Cancel just asks the parent to pop.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.icon

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.FragmentScenraioIconBinding
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.room.IconItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioIconFragment : Hilt_ScenarioIconFragment() {

    private val binding: FragmentScenraioIconBinding by fragmentViewBinding(
        FragmentScenraioIconBinding::bind
    )

    /**
     * Index into icons of the chosen icon; -1 means none, before any tap or when the scenario's
     * icon is not in the list.
     */
    var selectedIndex: Int = -1
    var icons = mutableListOf<Int>()

    override val viewModel: BaseViewModel?
        get() = null


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scenario = arguments?.getParcelable<Scenario>("scenario")
        binding.apply {
            tvCancel.onClick {
                (parentFragment as? ScenarioCreateDialogFragment)?.popFragment()
            }

            tvDone.onClick {
                val parent = (parentFragment as? ScenarioCreateDialogFragment)
                if (parent != null) {
                    val selectedIcon = icons[selectedIndex]
                    // The immediate pop runs synchronously, so the lookup on the next line already
                    // sees the screen that was beneath this one.
                    parent.childFragmentManager.popBackStackImmediate()
                    val fragment = parent.findLastChildFragment() as? ScenarioCreateFragment
                    fragment?.apply {
                        this.iconResId = selectedIcon
                        // The image is set directly as well as the field, because that fragment's
                        // view is already showing.
                        this.binding.ivIcon.setImageResource(this.iconResId)
                    }
                }

            }
            icons = mutableListOf(
                R.drawable.icon_tv,
                R.drawable.icon_bulb,
                R.drawable.icon_alarm,
                R.drawable.icon_fan,
                R.drawable.icon_router,
                R.drawable.icon_cleaner,
                R.drawable.icon_heater,
                R.drawable.icon_ac,
                R.drawable.icon_outdoor_lamp,
                R.drawable.icon_dog,
                R.drawable.icon_cont_devices,
                R.drawable.icon_wifi,
                R.drawable.icon_game,
                R.drawable.icon_sensor,
                R.drawable.icon_smoke,
                R.drawable.icon_sun,

                R.drawable.icon_modem,
                R.drawable.icon_getaway
            )
            // Yields -1 when there is no scenario argument, since null matches no id, or when its
            // icon is not among these, leaving no tile highlighted.
            selectedIndex = icons.indexOfFirst {
                it == arguments?.getParcelable<Scenario>("scenario")?.iconResource
            }


            val scenarioIconAdapter = ScenarioIconAdapter(
                icons = icons,
            )
            scenarioIconAdapter.apply {
                // The preselection is copied into the adapter once; after that the adapter keeps
                // its own field and reports taps back through onItemClicked.
                selectedPosition = this@ScenarioIconFragment.selectedIndex
                onItemClicked = {

                    selectedIndex = it
                    binding.tvDone.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorPrimary
                        )
                    )

                    binding.tvDone.isEnabled = true
                }
            }
            recyclerView.apply {
                // The same spacing resource is subtracted in the adapter's tile width, so the
                // decoration works from the value the tile sizing already allows for.
                val spacing = this@ScenarioIconFragment.resources.getDimensionPixelSize(R.dimen.small_spacing)
                addItemDecoration(IconItemDecoration(spacing))
                adapter = scenarioIconAdapter
            }
        }
    }

    companion object
}
