/*
 * Presents four runtime permissions needed to add lights, lets the user request each one by
 * tapping its row, and unlocks a Continue button that moves on to choosing a light type.
 * onViewCreated builds the RuntimePermission list, hands it to PermissionAdapter and wires two
 * callbacks: a tap launches the system permission request, and the adapter's onUpdated hook
 * rechecks whether every item reports isGranted. When a request returns, the launcher redraws the
 * list.
 */
package com.ralletia.android.ledlight.ui.home.add.permission

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.RuntimePermission
import com.ralletia.android.ledlight.databinding.FragmentPermissionBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionFragment : Hilt_PermissionFragment() {

    /**
     * No view model is supplied, so the base class receives null.
     */
    override val viewModel: BaseViewModel? = null

    private val binding by fragmentViewBinding(FragmentPermissionBinding::bind)

    /**
     * Registered as a field initializer so it exists before the fragment starts, which the
     * Activity Result API requires. The granted flag is ignored and the whole list is redrawn
     * instead of one row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ ->
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 31 (S) and above, the two Bluetooth rows ask for BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT. Below that, both ask for the legacy BLUETOOTH permission, so the two
        // rows request the same thing.
        val permissions = listOf(
            RuntimePermission(
                R.drawable.ic_location,
                R.string.permission_location_title,
                R.string.permission_location_description,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            RuntimePermission(
                R.drawable.ic_wifi,
                R.string.permission_wifi_title,
                R.string.permission_wifi_description,
                Manifest.permission.ACCESS_NETWORK_STATE
            ),
            RuntimePermission(
                R.drawable.ic_bluetooth,
                R.string.permission_bluetooth_title,
                R.string.permission_bluetooth_description,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN else Manifest.permission.BLUETOOTH
            ),
            RuntimePermission(
                R.drawable.ic_signal,
                R.string.permission_network_title,
                R.string.permission_network_description,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_CONNECT else Manifest.permission.BLUETOOTH
            )
        )

        val adapter = PermissionAdapter(permissions)
        // A tap requests only that row's permission string.
        adapter.onItemClick = { item ->
            permissionLauncher.launch(item.runtimePermission)
        }
        adapter.onUpdated = {
            // Continue is enabled only once no permission is left ungranted
            val allGranted = permissions.firstOrNull {
                // firstOrNull returns null only when no item fails this test, so for example three
                // granted and one not gives a non-null item and leaves Continue unchanged.
                !it.isGranted
            } == null

            if (allGranted) {
                // Nothing here disables the button again, so once enabled it stays enabled for
                // this view.
                binding.btnContinue.isEnabled = true
            }
        }
        binding.recyclerView.adapter = adapter

        binding.imgBack.onClick {
            // Back is delegated to the activity's back handling.
            activity?.onBackPressed()
        }

        // The cast uses as? with a safe call, so outside AddLightsActivity the tap does nothing.
        // Otherwise the next fragment is added with a slide-in-from-right animation.
        binding.btnContinue.onClick {
            (activity as? AddLightsActivity)?.addFragment(
                ChooseLightTypeFragment()
            ) { it.applySlideInRightAnimation() }
        }
    }
}
