/*
 * Hosts the icon picker inside a RoomDialogFragment. It preselects the position passed in its
 * arguments, shows the activity's rooms list in a three-column grid, and keeps the last tapped
 * position. Cancel pops the dialog's child back stack. Done also pops it, then passes the kept
 * position to the dialog's last child fragment if that fragment is an AddRoomFragment.
 */
package com.ralletia.android.ledlight.ui.home.room

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.databinding.FragmentRoomIconBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.room.create.AddRoomFragment
import com.ralletia.android.ledlight.ui.home.room.create.RoomDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IconFragment: Hilt_IconFragment() {

    private val binding: FragmentRoomIconBinding by fragmentViewBinding(
        FragmentRoomIconBinding::bind)

    private var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so -1 is used only when the fragment has no
        // arguments at all.
        selectedPosition = arguments?.getInt("position") ?: -1

        with(binding){
            tvCancel.onClick {
                (parentFragment as? RoomDialogFragment)?.childFragmentManager?.popBackStackImmediate()
            }

            tvDone.onClick {
                val position = selectedPosition
                (parentFragment as? RoomDialogFragment)?.let { dialog ->
                    dialog.childFragmentManager.popBackStackImmediate()
                    (dialog.findLastChildFragment() as? AddRoomFragment)?.selectIcon(position)
                }
            }
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // If the host is not a BaseActivity, the grid is simply empty.
            val adapter = IconAdapter((activity as? BaseActivity)?.rooms ?: arrayListOf())
            adapter.selectedPosition = selectedPosition
            // This only updates local state, because the adapter handles its own highlight and
            // rebinding.
            adapter.onItemClicked = {
                selectedPosition = it
            }
            val itemSpacing = resources.getDimensionPixelSize(R.dimen.common_20)
            recyclerView.addItemDecoration(IconItemDecoration(itemSpacing))

            recyclerView.adapter = adapter
        }
    }

    /**
     * No view model is supplied for this fragment.
     */
    override val viewModel: BaseViewModel? get() {
        return null
    }

    companion object
}
