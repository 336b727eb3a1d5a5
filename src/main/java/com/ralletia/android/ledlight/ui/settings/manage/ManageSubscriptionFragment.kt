/*
 * Shows the user's current Play Billing purchase on a settings screen and offers buttons to cancel
 * it or buy premium. Once the view is created, the billing connection starts. Its setup callback
 * queries owned purchases, switches the layout to the purchased state and fetches product details
 * for the purchase's first product id, using the in-app or the subscription query depending on
 * that id. Each returned detail is rendered by showPurchase on the main thread, which also stores
 * the SKU in productId for the cancel link.
 */
package com.ralletia.android.ledlight.ui.settings.manage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.SkuDetails
import com.ralletia.android.ledlight.arch.extensions.formatDate
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.data.models.Product
import com.ralletia.android.ledlight.data.models.PurchaseObj
import com.ralletia.android.ledlight.databinding.FragmentManageSubscriptionBinding
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.billing.BillingHelper
import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.billing.ProductId
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageSubscriptionFragment : Hilt_ManageSubscriptionFragment() {

    val binding by fragmentViewBinding(FragmentManageSubscriptionBinding::bind)
    /**
     * No view model backs this screen, so the base class receives null.
     */
    override val viewModel: BaseViewModel?
        get() = null

    /**
     * The setup callback is attached here but can only fire after startConnection in
     * onViewCreated, so binding is already usable when it runs.
     */
    private val billingHelper = BillingHelper().apply {
        onSetupFinished = { onBillingSetupFinished() }
    }
    /**
     * Set by showPurchase to the SKU on screen and read by the cancel button, which sends an empty
     * sku if pressed before any details have loaded.
     */
    private var productId: String = ""

    // Errors thrown in this scope are ignored
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + object : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*>
            get() = CoroutineExceptionHandler.Key

        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    })

    private fun onBillingSetupFinished() {
        billingHelper.querySubPurchasedProducts { purchase ->
            scope.launch {
                // Posted to the main-thread scope so the views are touched on the main thread
                // whichever thread delivers the purchase callback.
                binding.clPurchased.visibility = View.VISIBLE
                binding.clUnPurchased.visibility = View.INVISIBLE
            }
            // Only the first product of the purchase is used, and this local shadows the productId
            // field, which showPurchase sets on its own.
            val productId = purchase.products[0]
            val purchaseObj = Gson().fromJson(purchase.originalJson, PurchaseObj::class.java)
            // The literal one_time is looked up as an in-app product; every other id is looked up
            // as a subscription.
            if (productId == "one_time") {
                billingHelper.querySkuDetailsInApp(productId) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        // If several details come back, each one overwrites the same views, so the
                        // last one stays shown.
                        it.forEach { skuDetails ->
                            showPurchase(skuDetails, purchaseObj, productId)
                        }
                    }

                }
            } else {
                billingHelper.querySkuDetailsSubs(productId) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        it.forEach { skuDetails ->
                            showPurchase(skuDetails, purchaseObj, productId)
                        }
                    }

                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.onClick {
            activity?.onBackPressed()
        }

        binding.btnCancel.onClick {
            val uriCancel =
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=${productId}&package=com.ralletia.android.ledlight")
            val intentCancel = Intent(Intent.ACTION_VIEW, uriCancel)
            startActivity(intentCancel)
        }
        binding.tvPrivacy.onClick {
            val uriTerm =
                Uri.parse("https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid&oco=1")
            val intentTerm = Intent(Intent.ACTION_VIEW, uriTerm)
            startActivity(intentTerm)
        }

        binding.btnPremium.onClick {
            // After a successful purchase, the host activity gets RESULT_OK before this screen is
            // popped.
            billingObserver.requestPurchased(
                requireContext(),
                null,
                BillingLifecycleObserver.StoreCondition.SETTING.value,
                FirebaseTrackingHelper.PaywallCondition.SETTING,
                onPurchased = {
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.onBackPressed()
                })
        }
        // Called last, after every click handler is set, so the setup callback cannot run before
        // the views exist.
        billingHelper.startConnection(requireContext())
    }

    companion object {
        fun ManageSubscriptionFragment.showPurchase(
            it: SkuDetails,
            purchaseObj: PurchaseObj,
            productId: String,
        ) {
            this.productId = it.sku
            val product = Gson().fromJson(it.originalJson, Product::class.java)
            binding.tvSubType.text = product.name
            binding.tvStartDate.text = purchaseObj.purchaseTime.formatDate("MMM dd, yyyy")

            // Monthly plans renew after one month, all others after six
            val calendar = Calendar.getInstance().apply {
                timeInMillis = purchaseObj.purchaseTime
            }
            // Compares the productId argument, not the stored SKU. Calendar clamps the day, so a
            // purchase on the 31st plus one month into a 30-day month lands on the 30th.
            if (productId == ProductId.MONTHLY.id)
                calendar.add(Calendar.MONTH, 1)
            else
                calendar.add(Calendar.MONTH, 6)

            // Produces the product's price string, then "on", then the computed renewal date in
            // the MMM dd, yyyy pattern.
            binding.tvPrice.text = product.price + " on " + calendar.timeInMillis.formatDate("MMM dd, yyyy")
        }
    }
}
