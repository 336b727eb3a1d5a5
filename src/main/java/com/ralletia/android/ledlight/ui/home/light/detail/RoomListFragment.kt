/*
 * Shows a selectable list of rooms as a child screen of LightDetailDialogFragment and passes the
 * chosen room back to the LightSettingFragment beneath it. Rooms come from the view model's
 * eventfilter LiveData, which getRoomsData is called to fill. Each emission replaces the list and
 * preselects the room whose id matches the "room" argument. The Done button is enabled only while
 * a row is selected.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentRoomListBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.room.HomeRoomViewModel
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomListFragment : Hilt_RoomListFragment() {

    private val binding by fragmentViewBinding(FragmentRoomListBinding::bind)

    override val viewModel by viewModels<HomeRoomViewModel>()

    private val rooms = ArrayList<Room>()
    /**
     * -1 means no row is selected, and updateDoneButton disables Done for that value.
     */
    private var positionSelected = -1
    private lateinit var adapter: RoomListAdapter


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvBack.onClick {
            (parentFragment as? LightDetailDialogFragment)?.removeTopFragment()
        }

        binding.tvDone.onClick {
            (parentFragment as? LightDetailDialogFragment)?.let { masterParent ->
                val roomSelected = rooms[positionSelected]
                // Pop this screen first, so the last remaining child is the settings screen that
                // opened the list.
                masterParent.removeTopFragment()
                masterParent.findLastChildFragment()?.let {
                    if (it is LightSettingFragment) {
                        it.binding.tvRoomName.setText(roomSelected.name)
                        it.roomId = roomSelected.id
                    }
                }
            }
        }

        adapter = RoomListAdapter(rooms)
        adapter.onItemClicked = { position ->
            positionSelected = position
            updateDoneButton()
        }
        binding.recyclerView.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
        binding.recyclerView.adapter = adapter

        // Bundle.getInt returns 0 for a missing key, so roomId is null only when no arguments were
        // passed.
        val roomId = arguments?.getInt("room")

        viewModel.eventfilter.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)

            // Reset before matching, so a refreshed list without the argument's room shows no
            // selection. For example, ids [3, 7, 9] with roomId 7 select position 1.
            positionSelected = -1
            rooms.find { it.id == roomId }?.let {
                positionSelected = rooms.indexOf(it)
            }
            adapter.selectedPosition = positionSelected
            binding.recyclerView.adapter?.notifyDataSetChanged()
            updateDoneButton()
        }
        viewModel.getRoomsData()
    }

    private fun updateDoneButton() {
        // `also` sets the text color from the same boolean before it becomes isEnabled.
        binding.tvDone.isEnabled = (positionSelected != -1).also {
            if (it){
                binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            }else{
                binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorLine))
            }
        }
    }

    companion object

}
