/*
 * Shows the settings form for one light inside a LightDetailDialogFragment. It reads a Light from
 * its arguments, then fills in the name field, the status icon and the room label, and lets the
 * user rename the light, pick another room or delete it. Save writes the edited name and room into
 * that same Light object and pops this screen off the dialog. It then either hands the light to
 * the LightDetailFragment underneath, or saves it through this fragment's view model and refreshes
 * the dialog's parents. Picking a room pushes a RoomListFragment onto the same dialog, seeded with
 * the current roomId.
 */
package com.ralletia.android.ledlight.ui.home.light.detail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.findLastChildFragment
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.setupTouchHideKeyboard
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.Room
import com.ralletia.android.ledlight.databinding.FragmentLightSettingBinding
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.settings.manage.light.ManageLightsFragment
import com.ralletia.android.ledlight.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LightSettingFragment : Hilt_LightSettingFragment() {
    val binding: FragmentLightSettingBinding by fragmentViewBinding(
        FragmentLightSettingBinding::bind
    )
    override val viewModel: LightColorViewModel by viewModels()
    var light: Light? = null
    /**
     * Read when Save is pressed, so whatever value it holds then is what gets stored; a null
     * becomes -1 there and 0 when passed to the room list.
     */
    var roomId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.setupTouchHideKeyboard(binding.viewRoot) }

        val bundle = this.arguments
        // Without a "light" argument this is null, so every light?. action below does nothing and
        // the form stays empty.
        light = bundle?.getParcelable("light")
        roomId = light?.room

        binding.tvCancel.onClick {
            val lightDetailFragment =
                this.parentFragment as? LightDetailDialogFragment

            lightDetailFragment?.let {
                // More than one child fragment means this screen sits on top of another page in
                // the dialog, so Cancel goes back to that page; otherwise this is the only page
                // and the whole dialog closes.
                val isInSettings = it.childFragmentManager.fragments.size > 1
                if (isInSettings) {
                    it.removeTopFragment()
                } else {
                    it.dismiss()
                }
            }
        }

        binding.tvSave.onClick {
            // Mutates the Light taken from the arguments in place, rather than a copy.
            light?.name = binding.edtLightName.text.toString()
            light?.room = roomId ?: -1

            val parentFragment = this.parentFragment
            (parentFragment as? LightDetailDialogFragment)?.apply {
                // Copied into a local because inside apply the receiver is the dialog, so the
                // fragment's property needs the qualified label.
                val tempLight = this@LightSettingFragment.light
                // Popping first makes findLastChildFragment return the page that was beneath this
                // one.
                removeTopFragment()

                val lightDetailFragment =
                    this
                        .findLastChildFragment() as? LightDetailFragment

                // If the page beneath is LightDetailFragment, its view model stores the light and
                // its UI is redrawn. Otherwise this fragment's view model stores it, and the
                // dialog refreshes its parents once the result arrives.
                if (lightDetailFragment != null) {
                    tempLight?.let {
                        lightDetailFragment.viewModel
                            .updateLight(tempLight)
                    }
                    lightDetailFragment.updateUi(tempLight)
                } else {
                    tempLight?.let {
                        viewModel.updateLight(
                            it, onResult = { refreshParentsAfterSave(it) }
                        )
                    }
                }
            }
        }

        binding.tvArea.onClick {
            activity?.let {
                it.hideKeyboard(binding.viewRoot, requireActivity())
            }

            val lightDetail = parentFragment as? LightDetailDialogFragment
            lightDetail?.apply {
                val roomFragment = RoomListFragment().apply {
                    arguments = Bundle().apply {
                        putInt("room", this@LightSettingFragment.roomId ?: 0)
                    }
                }

                // The room list is stacked over this screen inside the dialog and slides in from
                // the right.
                addFragment(roomFragment, true) {
                    it.applySlideInRightAnimation()
                }
            }
        }

        binding.edtLightName.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Reads the field directly; for example "  " is blank, so Save turns gray_2 and is
            // disabled until some non-space text is typed.
            override fun afterTextChanged(s: Editable?) {
                val newValues = binding.edtLightName.text.toString()
                val isBlank = newValues.isBlank()
                if (isBlank) {
                    binding.tvSave.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.gray_2
                        )
                    )
                } else {
                    binding.tvSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                binding.tvSave.isEnabled = !isBlank
            }

        })

        binding.btnRemoveLight.onClick {
            Utils.showDialogConfirm(childFragmentManager, this) {
                light?.let { lightItem ->
                    val index = getLights().indexOfFirst {
                        it.idLight == lightItem.idLight
                    }
                    viewModel.deleteLight(lightItem) {
                        getLights().removeAt(index)
                        parentFragment.let {
                            val dialogFragment = it as? LightDetailDialogFragment
                            // Passes null, since after a delete there is no saved light to report.
                            dialogFragment?.refreshParentsAfterSave(null)
                        }
                    }
                }
            }
        }

        // Runs after the watcher is attached, so the setText below also sets Save's initial colour
        // and enabled state.
        light?.let {
            binding.edtLightName.setText(it.name)
            binding.imgLightStatus.setImageResource(
                if (it.status == LIGHT_STATUS.ON.ordinal) R.drawable.ic_lightbulb_on
                else R.drawable.ic_lightbulb_off
            )
            val lightDetailParentDialogFragment = parentFragment
            val lightDetailFragment =
                (lightDetailParentDialogFragment as? LightDetailDialogFragment)

            lightDetailFragment?.let {
                // The room list comes from whichever screen opened the light detail dialog
                val homeRoomList =
                    if (lightDetailFragment.parentFragment is HomeLightFragment) {
                        (lightDetailFragment.parentFragment as? HomeLightFragment)?.let {
                            (it.parentFragment as? HomeFragment)?.roomItems
                        }
                    } else {
                        (lightDetailFragment.parentFragment as? ManageLightsFragment)?.rooms
                    }
                // Items are cast to Room and matched on the light's room id; when nothing matches,
                // the area label keeps its layout text.
                homeRoomList?.firstOrNull { item -> (item as Room).id == light?.room }
                    ?.apply {
                        this.let { room ->
                            binding.tvArea.text = room.name
                        }
                    }
            }

        }
    }

    companion object {
    }
}
