/*
 * Lets the user pick lights for a zone from a list grouped by room, shown inside a
 * ZoneDialogFragment. Each roomList emission from ZoneViewModel rebuilds lightItems as a flat list
 * of room headers, each followed by copies of that room's lights, marked selected when their
 * idLight appears in the "lights" argument. Tapping a light toggles it and recomputes its room's
 * select-all flag, while tapping a header sets all of its lights at once. Done pops this fragment
 * and hands the selected lights to the ZoneCreateFragment left on top; back pops or dismisses the
 * dialog.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentZoneLightAddBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoneLightAddFragment : Hilt_ZoneLightAddFragment() {

    companion object {
    }

    private val binding: FragmentZoneLightAddBinding by fragmentViewBinding(FragmentZoneLightAddBinding::bind)
    override val viewModel: ZoneViewModel by viewModels()

    /**
     * Shared by reference with ZoneLightAdapter, so the click handlers and the observer change
     * this list in place and then only notify the adapter.
     */
    var lightItems: ArrayList<BaseLightItem> = arrayListOf()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvBack.onClick {
            (parentFragment as? ZoneDialogFragment)?.let {
                // If this is the only child left in the dialog, there is nothing to go back to, so
                // the whole dialog closes instead.
                if (it.childFragmentManager.fragments.size > 1) {
                    it.removeTopFragment()
                } else {
                    it.dismiss()
                }
            }
        }

        binding.tvDone.onClickedWithShowAds("Zone Light") {
            // Selection is stored as an int flag, where 1 means selected and 0 means not; room
            // headers have a null light and are dropped here.
            val selectedLights = lightItems.filter { it.light?.selected == 1 }.map { it.light }.toMutableList()
            (parentFragment as? ZoneDialogFragment)?.run {
                // Popping first leaves ZoneCreateFragment as the last child, so
                // findLastChildFragment can find it to receive the lights.
                removeTopFragment()
                (findLastChildFragment() as? ZoneCreateFragment)?.updateLightItems(selectedLights)
            }
        }

        val adapter = ZoneLightAdapter(lightItems, true)

        // A header tap sets every light in its group to the opposite of the room's current
        // isSelectAllLight, then flips that flag.
        adapter.onSelectedRoomClicked = {
            val room = lightItems[it].room
            val isSelectAllLight = room?.isSelectAllLight == true
            if (room?.name == "Unassigned light") {
                // The unassigned header is always appended last, so every light after its index
                // belongs to that group.
                lightItems.filterIndexed { index, item ->
                    index > it && item.light != null
                }.forEach { item ->
                    item.light?.selected = if (isSelectAllLight) {
                        0
                    } else {
                        1
                    }
                }
            } else {
                lightItems.filter { item ->
                    room?.id == item.light?.room
                }.forEach { item ->
                    item.light?.selected = if (isSelectAllLight) {
                        0
                    } else {
                        1
                    }
                }
            }
            lightItems[it].room?.isSelectAllLight = !isSelectAllLight
            binding.lightList.adapter?.notifyDataSetChanged()
        }

        // Flips one light, then recomputes the select-all flag of the header whose room id matches
        // that light's room.
        adapter.onItemClicked = onItemClicked@{
            val isSelected = lightItems[it].light?.selected == 1
            lightItems[it].light?.selected = if (isSelected) 0 else 1
            binding.lightList.adapter?.notifyItemChanged(it, false)
            val selectedRoom = lightItems.indexOfFirst { it1 ->
                it1.room?.id == lightItems[it].light?.room
            }

            // If no header has the light's room id, only the light itself changes.
            if (selectedRoom == -1) {
                return@onItemClicked
            }

            val room = lightItems[selectedRoom].room

            // The flag is true only when no light of the room is still at 0. For example, with
            // lights at 1, 1, 0 the flag is false, and after the third is tapped it becomes true.
            val isSelectedAllLight = lightItems.filter {
                room?.id == it.light?.room
            }.find { it1 ->
                it1.light?.selected == 0
            } == null

            lightItems[selectedRoom].room?.isSelectAllLight = isSelectedAllLight

            binding.lightList.adapter?.notifyDataSetChanged()
        }

        binding.lightList.adapter = adapter

        viewModel.roomList.observe(viewLifecycleOwner) {
            // Lights listed under the "lights" argument start selected in the copies built below,
            // and all other lights start at 0.
            val selectedLights = arguments?.getParcelableArrayList<Light>("lights")
            // Each emission rebuilds the list from scratch, so no light is listed twice.
            lightItems.clear()
            val lights = getLights()

            it.forEach { room ->
                val lightsOfRoom = mutableListOf<Light>()
                lights.forEach { light ->
                    if (room.id == light.room) {
                        lightsOfRoom.add(light)
                    }
                }
                // Rooms with no lights get no header.
                if (lightsOfRoom.isNotEmpty()) {
                    lightItems.add(BaseLightItem(room))
                    lightsOfRoom.forEach { l ->
                        lightItems.add(BaseLightItem(light = l.copy(selected = if (selectedLights?.find { it1 -> it1.idLight == l.idLight } != null) 1 else 0)))
                    }
                }
            }

            // Lights whose room has no entry in the list are grouped under a separate header
            val unassignedLights = lights.filter { light -> lightItems.find { it0 -> it0.light?.room == light.room } == null }
            // The unassigned header is added only when some light matched no listed room.
            if (unassignedLights.isNotEmpty()) {
                lightItems.add(BaseLightItem(Room(name = "Unassigned light")))
                unassignedLights.forEach { l ->
                    lightItems.add(BaseLightItem(light = l.copy(selected = if (selectedLights?.find { it1 -> it1.idLight == l.idLight } != null) 1 else 0)))
                }
            }

            binding.lightList.adapter?.notifyDataSetChanged()
        }

        // Loads the rooms, and the observer above fills the list when roomList emits.
        viewModel.getRoomData()

        requireActivity().run {
            BannerAds.showBanner(this, binding.frameContainer)
        }
    }
}
