/*
 * Shows a dialog whose container holds either an add-light screen, when the "add_lights" argument
 * is true, or an add-room screen given the "room" argument. addFragment places child screens in
 * the child fragment manager. Two finishing methods refresh a parent screen of a known type and
 * then dismiss the dialog.
 */
package com.ralletia.android.ledlight.ui.home.room.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import com.ralletia.android.ledlight.ui.settings.manage.area.ManageAreaFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RoomDialogFragment : Hilt_RoomDialogFragment() {
    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_room_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments or a missing key yield false, so the add-room branch is the default.
        val fragment = if (arguments?.getBoolean("add_lights") == true) {
            AddLightFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("lights", ArrayList<Light>())
                }
            }
        } else {
            // A null room is passed on to AddRoomFragment unchanged.
            val room = arguments?.getParcelable<Room>("room")
            AddRoomFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("room", room)
                }
            }
        }
        // The first screen is added without a back-stack entry.
        addFragment(fragment, false) { transaction ->
            transaction.applySlideUpAnimation()
        }
    }

    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        configure: (FragmentTransaction) -> Unit = {}
    ) {
        // configure runs before add, so transaction settings that only affect operations added
        // after them still cover this add. The class simple name serves as both the tag and the
        // back-stack name.
        childFragmentManager.beginTransaction()
            .apply {
                configure(this)
                add(
                    R.id.container,
                    fragment,
                    fragment.javaClass.simpleName
                )

                if (addToBackStack) {
                    addToBackStack(fragment.javaClass.simpleName)
                }

            }
            .commit()
    }

    /**
     * Rooms are reloaded only when the parent is ManageAreaFragment; the dialog is dismissed in
     * every case.
     */
    fun refreshAreaAndClose() {
        val parentFragment = parentFragment
        if (parentFragment is ManageAreaFragment) {
            parentFragment.loadRooms()
        }
        dismiss()
    }

    /**
     * The parent's room is set first, and then its lights are rebuilt from getLights(), keeping
     * those whose room equals room.id. A null room keeps none, which leaves the list empty. The
     * list and views are redrawn afterwards.
     */
    fun refreshRoomDetail(room: Room?){
        val parentFragment = parentFragment
        if (parentFragment is RoomDetailFragment) {
            parentFragment.room=room
            parentFragment.lights.clear()
            parentFragment.lights.addAll(parentFragment.getLights()
                .filter { light -> room?.let{light.room==room.id} ?: run {false } })
            parentFragment.refreshLightList()
            parentFragment.initViews()
        }
        dismiss()
    }
}
