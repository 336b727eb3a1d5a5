/*
 * Shows a form for creating or editing a zone: a name field plus the zone's lights grouped under
 * their rooms. A zone passed in the "zone" argument fills the name and selects the lights whose
 * ids appear in its lights string. Without that argument the form starts empty and the delete
 * control is hidden. The rooms, lightItems and selectedLights lists are shared state: the room
 * observer refills rooms and calls updateLightItems, which rebuilds lightItems from the given
 * lights. Saving writes the name and a joined id string into the zone, then hands it to the
 * fragment left under the parent ZoneDialogFragment or to the view model.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.BaseLightItem
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.data.models.Zone
import com.ralletia.android.ledlight.databinding.FragmentZoneCreateBinding
import com.ralletia.android.ledlight.ui.ads.BannerAds
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoneCreateFragment : Hilt_ZoneCreateFragment() {


    private val binding: FragmentZoneCreateBinding by fragmentViewBinding(FragmentZoneCreateBinding::bind)
    override val viewModel: ZoneViewModel by viewModels<ZoneViewModel>()
    private var zone: Zone? = null
    /**
     * Filled only by the roomList observer, so grouping before rooms arrive puts every light under
     * the unassigned header.
     */
    private val rooms = arrayListOf<Room>()
    /**
     * This same list instance is given to ZoneLightAdapter, so rebuilding it in place and
     * notifying the adapter updates the list on screen.
     */
    private val lightItems = arrayListOf<BaseLightItem>()
    private val selectedLights: ArrayList<Light> = arrayListOf<Light>()

    /**
     * Rebuilds lightItems as a room header followed by that room's lights, one group per room in
     * rooms order. For example, with room A (id 1) and lights L1 and L2 in room 1 plus L3 in room
     * 9, the items are A, L1, L2, then an "Unassigned light" header and L3. On an empty list,
     * lightItems is cleared but the adapter is not notified and selectedLights is left as it was.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLightItems(lights: List<Light?>) {
        lightItems.clear()
        if (lights.isNotEmpty()) {
            rooms.forEach { room ->
                val lightsInThisRoom = lights.filter { room.id == it?.room }
                if (lightsInThisRoom.isNotEmpty()) {
                    lightItems.add(BaseLightItem(room = room))
                    lightsInThisRoom.forEach { lightInRoom ->
                        lightItems.add(BaseLightItem(light = lightInRoom))
                    }
                }
            }

            // Lights whose room has no entry in the list so far
            val unassignedLights = lights.filter { light ->
                lightItems.none { it.light?.room == light?.room }
            }
            if (unassignedLights.isNotEmpty()) {
                lightItems.add(
                    BaseLightItem(
                        room = Room(
                            name = "Unassigned light",
                        )
                    )
                )
                unassignedLights.forEach { unassignedLight ->
                    lightItems.add(BaseLightItem(light = unassignedLight))
                }
            }

            // Runs after the whole list is rebuilt, so the adapter redraws once instead of once
            // for each added item.
            binding.rvLights.adapter?.notifyDataSetChanged()
            // Null entries are dropped here, so selectedLights holds only real lights to pass to
            // ZoneLightAddFragment.
            selectedLights.clear()
            lights.forEach { light ->
                if (light != null) {
                    selectedLights.add(light)
                }
            }
        }
        updateSaveButton()
    }
    /**
     * Enables saving only when the name has a non-whitespace character, and swaps the text colour
     * to match; it is called on every text change and after each regroup.
     */
    fun updateSaveButton() {
        binding.apply {
            if (edtZoneName.text.isBlank()) {
                tvSave.isEnabled = false
                tvSave.setTextColor(ContextCompat.getColor(requireContext(), 2131099721))
            } else {
                tvSave.isEnabled = true
                tvSave.setTextColor(ContextCompat.getColor(requireContext(), 2131099707))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let { it.setupTouchHideKeyboard(binding.viewRoot) }

        zone = arguments?.getParcelable("zone")
        if(zone != null){
            binding.edtZoneName.setText(zone?.name)
            selectedLights.clear()
            // zone.lights holds the ids joined into one string (see the save handler), so it is
            // split back into ids and each idLight is looked up among them.
            selectedLights.addAll(getLights().filter { light ->
                zone?.lights?.split(", ")?.contains(light.idLight) == true
            })
            updateLightItems(selectedLights.toMutableList())
            binding.viewLine.show()
            binding.tvDeleteZone.show()
        }else{
            binding.viewLine.hide()
            binding.tvDeleteZone.hide()
        }

        BannerAds.showBanner(requireActivity(), binding.adContainer)
        binding.apply {
            tvBack.onClick {
                (parentFragment as? ZoneDialogFragment)?.apply {
                    // Pops back one screen when this form sits above another child, otherwise
                    // closes the whole dialog.
                    if (childFragmentManager.fragments.size > 1) {
                        removeTopFragment()
                    } else {
                        dismiss()
                    }
                }
            }

            // The ids are read from lightItems rather than selectedLights, so the saved string
            // lists what the adapter is currently showing. For example, lights "a" and "b" produce
            // "a, b".
            tvSave.onClickedWithShowAds("Zone Create") {
                val ids = lightItems.filter { it.light != null }
                    .map { it.light }
                    .toList()
                    .joinToString { it?.idLight ?: "" }
                zone.toString()
                if (zone != null) {
                    zone?.name = edtZoneName.text.toString()
                    zone?.lights = ids
                } else {
                    zone = Zone(name = edtZoneName.text.toString(), lights = ids)
                }
                (parentFragment as? ZoneDialogFragment)?.apply {
                    removeTopFragment()
                    // Read after removeTopFragment, so this is the screen this form was opened
                    // from.
                    val fragment = findLastChildFragment()
                    if (fragment is ZoneListFragment) {
                        // A list screen underneath receives the zone and its list and empty state
                        // are refreshed, and the dialog stays open. Otherwise the zone is updated
                        // when its id is non-zero, inserted when it is 0, and the dialog is
                        // dismissed.
                        fragment.zoneViewModel.insertZone(zone!!)
                        fragment.zones.add(zone!!)
                        fragment.updateEmptyState()
                    } else {
                        if (zone!!.id != 0) {
                            this@apply.viewModel.updateZone(zone!!)
                        } else {
                            this@apply.viewModel.insertZone(zone!!)
                        }

                        dismiss()
                    }
                }
            }

            edtZoneName.addTextChangedListener {
                updateSaveButton()
            }

            tvAddOrRemove.onClickedWithShowAds("Zone Create") {
                activity?.let { it.hideKeyboard(binding.viewRoot, requireActivity()) }
                (parentFragment as? ZoneDialogFragment)?.apply {
                    addFragment(
                        ZoneLightAddFragment().apply {
                            arguments = Bundle().apply {
                                // The current selection is passed under "lights" so the picker
                                // starts from the lights already in the zone.
                                putParcelableArrayList("lights", selectedLights)
                            }
                        },
                        true
                    ) { applySlideInRightAnimation() }
                }
            }

            tvDeleteZone.onClickedWithShowAds("Zone Create") {
                // The delete control is shown only when a zone argument was given, which is when
                // zone is non-null here.
                viewModel.deleteZone(zone!!) {
                    (parentFragment as? ZoneDialogFragment)?.dismiss()
                }
            }

            val adapter = ZoneLightAdapter(lightItems, false)
            rvLights.adapter = adapter
            // Each emission replaces rooms and regroups the current selection under them.
            viewModel.roomList.observe(viewLifecycleOwner) { list ->
                rooms.clear()
                rooms.addAll(list)
                // Regroup the zone's lights now that their rooms are known.
                updateLightItems(selectedLights.toMutableList())
            }
            // Requests the room data that feeds the roomList observer registered just above.
            viewModel.getRoomData()

        }
    }

    companion object

}
