/*
 * Lists rooms from ManageAreaViewModel and opens RoomDialogFragment either without a room, from
 * the add button, or with the tapped room. The fragment owns the rooms list and hands that same
 * instance to ManageAreaAdapter. Each LiveData emission replaces its contents in place and then
 * notifies the adapter, so the adapter must be attached before loadRooms runs.
 */
package com.ralletia.android.ledlight.ui.settings.manage.area

import com.ralletia.android.ledlight.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentManageRoomBinding
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageAreaFragment : Hilt_ManageAreaFragment() {
    /**
     * The base viewModel is null here; this screen reads its data through manageAreaViewModel
     * instead.
     */
    override val viewModel: ManageAreaViewModel? get() = null

    private val manageAreaViewModel: ManageAreaViewModel by viewModels()
    private val binding by fragmentViewBinding(FragmentManageRoomBinding::bind)
    private var rooms: ArrayList<Room> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun loadRooms() {
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed; each
        // call registers one more observer, so it runs once per view, from onViewCreated.
        manageAreaViewModel.rooms.observe(viewLifecycleOwner) {
            rooms.clear()
            rooms.addAll(it)
            // A full refresh is used because the whole list is swapped, not individual rows.
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        manageAreaViewModel.getRoomsData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            imgBack.onClick {
                // Close the screen and play the exit transition
                (activity as? BaseActivity)?.let { activity ->
                    activity.onBackPressed()
                    activity.overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right)
                }
            }

            tvAdd.onClickedWithShowAds("Manage Area") {
                RoomDialogFragment().apply {
                    this.arguments = Bundle().apply {
                        // Passes a null room, unlike the row-tap path below, which passes the
                        // tapped room.
                        putParcelable("room", null)
                        putBoolean("add_lights", false)
                    }
                }.show(childFragmentManager, "RoomDialogFragment")
            }
        }

        val adapter = ManageAreaAdapter(rooms)
            .apply {
                // The position indexes the same list the adapter displays, so it always names the
                // tapped row's room.
                onItemClicked = {
                    val room = rooms[it]
                    RoomDialogFragment().apply {
                        this.arguments = Bundle().apply {
                            putParcelable("room", room)
                            putBoolean("add_lights", false)
                        }
                    }.show(childFragmentManager, "RoomDialogFragment")
                }
            }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
            SimpleDividerItemDecoration(requireContext()).let {
                addItemDecoration(it)
            }

            this.adapter = adapter
        }

        // Runs after the adapter is set so the first emission's notify reaches it.
        loadRooms()
    }

    companion object
}
