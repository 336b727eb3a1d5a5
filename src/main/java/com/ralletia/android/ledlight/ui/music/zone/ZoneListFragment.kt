/*
 * Shows the stored zones in a list inside a dialog, lets the user pick one, and on Done writes
 * every zone's selection flag back through the zone view model and hands the picked zone to the
 * enclosing music screen. Zones arrive through the zoneList observer, which refills the zones
 * list, recomputes selectedPosition from the isSelected flags and toggles the empty view. Row
 * clicks and Done both work on that same list and index. Dismissing, adding and applying a zone
 * only take effect when this fragment sits in a ZoneDialogFragment; otherwise the safe casts make
 * them do nothing.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.databinding.FragmentZoneBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.music.MusicFragment
import com.ralletia.android.ledlight.utils.SimpleDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoneListFragment : Hilt_ZoneListFragment() {

    /**
     * No base view model is supplied; zone data goes through zoneViewModel instead.
     */
    override val viewModel: BaseViewModel?
        get() = null
    private val binding by fragmentViewBinding(FragmentZoneBinding::bind)
    val zoneViewModel by viewModels<ZoneViewModel>()

    companion object {
    }

    val zones = arrayListOf<Zone>()
    /**
     * Index into zones of the picked zone, or -1 when none; if the second loaded zone is flagged
     * selected, the observer sets it to 1.
     */
    private var selectedPosition: Int = -1

    @SuppressLint("NotifyDataSetChanged")
    fun updateEmptyState() {
        // The adapter is refreshed only when there is something to show.
        if (zones.isEmpty()) {
            binding.viewEmpty.show()
            binding.viewZones.hide()
        } else {
            binding.viewEmpty.hide()
            binding.viewZones.show()
            binding.rvZones.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            tvCancel.onClick {
                (parentFragment as? ZoneDialogFragment)?.dismiss()
            }

            tvDone.onClick {
                // Persist the selection state of every zone, then apply the chosen one to the music screen
                zones.forEachIndexed { index, zone ->
                    zone.isSelected = index == selectedPosition
                    zoneViewModel.updateZone(zone)
                }
                (parentFragment as? ZoneDialogFragment)?.let {
                    // With no zone picked (-1) the music screen is left as it is.
                    val zone = zones.getOrNull(selectedPosition)
                    if (zone != null) (it.parentFragment as? MusicFragment)?.let { fragment ->
                        fragment.selectedZone = zone
                        fragment.binding.tvZoneName.setText(zone.name)
                        fragment.filterLightsByZone(zone)
                    }
                    it.dismiss()
                }
            }

            // Opens the zone create screen inside the dialog with a null "zone" argument, sliding
            // it in from the right; tvAddNew below does the same.
            btnAddNew.onClick {
                (parentFragment as? ZoneDialogFragment)?.let {
                    it.addFragment(ZoneCreateFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("zone", null)
                        }
                    }, true) { val transaction = this
                        transaction.applySlideInRightAnimation()
                    }
                }
            }

            tvAddNew.onClick {
                (parentFragment as? ZoneDialogFragment)?.let {
                    it.addFragment(ZoneCreateFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("zone", null)
                        }
                    }, true) { val transaction = this
                        transaction.applySlideInRightAnimation()
                    }
                }
            }

            val adapter = ZoneAdapter(zones).apply {
                onItemClicked = { position ->
                    if (selectedPosition in zones.indices) {
                        zones[selectedPosition].isSelected = false
                    }
                    selectedPosition = position
                    zones[selectedPosition].isSelected = true
                    binding.rvZones.adapter?.notifyDataSetChanged()
                    binding.tvDone.isEnabled = true
                    binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), 2131099707))
                }
            }
            rvZones.addItemDecoration(SimpleDividerItemDecoration(requireContext()))
            rvZones.adapter = adapter

            zoneViewModel.zoneList.observe(viewLifecycleOwner) {
                zones.clear()
                zones.addAll(it)
                // indexOfFirst gives -1 when no loaded zone is flagged, and only the first flagged
                // zone counts if several are.
                selectedPosition = zones.indexOfFirst { it.isSelected }
                updateEmptyState()
            }

            // The loaded zones reach the screen through the observer registered above.
            zoneViewModel.getZoneData()

            BannerAds.showBanner(requireActivity(), frameBanner)
        }
    }
}
