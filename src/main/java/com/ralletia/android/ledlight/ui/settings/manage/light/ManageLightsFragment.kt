/*
 * Lists the user's lights grouped under their rooms, and lets the user add lights or open a
 * light's detail dialog. requestRooms observes the view model's room list. On each emission it
 * rebuilds the shared items list: each room's header is followed by that room's lights, then a
 * placeholder group holds the rest, and the adapter is notified. Returning from AddLightsActivity
 * with RESULT_OK asks the view model to reload rooms, which reaches the same observer and rebuilds
 * the list.
 */
package com.ralletia.android.ledlight.ui.settings.manage.light

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentManageLightsBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.light.detail.LightDetailDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageLightsFragment : Hilt_ManageLightsFragment() {
    private val binding by fragmentViewBinding(FragmentManageLightsBinding::bind)
    override val viewModel: ManageLightsViewModel by viewModels()
    /**
     * Flat list mixing room header rows (room set) and light rows (light set); it is cleared and
     * refilled in place, and the adapter built over it is refreshed by notification.
     */
    private val items = arrayListOf<BaseLightItem>()
    var rooms = listOf<Room>()

    private val addLightLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // The reload feeds the observer registered in requestRooms, which regroups all lights
            // including the newly added one.
            viewModel.getRoomData()
        }
    }

    fun requestRooms() {
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner, so this must run after the view exists, as
            // onViewCreated ensures.
            viewModel.rooms.observe(viewLifecycleOwner) {
                rooms = it

                items.clear()

                rooms.forEach { room ->
                    val roomLights = getLights().filter { it.room == room.id }
                    // A room with no lights gets no header row.
                    if (roomLights.isNotEmpty()) {
                        items.add(
                            BaseLightItem(room = room)
                        )

                        roomLights.forEach { light ->
                            items.add(
                                BaseLightItem(light = light.copy(selected = 0))
                            )
                        }
                    }
                }

                // Lights whose room has no entry in the list are grouped under a placeholder room
                val otherRoomLights = getLights().filter { light ->
                    items.all { it.light?.room != light.room }
                }

                // Example: with one room of id 1 and lights in rooms 1 and 5, items become header,
                // room-1 light, then "Unassigned light" header and the room-5 light, since no
                // light row has room 5.
                if (otherRoomLights.isNotEmpty()) {
                    items.add(
                        BaseLightItem(
                            room = Room(name = "Unassigned light")
                        )
                    )

                    otherRoomLights.forEach { light ->
                        items.add(
                            BaseLightItem(light = light.copy(selected = 0))
                        )
                    }
                }

                // Runs on the main dispatcher only after the whole list is rebuilt, so the adapter
                // sees one complete regrouping.
                lifecycleScope.launch(Dispatchers.Main) { binding.recyclerView.adapter?.notifyDataSetChanged() }
            }

            // Starts the load whose result the observer above receives.
            viewModel.getRoomData()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick { activity?.onBackPressedDispatcher?.onBackPressed() }

        binding.tvAdd.onClickedWithShowAds("Manage Light") {
            val intent = Intent(requireActivity(), AddLightsActivity::class.java)
            addLightLauncher.launch(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.fade_out)
        }

        binding.recyclerView.adapter = ManageLightsAdapter(items).also {
            // The adapter reports clicks by position, which index into items.
            it.onItemClick = ::eventItemLightClicked
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        requestRooms()
    }

    private fun eventItemLightClicked(position: Int) {
        // Ignores positions outside the current items.
        if (position !in items.indices) return
        val light = items[position].light
        val fragment = LightDetailDialogFragment()
        val bundle = Bundle()
        bundle.putParcelable("light", light)
        // Tells the dialog it was opened from this screen.
        bundle.putBoolean("open_from_manage", true)
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "LightDetailDialogFragment")
    }
}
