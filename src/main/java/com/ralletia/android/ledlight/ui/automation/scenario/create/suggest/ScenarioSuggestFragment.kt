/*
 * Builds the screen that offers preset scenarios, or a custom one, inside a scenario-creation
 * dialog. When the view is created, it fills scenarios with seven named presets and hands that
 * same list to ScenarioSuggestAdapter. A tap on a preset, or on the custom button, creates a new
 * ScenarioCreateFragment with the chosen scenario (null for custom) under the "scenario" argument.
 * That fragment is added to the parent dialog with the slide-up animation. Cancel pops the
 * parent's stack, and a banner ad is placed in frameLayout. Navigation works only when the parent
 * fragment is a ScenarioCreateDialogFragment; otherwise the as? casts yield null and the taps do
 * nothing.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.suggest

import android.os.Bundle
import android.view.View
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Scenario
import com.ralletia.android.ledlight.databinding.FragmentScenarioSuggestBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioSuggestFragment : Hilt_ScenarioSuggestFragment() {

    private val binding by fragmentViewBinding { it: View ->
        FragmentScenarioSuggestBinding.bind(
            it
        )
    }

    /**
     * Shared with the adapter, so an adapter position is also an index into this list;
     * onViewCreated only appends to it.
     */
    var scenarios: ArrayList<Scenario> = ArrayList()

    /**
     * No view model backs this screen.
     */
    override val viewModel: BaseViewModel? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Leaves this screen by popping the parent dialog's fragment stack.
            tvCancel.onClick {
                (parentFragment as? ScenarioCreateDialogFragment)?.popFragment()
            }

            btnCustom.onClickedWithShowAds("Scenario Suggest") {
                (parentFragment as? ScenarioCreateDialogFragment)?.addFragment(
                    ScenarioCreateFragment().apply {
                        // A null value under the same key the presets use marks the custom path.
                        arguments = Bundle().apply { putParcelable("scenario", null) }
                    },
                    true,
                    OpenCreateScenarioAnimation
                )
            }

            // The order of these additions sets the order of the rows on screen.
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_go_home),
                    iconResource = 2131231145
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_leave_home),
                    iconResource = 2131231146
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_good_morning),
                    iconResource = 2131231154
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_good_night),
                    iconResource = 2131231152
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_movie),
                    iconResource = 2131231157
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_dinner),
                    iconResource = 2131231143
                )
            )
            scenarios.add(
                Scenario(
                    name = getString(R.string.scenario_party),
                    iconResource = 2131231149
                )
            )

            val adapter = ScenarioSuggestAdapter(scenarios).apply {
                // Shows the interstitial ad first and opens the editor from its callback, looking
                // up the scenario by position only at that point.
                onItemClicked = { position ->
                    (activity as? BaseActivity)?.showInterstitialAd("Scenario Suggest") {
                        val scenario = scenarios[position]
                        (parentFragment as? ScenarioCreateDialogFragment)?.addFragment(
                            ScenarioCreateFragment().apply {
                                arguments = Bundle().apply { putParcelable("scenario", scenario) }
                            },
                            true,
                            OpenCreateScenarioAnimation
                        )
                    }
                }
            }
            // Adds dividers between the suggestion rows before the adapter is attached.
            recyclerView.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            recyclerView.adapter = adapter

            // Loads the banner into frameLayout once the list is wired up.
            BannerAds.showBanner(requireActivity(), frameLayout)
        }
    }

    companion object

}
