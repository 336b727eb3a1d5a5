/*
 * Shows light brands loaded for the manufacturer connect type, sorted by name, and decides what
 * happens when the user taps one. onViewCreated gives the adapter the brands list, then loads
 * brands through a view model flow that is bound to loading and error state and refreshes the
 * adapter on success. eventItemClicked reads remote paywall and sale config. When the paywall is
 * off or the user is premium, the connect dialog opens at once. Otherwise a shared-preferences
 * counter chooses between a sale dialog and a purchase request, and the purchase callback is what
 * opens the connect dialog.
 */
package com.ralletia.android.ledlight.ui.home.add.select

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.bindError
import androidx.lifecycle.bindLoading
import androidx.lifecycle.lifecycleScope
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.onError
import com.ralletia.android.ledlight.arch.extensions.onSuccess
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.data.models.Brand
import com.ralletia.android.ledlight.data.models.TutorialStepByStep
import com.ralletia.android.ledlight.databinding.FragmentSelectBrandBinding
import com.ralletia.android.ledlight.ui.base.BaseFragment
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.PaywallManager
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.BaseConnectLightDialogFragment
import com.ralletia.android.ledlight.ui.home.add.type.ConnectType
import com.ralletia.android.ledlight.ui.sale.SaleDialogFragment
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn

@AndroidEntryPoint
class SelectBrandFragment : Hilt_SelectBrandFragment() {

    private val binding by fragmentViewBinding(FragmentSelectBrandBinding::bind)

    override val viewModel: SelectBrandViewModel by viewModels()

    /**
     * Filled in place when loading succeeds. The adapter gets this list when it is created and is
     * redrawn with notifyDataSetChanged after it is filled.
     */
    val brands = arrayListOf<Brand>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SelectBrandAdapter(brands)
        adapter.onItemClick = {
            eventItemClicked(it)
        }
        binding.recyclerView.adapter = adapter

        with(binding) {
            imgBack.onClick {
                activity?.onBackPressed()
            }
            // The tutorial URL comes from remote config. If the manager, the parameter or its url
            // is null, the tap does nothing.
            tvViewTutorial.onClick {
                RemoteConfigManager.getInstance()?.readParam<TutorialStepByStep>(ConfigParam.TUTORIAL_STEP_BY_STEP)?.url?.let { url ->
                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }.also { intent ->
                        startActivity(intent)
                    }
                }
            }
        }

        // The flow only runs once launchIn starts it in lifecycleScope. Loading and error state go
        // to the view model through the bind calls, and the empty onError adds no handling of its
        // own.
        viewModel.getBrands(ConnectType.MANUFACTURER.type)
            .bindLoading(viewModel)
            .bindError(viewModel)
            .onSuccess {
                // Null data adds nothing. Brands are sorted by name, so names "Zeta" and "Alpha"
                // are added as Alpha, then Zeta.
                brands.addAll(it.data?.sortedBy { brand -> brand.name } ?: emptyList())
                (binding.recyclerView.adapter as? SelectBrandAdapter)?.notifyDataSetChanged()
            }
            .onError { }
            .launchIn(lifecycleScope)
    }


    private fun eventItemClicked(brand: Brand) {
        val remoteConfigManager = RemoteConfigManager.getInstance()
        // Only a strict true turns the paywall on. A null manager, config or flag takes the final
        // else branch and opens the dialog directly.
        val showPaywall = remoteConfigManager?.paywallConfig?.show_paywall_add_light == true
        if (showPaywall) {
            val isPremium = PaywallManager.getInstance()?.isPremium == true

            if (isPremium) {
                (activity as? AddLightsActivity)?.addFragment(BaseConnectLightDialogFragment.newInstance(brand), true) {
                    it.applySlideUpAnimation()
                }
            } else {
                // If the application is not LedRemoteApp, a tap by a non-premium user does
                // nothing.
                if (activity?.application is LedRemoteApp) {

                    // Counts limit hits until the sale offer may be shown
                    val currentLimitCondition =
                        viewModel.localRepository.sharedPreferences.getInt("limit_condition", 0)

                    // Falls back to 2. With 2, the first two taps raise the counter from 0 to 1
                    // and then from 1 to 2, and each goes on to the purchase request below. The
                    // third tap finds 2 < 2 false and reaches the sale branch. The counter is not
                    // reset here, so every later tap also reaches it.
                    val conditionRequeriment = RemoteConfigManager.getInstance()?.saleConfig?.reopenCondition ?: 2

                    if (currentLimitCondition < conditionRequeriment) {
                        viewModel.localRepository.sharedPreferences.edit().apply {
                            putInt("limit_condition", currentLimitCondition + 1)
                            // commit writes synchronously, so the new count is stored before the
                            // purchase request starts.
                            commit()
                        }
                    } else {
                        // When sale on limit is off, the sale branch is skipped and the tap falls
                        // through to the purchase request below.
                        if (RemoteConfigManager.getInstance()?.saleConfig?.hasSaleOnLimit == true) {
                            FirebaseTrackingHelper.getInstance(requireContext()).trackSaleAlertView(paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT)

                            SaleDialogFragment().apply {
                                // The listener is registered on the parent FragmentManager with
                                // this fragment as lifecycle owner. getInt yields 0 if "result" is
                                // absent, and that value is not RESULT_OK.
                                this@SelectBrandFragment.parentFragmentManager.setFragmentResultListener("request_sale", this@SelectBrandFragment) { key, bundle ->
                                    val result = bundle.getInt("result")
                                    if (key == "request_sale" && result == Activity.RESULT_OK) {
                                        with(billingObserver) {
                                            // The callback is empty, so a purchase made through
                                            // the sale dialog does not open the connect dialog
                                            // from here.
                                            requestPurchased(
                                                context = requireContext(),
                                                storeCondition = BillingLifecycleObserver.StoreCondition.LIMIT.value,
                                                paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT,
                                                brandName = brand.name,
                                                hasSake = true
                                            ) {
                                            }
                                        }
                                        FirebaseTrackingHelper.getInstance(requireContext()).trackSaleAlertOpen(paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT)
                                    }
                                }
                                show(this@SelectBrandFragment.parentFragmentManager, "SaleDialogFragment")
                            }
                            // Returning here skips the regular purchase request, so only the sale
                            // dialog is shown on this tap.
                            return
                        }
                    }

                    // Reached when the counter is still under the requirement or the sale is off.
                    // The callback opens the connect dialog with the same slide-up animation.
                    with(billingObserver) {
                        requestPurchased(
                            context = requireContext(),
                            event = BillingLifecycleObserver.EventBilling.LIMIT.value,
                            storeCondition = BillingLifecycleObserver.StoreCondition.LIMIT.value,
                            paywallCondition = FirebaseTrackingHelper.PaywallCondition.LIMIT,
                            brandName = brand.name
                        ) {
                            (activity as? AddLightsActivity)?.addFragment(BaseConnectLightDialogFragment.newInstance(brand), true) {
                                it.applySlideUpAnimation()
                            }
                        }
                    }
                }
            }
        } else {
            (activity as? AddLightsActivity)?.addFragment(BaseConnectLightDialogFragment.newInstance(brand), true) {
                it.applySlideUpAnimation()
            }
        }
    }

    companion object
}
