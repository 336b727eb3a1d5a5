/*
 * Lets the user pick lights for a scenario from a list grouped by room, then hands the picked
 * lights back to the scenario form. When the view model's rooms arrive, the observer builds one
 * flat list of room headers, each followed by its lights. Lights already in the "lights" argument
 * start out selected, and lights that match no room go under an extra header at the end. The
 * adapter's room and light callbacks change selection flags in that shared list and then refresh
 * the view. Done pops this screen off the parent dialog's stack and passes the chosen lights to
 * the scenario form that is then on top.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.light

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.ScenarioLight
import com.ralletia.android.ledlight.data.models.toScenarioLight
import com.ralletia.android.ledlight.databinding.FragmentScenarioLightAddBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.automation.AutomationLightAdapter
import com.ralletia.android.ledlight.ui.automation.scenario.ScenarioViewModel
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateDialogFragment
import com.ralletia.android.ledlight.ui.automation.scenario.create.ScenarioCreateFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScenarioLightAddFragment : Hilt_ScenarioLightAddFragment() {
    override val viewModel by viewModels<ScenarioViewModel>()
    companion object{

    }

    private val binding by fragmentViewBinding(FragmentScenarioLightAddBinding::bind)
    /**
     * Shared flat list read by the adapter. Header entries carry a room and light entries carry a
     * light, and an index here is the adapter position both click handlers receive.
     */
    private val lightItems = arrayListOf<BaseLightItem>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvBack.onClick {
                (parentFragment as? ScenarioCreateDialogFragment)?.popFragment()
            }
            // Popping first makes the scenario form the last child of the dialog again, so
            // findLastChildFragment can reach it and hand it the selection.
            tvDone.onClickedWithShowAds("Scenario Light Add") {

                // Headers have no light, so they drop out here along with every light whose
                // selected is not 1.
                val lights = lightItems.filter {
                    it.light?.selected == 1
                }.map{it.light?.toScenarioLight()}.toMutableList()
                (parentFragment as? ScenarioCreateDialogFragment)?.let { it ->
                    it.childFragmentManager.popBackStackImmediate()
                    (it.findLastChildFragment() as? ScenarioCreateFragment)?.updateLightList(
                        lights
                    )
                }
            }
            // Leaves the whole dialog rather than this screen, after asking the main activity to
            // refresh its home lights.
            btnAddNewLight.onClickedWithShowAds("Scenario Light Add") {
                (parentFragment as? ScenarioCreateDialogFragment)?.let {
                    (it.activity as? MainActivity)?.refreshHomeLight()
                    it.dismiss()
                }
            }
            val adapter = AutomationLightAdapter(lightItems).apply {
                this.onSelectedRoomClicked = ::eventRoomSelected
                this.onItemClicked = ::eventLightItemClicked
            }
            recyclerViewLight.adapter = adapter

            val rooms =  viewModel.rooms
            rooms.observe(viewLifecycleOwner) {
                // Lights already in the scenario, matched by idLight to decide each light's
                // starting selection.
                val scenarioLights = arguments?.getParcelableArrayList<ScenarioLight>("lights")
                it.forEach { room ->
                    val lt = getLights().filter { it.room == room.id }
                    // A room with no lights gets no header.
                    if(lt.isNotEmpty()) {
                        //Add room
                        lightItems.add(BaseLightItem(room = room))
                        //Add Light
                        lt.forEach { light ->
                            val isExistLight = scenarioLights?.any { it.idLight == light.idLight }
                            // selected becomes 1 only when a match was found. A missing argument
                            // leaves isExistLight null, which gives 0.
                            lightItems.add(
                                BaseLightItem(
                                    light = light.copy(selected = if(isExistLight == true) 1 else 0)
                                )
                            )
                        }
                    }
                }
                // A light counts as unassigned when no light already listed shares its room value,
                // so its room matched none of the observed rooms. For example, with rooms 1 and 2,
                // a light with room 5 lands here.
                val unAssignedLit = getLights().filter {
                    lightItems.none { i -> i.light?.room == it.room }
                }
                // This header is made with only a name, so eventRoomSelected recognises it by that
                // same string.
                if(unAssignedLit.isNotEmpty()){
                    lightItems.add(
                        BaseLightItem(
                            room = Room(name = "Unassigned light")
                        )
                    )
                    unAssignedLit.forEach { light ->
                        val isExistLight = scenarioLights?.any { it.idLight == light.idLight }
                        lightItems.add(
                            BaseLightItem(
                                light = light.copy(selected = if(isExistLight == true) 1 else 0)
                            )
                        )
                    }
                }
                binding.apply {
                    if (lightItems.isEmpty()) {
                        viewEmpty.show()
                        recyclerViewLight.hide()
                    } else {
                        viewEmpty.hide()
                        recyclerViewLight.show()
                        recyclerViewLight.adapter?.notifyDataSetChanged()
                    }
                }
            }
            viewModel.getRoomData()
            BannerAds.showBanner(requireActivity(), binding.frameLayout)
        }
    }

    /**
     * Tapping a header toggles its group. If isSelectAllLight was true, its lights are all set to
     * 0, otherwise to 1, and then the flag is inverted.
     */
    private fun eventRoomSelected(position: Int) {
        //Check selectAllLight
        var selectAllLight = lightItems[position].room?.isSelectAllLight ?: false

        // The unassigned header is matched by the same name string it is built with further up, so
        // the two strings must stay equal. Its lights are the ones listed under it, the last section.
        if(lightItems[position].room?.name == "Unassigned light"){
            // Every light after the header. Because the unassigned section is appended last, these
            // are exactly its lights.
            lightItems.filterIndexed { index, it -> index > position && it.light != null }.forEach { light ->
                light.light?.selected  =  if(selectAllLight) 0 else 1
            }
        }else{
            // For a normal room, its lights are found by room id anywhere in the list, not by
            // position.
            val roomId = lightItems[position].room?.id
            lightItems.filter {
                roomId == it.light?.room
            }.forEach { light ->
                light.light?.selected  =  if(selectAllLight) 0 else 1
            }
        }
        lightItems[position].room?.isSelectAllLight = !selectAllLight
        binding.recyclerViewLight.adapter?.notifyDataSetChanged()
    }
    /**
     * Flips one light between 0 and 1, then recomputes the select-all flag of the header whose id
     * equals that light's room.
     */
    private fun eventLightItemClicked(position: Int){
        lightItems[position].light?.let {
            it.selected = if(it.selected == 1){
                0
            } else{
                1
            }
        }
        // Only this row is redrawn for the toggle. A full refresh follows only if a matching
        // header is found.
        binding.recyclerViewLight.adapter?.notifyItemChanged(position, false)
        //Change state selectAllLight
        lightItems[position].light?.room.let {roomId ->
            val index = lightItems.indexOfFirst { it.room?.id == roomId }
            if(index != -1) {
                // True only when no light of that room still has selected 0. For example, a room
                // whose three lights are 1, 1 and 1 after the click turns its header's flag on.
                val selectAll = lightItems.filter {
                    roomId == it.light?.room
                }.firstOrNull { it.light?.selected == 0 } == null
                lightItems[index].room?.isSelectAllLight = selectAll
                binding.recyclerViewLight.adapter?.notifyDataSetChanged()
            }
        }
    }
}
