/*
 * Scans for nearby Bluetooth lights, lists them, and pairs the chosen one onto a home over Wi-Fi,
 * returning the new light to the host activity as a result. On view creation it reads the Wi-Fi
 * credentials and home id from the arguments and binds the list. It then starts the scan, or first
 * asks for Bluetooth permissions and scans from the permission callback. Each scan hit is appended
 * to two parallel lists, so a tapped row's index also selects the raw scan bean. A tap fetches an
 * activator token, runs multi-mode activation, loads the light's colour, shows success, and after
 * three seconds finishes with the light, possibly after a rating dialog.
 */
package com.ralletia.android.ledlight.ui.device

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.deviceBeanToLight
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.databinding.FragmentSearcherBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.customize.CustomizeRatingDialog
import com.ralletia.android.ledlight.ui.home.add.HowToConnectDialogFragment
import com.ralletia.android.ledlight.data.network.response.Discovery
import com.ralletia.android.ledlight.ui.home.add.find.DeviceAdapter
import com.ralletia.android.ledlight.utils.TuyaUtils
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.calverex.smart.android.ble.api.LeScanSetting
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IMultiModeActivatorListener
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.MultiModeActivatorBean
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearcherFragment : Hilt_SearcherFragment() {

    val binding by fragmentViewBinding(FragmentSearcherBinding::bind)
    override val viewModel by viewModels<SearcherViewModel>()
    /**
     * Created on the first tap and reused for later taps; it is dismissed when the token request
     * fails or once the paired light's state has loaded.
     */
    private var connectionDialog: ConnectionDialogFragment? = null
    /**
     * Set on each tap and read only inside the token callback, so a second tap before the token
     * arrives makes activation use the later device.
     */
    private var selectedDevice: ScanDeviceBean? = null
    /**
     * With no arguments these keep 0 and empty strings, and those values go into the token request
     * and the activator bean unchanged.
     */
    private var homeId = 0L
    private var ssid = ""
    private var password = ""
    /**
     * The adapter keeps this same list, so it is mutated in place and never reassigned. Its
     * entries line up one-to-one with scanResults by position.
     */
    val devices = arrayListOf<Discovery>()
    val scanResults = arrayListOf<ScanDeviceBean>()
    /**
     * Registered as a field initializer because the AndroidX activity-result API requires
     * registration before the fragment reaches STARTED. The scan starts only when every requested
     * permission is granted; a denial leaves the screen idle with no message.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (result.values.all { it }) {
            scanRunnable.run()
        }
    }

    /**
     * Runs on the first view creation or from the permission callback. The five circles get
     * startAnimation arguments of 0 through 4000 in steps of 1000.
     */
    val scanRunnable = Runnable {
        binding.circleView1.startAnimation(0)
        binding.circleView2.startAnimation(1000)
        binding.circleView3.startAnimation(2000)
        binding.circleView4.startAnimation(3000)
        binding.circleView5.startAnimation(4000)
        // If Bluetooth is off, only a toast is shown and no scan is started, so the list stays
        // empty until the screen is opened again.
        if (!ThingHomeSdk.getBleOperator().isBluetoothOpened) {
            Toast.makeText(requireContext(), "Please turn on bluetooth", Toast.LENGTH_LONG).show()
        } else {
            // A 60000 ms timeout limits the scan to one minute.
            val setting: LeScanSetting? = LeScanSetting.Builder()
                .setTimeout(60000)
                .addScanType(ScanType.SINGLE)
                .build()
            // No de-duplication is done: a device reported twice appears twice, still at matching
            // positions in both lists. The whole list is refreshed for each hit.
            ThingHomeSdk.getBleOperator().startLeScan(setting) { bean ->
                scanResults.add(bean)
                devices.add(Discovery(bean.uuid))
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before scanning or tapping, since the token request and activator bean read
        // these fields.
        arguments?.let {
            ssid = it.getString("ssid") ?: ""
            password = it.getString("password") ?: ""
            homeId = it.getLong("home_id")
        }

        binding.apply {
            imgClose.onClick { activity?.onBackPressed() }
            tvViewTutorial.onClick { showHowToConnectDialog() }

            // The adapter gets the same devices list the scan callback fills, so
            // notifyDataSetChanged is enough to show new hits.
            val adapter = DeviceAdapter(LightType.TUYA, devices)
            adapter.onItemClicked = ::eventItemClicked
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
        }

        // Below API 31 isPermissionAllow is always true, so scanning starts at once. On 31+
        // without both permissions, scanning waits for the launcher callback.
        if (!isPermissionAllow) {
            onRequestBluetoothClick()
        } else {
            scanRunnable.run()
        }
    }

    /**
     * The scan is stopped before the view is torn down so its callback stops touching the binding
     * of a destroyed view.
     */
    override fun onDestroyView() {
        ThingHomeSdk.getBleOperator().stopLeScan()
        super.onDestroyView()
    }

    companion object {
    }

    /**
     * index is the adapter position, used directly as an index into scanResults, which relies on
     * the two lists being appended together.
     */
    private fun eventItemClicked(index: Int) {
        if (connectionDialog == null) connectionDialog = ConnectionDialogFragment()
        connectionDialog?.show(
            parentFragmentManager,
            ConnectionDialogFragment::class.java.simpleName
        )
        selectedDevice = scanResults[index]
        // The token is requested for the home id from the arguments and is placed into the
        // activator bean below.
        ThingHomeSdk.getActivatorInstance()
            .getActivatorToken(homeId, object : IThingActivatorGetToken {
                override fun onSuccess(token: String?) {
                    // Reads selectedDevice when the token arrives, not when the row was tapped.
                    selectedDevice?.let { device ->
                        val bean = MultiModeActivatorBean()
                        bean.apply {
                            bean.deviceType = device.deviceType
                            uuid = device.uuid
                            address = device.address
                            mac = device.mac
                            ssid = this@SearcherFragment.ssid
                            pwd = this@SearcherFragment.password
                            this.token = token
                            homeId = this@SearcherFragment.homeId
                            // 10 * 60 * 1000 = 600000 ms, a ten-minute activation window.
                            timeout = 10 * 60 * 1000L
                        }
                        ThingHomeSdk.getActivator().newMultiModeActivator()
                            .startActivator(bean, object : IMultiModeActivatorListener {
                                override fun onSuccess(deviceBean: DeviceBean?) {
                                    // Once the cloud reports the device, BLE configuration for
                                    // that uuid is stopped.
                                    ThingHomeSdk.getBleManager().stopBleConfig(device.uuid)
                                    // The r, g, b values delivered here are later passed into
                                    // deviceBeanToLight to build the returned light.
                                    TuyaUtils.loadDeviceState(deviceBean?.devId) { r, g, b ->
                                        connectionDialog?.dismiss()
                                        binding.contentLayout.visibility = View.VISIBLE

                                        binding.viewBottom.show()
                                        // The type is fixed to TUYA: its title goes to tracking
                                        // and its ordinal to deviceBeanToLight.
                                        val deviceType = LightType.TUYA
                                        // The success string is formatted with an empty argument.
                                        binding.textView2.text =
                                            getString(R.string.the_device_has_successfully_created, "")

                                        FirebaseTrackingHelper
                                            .getInstance(requireContext())
                                            .trackConnectSuccess(
                                                deviceType.title,
                                                deviceBean?.name ?: ""
                                            )

                                        // Launched in the view lifecycle scope, so leaving the
                                        // screen within the 3000 ms delay cancels the rating or
                                        // finish step.
                                        viewLifecycleOwner.lifecycleScope.launch {
                                            delay(3000)
                                            // The flag defaults to true, so until a rating clears
                                            // it the dialog is shown. In that branch the result is
                                            // set and the activity finished only from the dialog's
                                            // onCallback.
                                            if (viewModel.localRepository.prefs.getBoolean("KEY_FIRST_TIME_RATING", true)) {
                                                val intent = Intent()
                                                val customizeRatingDialog =
                                                    CustomizeRatingDialog().apply {
                                                        onCallback = {
                                                            intent.putExtra(
                                                                "lights_added",
                                                                deviceBean?.deviceBeanToLight(
                                                                    r,
                                                                    g,
                                                                    b,
                                                                    deviceType.ordinal
                                                                )
                                                            )
                                                            activity
                                                                ?.setResult(RESULT_OK, intent)
                                                            activity?.finish()
                                                        }
                                                    }
                                                // A rating clears the flag so later pairings skip
                                                // the dialog. commit writes it synchronously.
                                                customizeRatingDialog.onRated = {
                                                    val editor = viewModel.localRepository.prefs.edit()
                                                    editor.putBoolean("KEY_FIRST_TIME_RATING", false)
                                                    editor.commit()
                                                }
                                                customizeRatingDialog.show(
                                                    parentFragmentManager,
                                                    CustomizeRatingDialog::class.java.simpleName
                                                )
                                            } else {
                                                // When the rating was already given, the result
                                                // carrying the new light is set and the activity
                                                // finished right away.
                                                val intent = Intent()
                                                intent.putExtra(
                                                    "lights_added",
                                                    deviceBean?.deviceBeanToLight(
                                                        r,
                                                        g,
                                                        b,
                                                        deviceType.ordinal
                                                    )
                                                )
                                                activity?.setResult(RESULT_OK, intent)
                                                activity?.finish()
                                            }
                                        }
                                    }
                                }

                                // An activation failure shows the SDK message and finishes the
                                // host activity without setting a result.
                                override fun onFailure(code: Int, msg: String?, handle: Any?) {
                                    Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                                    activity?.finish()
                                }

                            })
                    }
                }

                // A token failure dismisses the progress dialog and leaves the list on screen, so
                // the user can tap another device.
                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    connectionDialog?.dismiss()
                    Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * On API 31 and above, both BLUETOOTH_SCAN and BLUETOOTH_CONNECT must be granted; earlier
     * versions need no runtime Bluetooth grant here.
     */
    private val isPermissionAllow: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_SCAN
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.BLUETOOTH_CONNECT
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED
        } else {
            true
        }

    /**
     * Does nothing below API 31; the only caller runs it when isPermissionAllow is false, which
     * cannot happen there.
     */
    private fun onRequestBluetoothClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            )
        }
    }

    /**
     * Opens the tutorial dialog on the parent fragment manager, tagged with its class name.
     */
    private fun showHowToConnectDialog() {
        HowToConnectDialogFragment.newInstance()
            .show(parentFragmentManager, HowToConnectDialogFragment::class.java.simpleName)
    }

}
