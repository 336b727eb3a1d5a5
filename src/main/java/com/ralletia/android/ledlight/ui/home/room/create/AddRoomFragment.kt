/*
 * Builds the screen for creating or editing a room, shown inside a RoomDialogFragment. A "room"
 * argument chooses the mode: if it is present, the screen fills in that room's name, icon and
 * lights and offers delete; if it is absent, it starts empty. The icon picker and the light picker
 * open as child screens through the parent dialog, and the light picker receives the working
 * `lights` list. Save writes the room and then calls updateRoomLights to write every light's room
 * link from `lights`.
 */
package com.ralletia.android.ledlight.ui.home.room.create

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.invisible
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentAddRoomBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.light.LightDetailAdapter
import com.ralletia.android.ledlight.ui.home.room.IconFragment
import com.ralletia.android.ledlight.ui.home.room.RoomActivity
import com.ralletia.android.ledlight.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddRoomFragment : Hilt_AddRoomFragment() {

    private val binding by fragmentViewBinding(FragmentAddRoomBinding::bind)

    companion object {}

    override val viewModel: AddRoomViewModel by viewModels()

    /**
     * Index into the activity's `rooms` list, used for the icon image, sent to IconFragment as
     * "position" and stored as the room's icon on save; 0 until selectIcon or a loaded room sets
     * it.
     */
    private var selectedIconIndex = 0

    /**
     * Non-null only in edit mode; save and delete act on this object.
     */
    private var room: Room? = null


    /**
     * Working selection of lights for the room; updateRoomLights matches against it by idLight,
     * not by object identity.
     */
    var lights = arrayListOf<Light>()

    fun setupRecyclerView() {
        val adapter = LightDetailAdapter(lights, false)
        binding.rvLight.layoutManager = LinearLayoutManager(requireContext())
        binding.rvLight.adapter = adapter
    }

    /**
     * The index is stored even when the host is not a BaseActivity or has no `rooms`; the image
     * then stays unchanged. The index must be a valid position in `rooms`.
     */
    fun selectIcon(index: Int) {
        selectedIconIndex = index
        (activity as? BaseActivity)?.let {
            val iconList = it.rooms
            iconList?.let {
                binding.imvIcon.setImageResource(it[index].icon)
            }
        }
    }

    /**
     * Writes every light from getLights through updateLightDb, including unchanged ones. For room
     * id 5: a light on room 5 that is still in `lights` keeps 5, and one that was removed gets -1.
     * A light on room 2 that is in `lights` moves to 5, and one that is not stays on 2. With a
     * null room, selected lights get 0.
     */
    private fun updateRoomLights(room: Room?) {
        val lightList = getLights()
        lightList.forEach {
            if (room != null && it.room == room.id) {
                it.room = lights.firstOrNull { light -> light.idLight == it.idLight }?.let {
                    room.id
                } ?: -1
            } else {
                if (lights.firstOrNull { light -> light.idLight == it.idLight } != null) {
                    it.room = room?.id ?: 0
                }
            }
            viewModel.updateLightDb(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            it.setupTouchHideKeyboard(binding.viewRoot)
        }
        // The presence of this argument alone decides between edit mode and create mode for the
        // rest of this method.
        this.room = (arguments?.getParcelable<Room?>("room"))
        if (this.room != null) {
            binding.tvTitle.text = getString(R.string.update_room)
            binding.viewLine.show()
            binding.tvDeleteArea.show()
            binding.tvAddOrRemove.text = getString(R.string.action_add)
            binding.tvAddOrRemove.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } else {
            binding.tvTitle.text = getString(R.string.create_room)
            // A room not yet saved has nothing to delete.
            binding.viewLine.invisible()
            binding.tvDeleteArea.invisible()
            binding.tvAddOrRemove.text = getString(R.string.add_light)
            val icAddLight = ContextCompat.getDrawable(requireContext(), R.drawable.ic_add_light)
            binding.tvAddOrRemove.setCompoundDrawablesRelativeWithIntrinsicBounds(icAddLight, null, null, null)
        }
        // Closes without saving; edits made to `lights` are not written.
        binding.tvCancel.onClick {
            (parentFragment as? RoomDialogFragment)?.refreshAreaAndClose()
        }

        binding.viewRoomIcon.onClick {
            activity?.let {
                it.hideKeyboard(binding.viewRoot, requireActivity())
            }
            (parentFragment as? RoomDialogFragment)?.apply {
                val iconFragment = IconFragment().apply {
                    arguments = Bundle().apply {
                        putInt("position", selectedIconIndex)
                    }
                }
                addFragment(iconFragment, true) { transaction ->
                    transaction.applySlideUpAnimation()
                }
            }
        }

        // A blank or whitespace-only name shows a toast and stops, before any database call.
        binding.tvSave.onClickedWithShowAds("Add Room") {
            if (binding.edtName.text.isBlank()) {
                Toast.makeText(requireContext(), getString(R.string.err_invalid_room_name), Toast.LENGTH_SHORT).show()
                return@onClickedWithShowAds
            }
            if (this.room != null) { // update room
                // The loaded Room object is changed in place, so any holder of the same instance
                // sees the new name and icon before the database write finishes.
                this.room?.icon = selectedIconIndex
                this.room?.name = binding.edtName.text.toString()
                room?.let {
                    viewModel.updateRoom(it)
                    updateRoomLights(it)
                    val parent = parentFragment as? RoomDialogFragment
                    parent?.refreshRoomDetail(it)
                }
            } else { // create room
                trackingHelper?.trackEvent(eventName = "Create")
                val newRoom = Room(
                    0, selectedIconIndex, binding.edtName.text.toString(), "",
                    LIGHT_STATUS.OFF.ordinal, 0, null, false
                )
                // The new id exists only once the insert callback runs, so lights are linked
                // inside it. Linking them earlier would store room id 0 on them. The room is then
                // written again, as an edit is, so the room list is read after its lights are linked.
                viewModel.insertRoom(newRoom) { roomId ->
                    newRoom.id = roomId.toInt()
                    updateRoomLights(newRoom)
                    viewModel.updateRoom(newRoom)
                    val parent = parentFragment as? RoomDialogFragment
                    parent?.refreshRoomDetail(newRoom)
                }
            }
        }

        binding.tvAddOrRemove.onClickedWithShowAds("Add Room") {
            activity?.let {
                it.hideKeyboard(binding.viewRoot, requireActivity())
            }
            (parentFragment as? RoomDialogFragment)?.apply {
                val addLightFragment = AddLightFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("lights", this@AddRoomFragment.lights)
                    }
                }
                addFragment(addLightFragment, true) { transaction ->
                    transaction.applySlideUpAnimation()
                }
            }
        }

        // Enables Save only for a non-blank name and colours it to match. It fires only on
        // changes, so before the first edit Save keeps its layout state, except in edit mode,
        // where setText below triggers it.
        binding.edtName.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val isEmpty = binding.edtName.text.toString().isBlank()
                if (!isEmpty) {
                    binding.tvSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
                } else {
                    binding.tvSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_40))
                }
                binding.tvSave.isEnabled = !isEmpty
            }
        })

        // After confirmation the room is deleted and each light still pointing at its id is
        // unlinked with room -1 through updateLight, a different call from the one
        // updateRoomLights uses.
        binding.tvDeleteArea.onClick {
            Utils.showDialogConfirm(childFragmentManager, this) {
                val roomID = room
                roomID?.let { viewModel.deleteRoom(it) }
                getLights().forEach {
                    if (roomID != null && it.room == roomID.id) {
                        viewModel.updateLight(it.copy(room = -1))
                    }
                }
                // Inside RoomActivity the whole activity finishes; otherwise only the parent
                // dialog refreshes and closes.
                if (activity is RoomActivity) {
                    activity?.finish()
                } else {
                    (parentFragment as? RoomDialogFragment)?.refreshAreaAndClose()
                }
            }
        }

        // The recycler gets its adapter before edit mode fills `lights`, so the fill below must
        // notify it.
        setupRecyclerView()

        // Edit mode only: shows the stored icon and name, and rebuilds `lights` from the lights
        // whose room equals this room's id, replacing any earlier contents.
        room?.let {
            selectIcon(it.icon)
            binding.edtName.setText(it.name)
            val selectedLights = getLights().filter { light -> light.room == it.id }
            lights.clear()
            lights.addAll(selectedLights)
            lights.size
            binding.rvLight.adapter?.notifyDataSetChanged()
        }

    }

}
