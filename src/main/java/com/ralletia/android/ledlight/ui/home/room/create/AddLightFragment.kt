/*
 * Shows lights grouped under room headers inside a RoomDialogFragment, lets the user toggle lights
 * one at a time or a whole room at once, and hands the chosen lights back. Each emission of
 * viewModel.rooms rebuilds lightItems from getLights(), pre-marking lights whose idLight appears
 * in the "lights" argument. Done gathers the marked lights and either shows
 * MoveLightDialogFragment or calls returnSelectedLights. That method pops this fragment, then
 * gives the lights to an AddRoomFragment underneath or to a RoomDetailFragment above the dialog.
 */
package com.ralletia.android.ledlight.ui.home.room.create

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentAddLightBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.room.RoomLightAdapter
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddLightFragment : Hilt_AddLightFragment() {

    companion object {}

    private val binding by fragmentViewBinding(FragmentAddLightBinding::bind)
    override val viewModel: AddRoomViewModel by viewModels()

    /**
     * The adapter is built on this same list instance, so it is only changed in place and then
     * followed by a notify call; assigning a new list would leave the adapter showing the old one.
     */
    private var lightItems: ArrayList<BaseLightItem> = arrayListOf()
    /**
     * The receiver in returnSelectedLights is given this same instance, not a copy, so a later
     * Done tap that clears it also changes what the receiver holds.
     */
    private val selectedLights: ArrayList<Light> = arrayListOf()

    /**
     * Does nothing unless the parent is a RoomDialogFragment.
     */
    fun returnSelectedLights() {
        (parentFragment as? RoomDialogFragment)?.let { roomDialogFragment ->
            val lights: ArrayList<Light> = selectedLights

            // The pop runs first so the following lookup sees what remains on the dialog's child
            // stack once this fragment is gone.
            roomDialogFragment.childFragmentManager.popBackStackImmediate()
            val topFragment =
                roomDialogFragment.findLastChildFragment().also { it.toString() }
            // With an AddRoomFragment underneath, the dialog stays open and that fragment's list
            // is refreshed; otherwise the lights go to a RoomDetailFragment parent, if there is
            // one, and the dialog closes.
            if (topFragment is AddRoomFragment) {
                topFragment.lights = lights
                topFragment.setupRecyclerView()
            } else {
                roomDialogFragment.parentFragment?.let { fragment ->
                    if (fragment is RoomDetailFragment) {
                        fragment.onLightsSelected(lights)
                    }
                }
                roomDialogFragment.refreshAreaAndClose()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cancel pops this fragment without passing any selection back.
        binding.tvCancel.onClick {
            (parentFragment as? RoomDialogFragment)?.childFragmentManager?.popBackStackImmediate()
        }

        binding.tvDone.onClick {
            // Header rows have a null light and fail the filter, which is why the !! below cannot
            // throw.
            selectedLights.clear()
            selectedLights.addAll(
                lightItems.filter { it.light?.selected == 1 }.map { it.light!! }
            )

            // Lights already assigned to a room have to be moved first
            selectedLights.firstOrNull {
                // For example, rooms [-1, 3] open the move dialog, while [-1, -1] return the
                // lights at once.
                it.room != -1
            }?.let {
                MoveLightDialogFragment.newInstance().show(childFragmentManager, "MoveLightDialogFragment")
            } ?: returnSelectedLights()
        }

        val roomLightAdapter = RoomLightAdapter(items = lightItems).apply {
            // A header tap sets every light under it to the opposite of the header's select-all
            // flag, then flips the flag.
            onSelectedRoomClicked = { position: Int ->
                lightItems[position].room.let {
                    val selectAllLight = it?.isSelectAllLight ?: false
                    // The synthetic header has no id shared with its lights, so they are matched
                    // by position instead. With headers at 5 and 8, only rows 6 and 7 change.
                    if (it?.name == "Unassigned light") {
                        // Lights listed under this header, up to the next header
                        lightItems.drop(position + 1).takeWhile { e: BaseLightItem ->
                            e.light != null
                        }.forEach { e ->
                            e.light?.selected = if (selectAllLight) 0 else 1
                        }
                    } else {
                        // Real rooms match on id across the whole list, so the rows' order does
                        // not matter here.
                        lightItems.filter { e: BaseLightItem ->
                            it?.id == e.light?.room
                        }.forEach { e ->
                            e.light?.selected = if (selectAllLight) 0 else 1
                        }
                    }
                    it?.isSelectAllLight = !selectAllLight
                }
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
            // After one light is toggled, its room header's flag is recomputed: true only when no
            // light in that room is still 0.
            onItemClicked = { position: Int ->
                lightItems[position].light?.selected =
                    if (lightItems[position].light?.selected == 1) 0 else 1
                binding.recyclerView.adapter?.notifyItemChanged(position, false)
                val index = lightItems.indexOfFirst {
                    it.room?.id == lightItems[position].light?.room
                }
                if (index != -1) {
                    lightItems[index].room.let {
                        val datas = lightItems.filter { e: BaseLightItem ->
                            it?.id == e.light?.room
                        }
                        val data = datas.find { e: BaseLightItem ->
                            e.light?.selected == 0
                        }
                        lightItems[index].room?.isSelectAllLight = data == null
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = roomLightAdapter
        }

        // The whole list is rebuilt on every emission, and the local selectedLights hides the
        // field of the same name.
        viewModel.rooms.observe(viewLifecycleOwner) { rooms ->
            lightItems.clear()

            val selectedLights = arguments?.getParcelableArrayList<Light>("lights")

            rooms.forEach { room: Room ->
                val lights = getLights().filter {
                    room.id == it.room
                }
                // Rooms with no lights get no header row.
                if (lights.isNotEmpty()) {
                    lightItems.add(BaseLightItem(room = room))
                    lights.forEach {
                        val g = selectedLights?.firstOrNull { l ->
                            l.idLight == it.idLight
                        }
                        val isSelected = g != null
                        lightItems.add(
                            BaseLightItem(
                                light = it.copy(selected = if (isSelected) 1 else 0)
                            )
                        )
                    }
                }
            }

            // Lights whose room is shared by no listed light are left over. With lights in rooms 2
            // and 7 and only room 2 present, the room-7 light goes under the "Unassigned light"
            // header.
            val lights = getLights().filter {
                lightItems.find { e -> e.light?.room == it.room } == null
            }
            if (lights.isNotEmpty()) {
                lightItems.add(
                    BaseLightItem(
                        room = Room(name = "Unassigned light")
                    )
                )
                lights.forEach {
                    val g = selectedLights?.firstOrNull { l ->
                        l.idLight == it.idLight
                    }
                    val isSelected = g != null
                    lightItems.add(
                        BaseLightItem(
                            light = it.copy(selected = if (isSelected) 1 else 0)
                        )
                    )
                }
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        // The list stays empty until this load makes rooms emit to the observer above.
        viewModel.getRoomData()
    }

}
