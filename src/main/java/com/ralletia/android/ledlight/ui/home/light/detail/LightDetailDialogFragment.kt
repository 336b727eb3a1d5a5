/*
 * Hosts a dialog whose content is a stack of child fragments in one container. When its view is
 * created, it shows either a settings child or a detail child for the light passed in its
 * arguments. Children push more screens with addFragment and pop them with removeTopFragment.
 * After a save, refreshParentsAfterSave updates whichever known parent screen opened the dialog
 * and then dismisses it.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.detail.RoomDetailFragment
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LightDetailDialogFragment : Hilt_LightDetailDialogFragment() {
    val viewModel by viewModels<LightColorViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_light_detail_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val light = arguments?.getParcelable<Light>("light")
        // Missing arguments or a missing or false flag lead to the detail screen; only an explicit
        // true opens settings.
        val fragment = if (arguments?.getBoolean("open_from_manage") == true) {
            LightSettingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("light", light)
                }
            }
        } else {
            LightDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("light", light)
                }
            }
        }
        childFragmentManager.beginTransaction().apply {
            // Replacing without a back stack entry makes this the root child, beneath every screen
            // added later by addFragment.
            replace(R.id.container_add_to_room_dialog, fragment, null)
            commit()
        }
    }


    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        applyTransitions: (FragmentTransaction) -> Unit = {}
    ) {
        childFragmentManager.beginTransaction().apply {
            applyTransitions(this)
            // The class's simple name serves as both tag and back stack name, so two instances of
            // one class share the same names.
            add(R.id.container_add_to_room_dialog, fragment, fragment.javaClass.simpleName)
            addToBackStack(fragment.javaClass.simpleName)
            commit()
        }
    }
   /**
    * Expects at least one child, because last() throws on an empty list; popBackStackImmediate
    * runs the pending remove before popping.
    */
   fun removeTopFragment() {
        val ft = childFragmentManager.beginTransaction()
        val fragments = childFragmentManager.fragments
        ft.remove(fragments.last())
        ft.commit()
        childFragmentManager.popBackStackImmediate()
    }

    fun refreshParentsAfterSave(light: Light? = null) {
        val parentFragment = parentFragment
        if (parentFragment is ManageLightsFragment) {
            parentFragment.requestRooms()
        }
        // Only a room detail parent needs the saved light; it overwrites the entry at its selected
        // position and redraws just that row.
        if (parentFragment is RoomDetailFragment && light != null) {
            parentFragment.lights.set(parentFragment.selectedLightPosition, light)
            parentFragment.binding.rvLights.adapter?.notifyItemChanged(parentFragment.selectedLightPosition)
        }
        if (parentFragment is HomeLightFragment) {
            parentFragment.updateLight()
        }
        // Dismisses whatever the parent type, including a parent that matches none of the checks.
        dismiss()
    }

    companion object
}
