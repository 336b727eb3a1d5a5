/*
 * Shows the zones from ManageZoneViewModel in a list and opens ZoneDialogFragment to add a zone or
 * edit a tapped one. One ArrayList is shared with the adapter: the LiveData observer refills it
 * and tells the adapter to redraw, and row taps read from the same list. The observer is attached
 * before getZonesData is called, so the loaded result reaches it.
 */
package com.ralletia.android.ledlight.ui.settings.manage.zone

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.databinding.FragmentManageZoneBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.music.zone.ZoneDialogFragment
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ManageZoneFragment : Hilt_ManageZoneFragment() {


    private val binding by fragmentViewBinding(FragmentManageZoneBinding::bind)
    override val viewModel: ManageZoneViewModel by viewModels()
    /**
     * Handed by reference to ManageZoneAdapter and only changed in place, never reassigned, so the
     * adapter always sees the current contents.
     */
    private var zones = arrayListOf<Zone>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.onClick {
            activity?.finish()
        }


        binding.tvAdd.onClickedWithShowAds("Manage Zone") {
            val dialog = ZoneDialogFragment()
            val args = Bundle()

            // A null zone marks the add case; row taps below pass the tapped Zone under the same
            // key.
            args.putParcelable("zone", null)
            args.putBoolean("from_manage", true)
            dialog.arguments = args
            dialog.show(parentFragmentManager, "ZoneDialogFragment")
        }

        val adapter = ManageZoneAdapter(zones).apply {
            onItemClicked = { newPosition ->
                val zone = zones[newPosition]

                val dialog = ZoneDialogFragment()
                val args = Bundle()
                args.putParcelable("zone", zone)
                args.putBoolean("from_manage", true)
                dialog.arguments = args
                dialog.show(parentFragmentManager, "ZoneDialogFragment")
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(SimpleDividerItemDecoration(requireContext()))

        binding.recyclerView.adapter = adapter

        // Bound to the view lifecycle so the observer stops with the view; clear then addAll
        // replaces the contents while keeping the adapter's reference valid.
        viewModel.zones.observe(viewLifecycleOwner) { list ->
            zones.clear()
            zones.addAll(list)
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewModel.getZonesData()
    }

    companion object

}
