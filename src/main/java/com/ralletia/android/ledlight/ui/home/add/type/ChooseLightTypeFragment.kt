/*
 * Shows the three ways to add a light (cloud, manufacturer and Bluetooth) and sends each choice,
 * or the brand found by a camera scan, to the matching next screen. The cloud choice opens
 * AuthActivity through authLauncher. The manufacturer choice adds a screen to the
 * AddLightsActivity back stack. The Bluetooth choice adds a connect dialog fragment to that same
 * back stack. The cloud and Bluetooth choices can first pass through gatePaywall. That gate keeps
 * a "limit_condition" counter in shared preferences and decides between a sale dialog and the
 * billing paywall.
 */
package com.ralletia.android.ledlight.ui.home.add.type

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.AddLightConfig
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.databinding.FragmentChooseLightTypeBinding
import com.ralletia.android.ledlight.ui.auth.AuthActivity
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.info.ShowInfoDialogFragment
import com.ralletia.android.ledlight.ui.home.add.scan.ScanLightFragment
import com.ralletia.android.ledlight.ui.home.add.select.SelectBrandFragment
import com.ralletia.android.ledlight.ui.sale.SaleDialogFragment
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChooseLightTypeFragment : Hilt_ChooseLightTypeFragment() {
    private val binding: FragmentChooseLightTypeBinding by fragmentViewBinding(
        FragmentChooseLightTypeBinding::bind
    )

    /**
     * Used here only to reach localRepository preferences in gatePaywall, because the base class
     * gets no view model from this fragment.
     */
    private val chooseLightTypeViewModel: ChooseLightTypeViewModel by viewModels()

    private var authLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        // A successful pairing hands the new light back in the add-light result and closes the
        // whole add-light activity, not just this fragment.
        ChooseLightTypeResultHandler(this, 0).onActivityResult(result)
    }

    /**
     * If the user denies the permission, nothing happens and no scan is shown.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                handleCameraAction()
            }
        }

    /**
     * Returning null means this screen hands no view model to BaseFragment.
     */
    override val viewModel: BaseViewModel?
        get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutCloud.checkIcon.setBackgroundResource(R.drawable.ic_light_ceiling)
        binding.layoutCloud.subtitleText.text = getString(R.string.cloud_subtitle)

        // Each of the three titles reads ADD_LIGHT_CONFIG on its own and uses the string resource
        // when the manager, the config or the field is null. The titleText views are filled from
        // the *_type_subtitle values, as the code names them.
        binding.layoutCloud.titleText.text =
            RemoteConfigManager.getInstance()?.readParam(
                ConfigParam.ADD_LIGHT_CONFIG, AddLightConfig::class.java
            )?.tuya_type_subtitle ?: getString(R.string.tuya_type_subtitle)

        binding.layoutManufacturer.checkIcon.setBackgroundResource(R.drawable.ic_light_floor)
        binding.layoutManufacturer.subtitleText.text = getString(R.string.manufacturer_subtitle)

        binding.layoutManufacturer.titleText.text =
            RemoteConfigManager.getInstance()?.readParam(
                ConfigParam.ADD_LIGHT_CONFIG, AddLightConfig::class.java
            )?.manufacturer_type_subtitle ?: getString(R.string.manufacturer_type_subtitle)

        binding.layoutBluetooth.checkIcon.setBackgroundResource(R.drawable.ic_light_bulb)
        binding.layoutBluetooth.subtitleText.text = getString(R.string.bluetooth_subtitle)

        binding.layoutBluetooth.titleText.text =
            RemoteConfigManager.getInstance()?.readParam(
                ConfigParam.ADD_LIGHT_CONFIG, AddLightConfig::class.java
            )?.ble_type_subtitle ?: getString(R.string.ble_type_subtitle)

        binding.imgClose.onClick {
            activity?.onBackPressed()
        }

        // Both the "unsure" text and the scan button lead to the same permission-checked camera
        // scan.
        binding.tvUnsure.onClick {
            handleScanClick()
        }

        binding.layoutCloud.tvStart.onClick {
            selectTuyaBrand()
        }

        binding.layoutCloud.imgGuild.onClick {
            showInfoDialog(ConnectType.CLOUD.type)
        }

        // The manufacturer path opens SelectBrandFragment straight away and never passes through
        // gatePaywall.
        binding.layoutManufacturer.tvStart.onClick {
            (activity as? AddLightsActivity)?.addFragment(
                fragment = SelectBrandFragment(), addToBackStack = true
            ) {
                it.applySlideInRightAnimation()
            }
        }

        binding.layoutManufacturer.imgGuild.onClick {
            showInfoDialog(ConnectType.MANUFACTURER.type)
        }

        binding.layoutBluetooth.tvStart.onClick {
            selectBluetoothBrand()
        }

        binding.layoutBluetooth.imgGuild.onClick {
            showInfoDialog(ConnectType.BLUETOOTH.type)
        }

        binding.tvScan.onClick {
            handleScanClick()
        }
    }

    fun handleCameraAction() {
        // This method does not check the camera permission itself, so callers must ensure it has
        // been granted. handleScanClick and the permission callback do this.
        context?.also { FirebaseTrackingHelper.getInstance(it)?.trackEvent("fba_astra_scan_light_start") }
        val fragment = ScanLightFragment()
        // The scanned brand's brandType picks the flow, and brand.name becomes the paywall source.
        // A brandType that matches none of the three ConnectType values does nothing.
        fragment.onConnect = { brand ->
            fragment.context?.also { FirebaseTrackingHelper.getInstance(it)?.trackAddLightCondition(brand.name ?: "") }
            when(brand.brandType) {
                ConnectType.CLOUD.type -> selectTuyaBrand(brand.name)
                // Unlike the manufacturer button, a scanned manufacturer brand skips brand
                // selection. The scanned brand goes straight into the connect dialog, which slides
                // up.
                ConnectType.MANUFACTURER.type -> {
                    (activity as? AddLightsActivity)?.addFragment(
                        fragment = BaseConnectLightDialogFragment.newInstance(brand), true) {
                        it.applySlideUpAnimation()
                    }
                }
                ConnectType.BLUETOOTH.type -> selectBluetoothBrand(brand.name)
            }

        }

        // A rescan builds and shows a fresh ScanLightFragment through the same method, with the
        // same callbacks.
        fragment.onRescan = {
            handleCameraAction()
        }

        fragment.show(parentFragmentManager, "ScanLightFragment")
    }

    /**
     * flow is the paywall source label. A null value (a direct button tap) falls back to
     * LightType.BLEDOM.title.
     */
    private fun selectBluetoothBrand(flow: String? = null) {
        // The Bluetooth flow goes through the paywall gate when remote config sets
        // show_paywall_add_light to true, and opens directly otherwise.
        val openBluetooth = {
            (activity as? AddLightsActivity)?.addFragment(
                fragment = BaseConnectLightDialogFragment
                    .newInstance(null), true
            ) {
                it.applySlideInRightAnimation()
            }
        }
        if (RemoteConfigManager.getInstance()?.getPaywallConfig()?.show_paywall_add_light == true) {
            gatePaywall(flow ?: LightType.BLEDOM.title) {
                openBluetooth()
            }
        } else {
            openBluetooth()
        }
    }

    /**
     * flow is the paywall source label. A null value falls back to LightType.TUYA.title.
     */
    private fun selectTuyaBrand(flow: String? = null) {
        // Same rule as selectBluetoothBrand: the paywall gate only when show_paywall_add_light is
        // true.
        val openAuth = {
            authLauncher.launch(Intent(requireActivity(), AuthActivity::class.java))
            activity?.let { it.hideKeyboard(binding.root) }
        }
        if (RemoteConfigManager.getInstance()?.getPaywallConfig()?.show_paywall_add_light == true) {
            gatePaywall(flow ?: LightType.TUYA.title) {
                openAuth()
            }
        } else {
            openAuth()
        }
    }

    /**
     * The ConnectType value goes under the "type" argument key, so ShowInfoDialogFragment can show
     * the guide for that connection type.
     */
    private fun showInfoDialog(type: String) {
        val fragment = ShowInfoDialogFragment()
        fragment.arguments = Bundle().apply {
            putString("type", type)
        }
        fragment.show(parentFragmentManager, "ShowInfoDialogFragment")
    }

    // Runs the camera scan directly when the permission is granted, otherwise asks for it first
    private fun handleScanClick() {
        val runnable = Runnable { handleCameraAction() }
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        else runnable.run()
    }

    private fun gatePaywall(source: String, onContinue: () -> Unit) {
        // A missing PaywallManager counts as not premium, so the user goes through the gate.
        val isPremium = PaywallManager.getInstance()?.isPremium == true
        if (isPremium) {
            onContinue()
        } else {
            // If the activity is gone or its application is not LedRemoteApp, neither the paywall
            // nor onContinue runs, and the tap has no effect.
            val app = activity?.application as? LedRemoteApp
            if (app != null) {
                // "limit_condition" counts gated attempts and starts at 0 when absent.
                val limit = chooseLightTypeViewModel.localRepository.preferences
                    .getInt("limit_condition", 0)

                val config = RemoteConfigManager.getInstance()?.getSaleConfig()
                // Example with the default 2: the first attempt stores 1 and the second stores 2,
                // and both open the paywall. From the third attempt on, limit is 2, so no further
                // write happens and the sale branch is checked.
                val reopenCondition = config?.reopenCondition ?: 2

                if (limit < reopenCondition) {
                    chooseLightTypeViewModel.localRepository.preferences
                        .edit(commit = true) {
                            putInt("limit_condition", limit + 1)
                        }
                } else {
                    val fragment = SaleDialogFragment()
                    // When hasSaleOnLimit is not true, an over-limit attempt falls through to the
                    // normal paywall instead.
                    if (RemoteConfigManager.getInstance()?.getSaleConfig()?.hasSaleOnLimit == true) {
                        FirebaseTrackingHelper.getInstance(requireContext())!!
                            .trackSaleAlertView(FirebaseTrackingHelper.PaywallCondition.LIMIT)

                        // The listener is registered on childFragmentManager, with this fragment
                        // as its lifecycle owner, before the dialog is shown. This lets the result
                        // posted under "request_sale" reach it.
                        childFragmentManager.setFragmentResultListener(
                            "request_sale", this
                        ) { requestKey, result ->
                            when (requestKey) {
                                "request_sale" -> {
                                    // Only an OK result starts a purchase. Any other result closes
                                    // the sale without further action.
                                    if (result.getInt("result") == Activity.RESULT_OK) {
                                        // The sale purchase passes an empty callback, so
                                        // onContinue is not run on this path. The user stays on
                                        // this screen after it.
                                        billingObserver
                                            .requestPurchased(
                                                requireContext(),
                                                BillingLifecycleObserver.EventBilling.LIMIT.value,
                                                BillingLifecycleObserver.StoreCondition.LIMIT.value,
                                                FirebaseTrackingHelper.PaywallCondition.LIMIT,
                                                source,
                                                true) { }

                                        FirebaseTrackingHelper.getInstance(requireContext())!!
                                            .trackSaleAlertOpen(FirebaseTrackingHelper.PaywallCondition.LIMIT)
                                    }
                                }
                            }
                        }
                        fragment.show(childFragmentManager, "SaleDialogFragment")
                        // Returning here skips launchPaywall, so an over-limit user with a sale
                        // configured sees only the sale dialog.
                        return
                    }
                }

                // Reached both below the limit and when the limit is hit with no sale configured.
                launchPaywall(source, onContinue)
            }

        }
    }

    /**
     * Uses the same LIMIT event, store condition and tracking condition as the sale path. The
     * difference is the false flag and the real onContinue, which billingObserver receives to
     * resume the chosen flow.
     */
    private fun launchPaywall(source: String?, onContinue: () -> Unit) {
        billingObserver.requestPurchased(
            requireContext(),
            BillingLifecycleObserver.EventBilling.LIMIT.value,
            BillingLifecycleObserver.StoreCondition.LIMIT.value,
            FirebaseTrackingHelper.PaywallCondition.LIMIT,
            source,
            false,
            onContinue)
    }

    companion object
}
