/*
 * Shows the user's rooms, letting them open a room or switch all of its lights on or off.
 * onViewCreated fills the banner texts from remote config, wires two click handlers, installs the
 * grid adapter and then calls requestData. requestData observes the view model's room stream,
 * refills the shared rooms list and gives each room the lights whose room field equals its id.
 * Both adapters and both click callbacks work on that same list by position. switchStyle swaps
 * between list and grid adapters, and coming back from the room screen with RESULT_OK reloads the
 * data.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInTransition
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.AreaBannerConfig
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentHomeRoomBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.StyleView
import com.ralletia.android.ledlight.ui.home.light.LightItemDecoration
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import com.ralletia.android.ledlight.ui.settings.tutorial.SettingTutorialActivity
import com.ralletia.android.ledlight.utils.VerticalSpaceItemDecoration
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeRoomFragment : Hilt_HomeRoomFragment() {

    val binding: FragmentHomeRoomBinding by fragmentViewBinding(FragmentHomeRoomBinding::bind)
    override val viewModel: HomeRoomViewModel by viewModels()
    /**
     * Positions passed to the click callbacks index this list, so it must hold the same rooms, in
     * the same order, as the adapter shows.
     */
    val rooms = arrayListOf<Room>()
    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED.
     */
    val roomDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                requestData()
            }
        }

    private fun eventItemRoomClicked(position: Int) {
        val intentRoom = Intent(requireContext(), RoomActivity::class.java)
        // An out-of-range position throws here, before anything is launched.
        val room = rooms[position]
        intentRoom.putExtra("room_detail", room)

        roomDetailLauncher.launch(intentRoom)

    }

    /**
     * A room with no lights only flips isSelectAllLight, ignoring isChecked, and refreshes that
     * one item. Otherwise switchLightState is called once per light with a lambda that sets the
     * room's status and the matching light's status, then refreshes the whole adapter.
     */
    private fun eventOnSwitchChanged(position: Int, isChecked: Boolean) {
        val lights = rooms[position].lightsObj
        if (lights.isNullOrEmpty()) {
            rooms[position].isSelectAllLight = !rooms[position].isSelectAllLight
            binding.d.adapter?.notifyItemChanged(position, false)
        } else {
            lights.forEach {
                switchLightState(it, {
                    val value = if (isChecked) LIGHT_STATUS.ON.ordinal else LIGHT_STATUS.OFF.ordinal
                    rooms[position].status = value
                    // Looks the light up by idLight; a light that is no longer in the list gives
                    // -1 and its status is left alone.
                    val index = rooms[position].lightsObj?.indexOfFirst { item -> it.idLight == item.idLight } ?: -1
                    if (index != -1) rooms[position].lightsObj?.get(index)?.status = value
                    binding.d.adapter?.notifyDataSetChanged()
                }, isChecked)
            }
        }
    }

    fun showAddRoomDialog() {
        val dialog = RoomDialogFragment()
        val args = Bundle()
        // A null room with add_lights false is what this dialog receives when adding a room.
        args.putParcelable("room", null)
        args.putBoolean("add_lights", false)
        dialog.arguments = args
        dialog.show(parentFragmentManager, "RoomDialogFragment")
    }

    fun switchStyle(styleView: StyleView) {
        // Any style other than GRID gets the single-column list layout.
        if (styleView == StyleView.GRID) {
            setupGridLayout()
        } else {
            // All old decorations are removed first; otherwise each switch would stack another
            // spacing decoration on top of the previous one.
            while (binding.d.itemDecorationCount > 0) {
                binding.d.removeItemDecorationAt(0)
            }
            val adapter = RoomListAdapter(
                rooms, (activity as? BaseActivity)?.rooms ?: arrayListOf()
            )
            adapter.onItemClicked = this::eventItemRoomClicked
            adapter.onSwitchChanged = this::eventOnSwitchChanged
            binding.d.itemAnimator = DefaultItemAnimator()

            binding.d.layoutManager = LinearLayoutManager(requireContext())
            val marginBetween: Int = resources.getDimensionPixelSize(R.dimen.items_margin_horizontal)
            val itemDecoration = VerticalSpaceItemDecoration(marginBetween)
            binding.d.addItemDecoration(itemDecoration)

            binding.d.adapter = adapter
        }
    }

    fun setupGridLayout() {
        while (binding.d.itemDecorationCount > 0) {
            binding.d.removeItemDecorationAt(0)
        }
        val adapter = RoomGirdAdapter(
            rooms, (activity as? BaseActivity)?.rooms ?: arrayListOf()
        )
        adapter.onItemClicked = this::eventItemRoomClicked
        adapter.onSwitchChanged = this::eventOnSwitchChanged
        binding.d.itemAnimator = DefaultItemAnimator()

        // Two columns.
        binding.d.layoutManager = GridLayoutManager(requireContext(),2)
        val marginBetween: Int = resources.getDimensionPixelSize(R.dimen.items_margin_vertical)
        val itemDecoration = LightItemDecoration(marginBetween)
        binding.d.addItemDecoration(itemDecoration)

        binding.d.adapter = adapter
    }

    fun requestData() {
        // One observer at a time: each reload replaces the previous one.
        viewModel.eventfilter.removeObservers(viewLifecycleOwner)
        // The observer is added before getRoomsData is called, so the result of that request is
        // delivered to it.
        viewModel.eventfilter.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)
            rooms.forEach { room ->
                val idRoom = room.id
                // Example: for rooms with ids 3 and 5 and lights whose room fields are 3, 3 and 7,
                // room 3 gets two lights and room 5 gets an empty list.
                room.lightsObj = ArrayList<Light>(
                    this@HomeRoomFragment.getLights()
                        .filter { light -> light.room == idRoom }
                )
            }
            // With no rooms, h is shown and d is hidden, and the adapter is not notified.
            if (rooms.isEmpty()) {
                binding.h.visibility = View.VISIBLE
                binding.d.visibility = View.GONE
            } else {
                binding.h.visibility = View.GONE
                binding.d.visibility = View.VISIBLE
                binding.d.adapter?.notifyDataSetChanged()
            }
        }

        viewModel.getRoomsData()

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null instance skips this block, so the banner keeps the layout's texts. A null
        // readParam result falls back to the built-in strings.
        RemoteConfigManager.getInstance()?.run {
            val data = readParam(ConfigParam.AREA_BANNER_TITLE, AreaBannerConfig::class.java)
                ?: AreaBannerConfig(
                    "Sync your lights with music",
                    "Support Spotify, YouTube, Apple Music and ...",
                    "See tutorials"
                )
            binding.g.text = data.area_banner_title
            binding.f.text = data.area_banner_subtitle
            binding.e.text = data.area_banner_CTA
        }

        binding.b.onClickedWithShowAds("Home Room") {
            showAddRoomDialog()
        }

        binding.e.onClickedWithShowAds("Home Room") {
            startActivity(Intent(requireContext(), SettingTutorialActivity::class.java))
            requireActivity().applySlideInTransition()
        }
        // The grid is the starting style. It is set up before requestData, so an adapter exists
        // when the observer notifies it.
        setupGridLayout()
        requestData()
    }

    companion object
}
