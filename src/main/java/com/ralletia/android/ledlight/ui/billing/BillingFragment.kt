/*
 * Shows a paywall that loads Play Billing products, lets the user pick one, starts the purchase
 * flow and, once a purchase completes, marks the user premium, logs analytics and leaves the
 * screen. onViewCreated reads the arguments, counts the view, picks the background (starting a
 * sale countdown if there is a sale), wires the adapter and buttons, and starts the billing
 * connection last. BillingHelper then calls onBillingSetupFinished, which queries SKU details and
 * rebuilds the shared products list. Adapter clicks, the SKU callback and the countdown's end all
 * write productId. The continue button matches productId against billingHelper.purchaseList, and
 * onPurchasesUpdated handles the result.
 */
package com.ralletia.android.ledlight.ui.billing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.fragmentViewBinding
import com.ralletia.android.ledlight.arch.extensions.getScreenHeight
import com.ralletia.android.ledlight.arch.extensions.onClick
import com.ralletia.android.ledlight.arch.extensions.show
import com.ralletia.android.ledlight.data.models.Product
import com.ralletia.android.ledlight.data.repositories.LocalRepository
import com.ralletia.android.ledlight.databinding.FragmentBillingBinding
import com.ralletia.android.ledlight.ui.ads.InterstitialPaywallAds
import com.ralletia.android.ledlight.ui.base.BaseViewModel
import com.ralletia.android.ledlight.ui.main.MainActivity
import com.ralletia.android.ledlight.ui.tutorial.TutorialActivity
import com.ralletia.android.ledlight.utils.ThemeApp
import com.ralletia.android.ledlight.utils.remote.ConfigParam
import com.ralletia.android.ledlight.utils.remote.RemoteConfigManager
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import com.google.firebase.analytics.logEvent
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BillingFragment : Hilt_BillingFragment() {


    private val binding by fragmentViewBinding(FragmentBillingBinding::bind)

    override val viewModel by viewModels<BillingViewModel>()

    /**
     * Jobs run on the main thread so they can touch views. SupervisorJob stops one failed job from
     * cancelling its siblings, and the handler discards every exception these jobs throw.
     */
    private val coroutineScope = CoroutineScope(
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, _ ->
            // failures of UI jobs are ignored
        }
    )

    /**
     * BillingAdapter is given this same list instance. Any in-place change made by the SKU
     * callback or the countdown must be followed by a notify call on the adapter.
     */
    val products = ArrayList<Product>()
    private var adapter: BillingAdapter? = null

    /**
     * Both callbacks are assigned here, at construction, so they are in place before onViewCreated
     * calls startConnection.
     */
    val billingHelper: BillingHelper = BillingHelper().apply {
        onPurchasesUpdatedCallback = ::onPurchasesUpdated
        onSetupFinished = ::onBillingSetupFinished
    }

    private var brandName: String? = null
    private var hasSale: Boolean = false

    /**
     * The product chosen for purchase. It starts as the ONE_TIME id and is later replaced by
     * adapter clicks, by the default chosen in the SKU callback, or by the countdown's onFinish.
     */
    var productId = ProductId.ONE_TIME.id
    /**
     * Set whenever the SKU results include the ONE_TIME product, even while a sale hides it, so
     * onFinish can put it back in the list.
     */
    private var lifetimeProduct: Product? = null
    /**
     * Stays LIMIT until onViewCreated reads the "store_condition" argument. It is only used as an
     * analytics parameter.
     */
    private var storeCondition: String? = BillingLifecycleObserver.StoreCondition.LIMIT.value

    @Inject
    lateinit var localRepository: LocalRepository

    companion object {
        /**
         * These keys must match the ones read in onViewCreated. hasSale is stored and read under
         * "has_sake" in both places.
         */
        @JvmStatic
        fun newInstance(
            event: String?, storeCondition: String?, openFromTutorialOrSplash: Boolean,
            brandName: String?, hasSale: Boolean, openFromOnboarding: Boolean
        ) = BillingFragment().apply {
            arguments = Bundle().apply {
                putString("event", event)
                putString("store_condition", storeCondition)
                putBoolean("open_from_tutorial_or_splash", openFromTutorialOrSplash)
                putString("brand_name", brandName)
                putBoolean("has_sake", hasSale)
                putBoolean("open_from_onboarding", openFromOnboarding)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // count paywall views in SharedPreferences
        val preferences = viewModel.localRepository.preferences
        // Read, add one, then write. commit() saves synchronously, so the new count is on disk
        // before the rest of the setup runs.
        val viewAmount = preferences.getInt("paywall_view_amount", 0)
        val editor = viewModel.localRepository.preferences.edit()
        editor.putInt("paywall_view_amount", viewAmount + 1)
        editor.commit()

        // Falls back to false when no arguments were set.
        val openFromOnboarding = arguments?.getBoolean("open_from_onboarding", false) ?: false
        InterstitialPaywallAds.getInstance(requireActivity())?.fetchAds(
            "Paywall",
            localRepository,
            openFromOnboarding
        )

        storeCondition = arguments?.getString("store_condition")
            ?: BillingLifecycleObserver.StoreCondition.LIMIT.value

        brandName = arguments?.getString("brand_name")
        hasSale = arguments?.getBoolean("has_sake") ?: false

        // Pins the container to the full screen height, but only while an activity is attached.
        val screenHeight = activity?.getScreenHeight()
        screenHeight?.let {
            binding.layoutContainer.layoutParams.height = it
        }

        // A sale gets the sale drawable and a running countdown. Otherwise the drawable follows
        // the remote theme type.
        val background = if (hasSale) {
            // show sale layout
            binding.viewSale.show()

            // start countdown
            val remoteConfigManager = RemoteConfigManager.getInstance()
            // countDownTime is in seconds, which is why it is multiplied by 1000. For example,
            // 3600 gives a 3,600,000 ms timer ticking once a second. A missing config gives 0, so
            // the timer finishes almost at once.
            val saleCountDownTime = remoteConfigManager?.saleConfig?.countDownTime ?: 0L
            object : CountDownTimer(
                saleCountDownTime * 1000,
                1000
            ) {
                /**
                 * When the sale ends, the sale product is swapped for the lifetime product and the
                 * selection is moved off the sale product.
                 */
                override fun onFinish() {
                    // update flag hasSale = false
                    hasSale = false

                    // check index of product in list
                    var index = -1
                    // Finds the first sale entry. index stays -1 if there is none, and the range
                    // check below skips the swap.
                    for ((idx, value) in products.withIndex()) {
                        if (value.productId == ProductId.ONE_TIME_SALE.id) {
                            index = idx
                            break
                        }
                    }

                    // if contain sale product
                    if (index in 0 until products.size) {
                        coroutineScope.launch {
                            products.removeAt(index)
                            binding.rvProducts.adapter?.notifyItemRemoved(index)
                            // The lifetime product goes at the end of the list. This matches its
                            // position 2 in the sorted order, so no resort is needed.
                            lifetimeProduct?.let {
                                products.add(it)
                                binding.rvProducts.adapter?.notifyItemInserted(products.size - 1)
                            }
                        }
                    }

                    // set product id = lifetime product if old product id is sale product.
                    if (productId == ProductId.ONE_TIME_SALE.id) {
                        // Falls back to the ONE_TIME id if the lifetime product never arrived from
                        // billing.
                        productId = lifetimeProduct?.productId ?: ProductId.ONE_TIME.id
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    coroutineScope.launch {
                        // Example: 3,725,000 ms gives 3725 total seconds, so seconds 5, minutes 62
                        // % 60 = 2 and hours 1, shown as 01:02:05. Hours wrap at 24.
                        val totalSeconds = millisUntilFinished / 1000
                        val seconds = totalSeconds.toInt() % 60
                        val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
                        val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt()
                        binding.tvHours.text = "${formatTwoDigits(hours.toLong())}"
                        binding.tvMinutes.text = "${formatTwoDigits(minutes.toLong())}"
                        binding.tvSeconds.text = "${formatTwoDigits(seconds.toLong())}"
                    }
                }
            }.start()

            // return sale background
            R.drawable.background_sale
        } else {
            // return background based on theme type
            val remoteConfigManager = RemoteConfigManager.getInstance()
            // themeType is null when there is no RemoteConfigManager. A null never equals
            // DEFAULT's ordinal, so the purple background is used in that case.
            val themeType = remoteConfigManager?.let {
                it.readParam(
                    ConfigParam.THEME_TYPE,
                    Int::class.javaObjectType
                ) ?: ThemeApp.DEFAULT.ordinal
            }
            if (themeType == ThemeApp.DEFAULT.ordinal) R.drawable.background_billing_default
            else R.drawable.background_purple
        }
        binding.layoutRoot.setBackgroundResource(background)

        // The brand label is hidden for a blank or null name. Button text and benefits come from
        // remote config only when the application is a LedRemoteApp.
        coroutineScope.launch {
            binding.tvBrandName.visibility = if (!brandName.isNullOrBlank()) {
                binding.tvBrandName.text = brandName
                View.VISIBLE
            } else {
                View.GONE
            }
            if (activity?.application is LedRemoteApp) {
                val remoteConfigManager = RemoteConfigManager.getInstance()
                binding.btnContinue.text = remoteConfigManager?.paywallConfig?.buttonText

                // During a sale the sale benefits are listed instead of the regular paywall
                // benefits.
                val paywallConfig = if (hasSale) remoteConfigManager?.saleConfig?.benefits
                else remoteConfigManager?.paywallConfig?.benefits

                paywallConfig?.forEach { desc ->
                    val itemLayout =
                        View.inflate(requireContext(), R.layout.item_billing_description, null)
                    // The cast requires the item layout's root view to be a TextView. It is
                    // inflated with no parent and then added to layoutBenefits, one view per
                    // benefit string.
                    val descriptionView = itemLayout as TextView
                    descriptionView.text = desc

                    binding.layoutBenefits.addView(descriptionView)
                }
            }
        }

        adapter = BillingAdapter(products).apply {
            // The click callback gets a list index, which is turned into the selected productId.
            onItemClicked = {
                productId = products[it].productId
            }
        }
        binding.rvProducts.adapter = adapter

        // The close action runs only after the interstitial ad's callback. Inside a
        // TutorialActivity it advances the tutorial; otherwise it may open the main screen and
        // then finishes the activity.
        binding.imgClose.onClick {
            InterstitialPaywallAds.getInstance(requireActivity())
                ?.showAds {
                    val act = activity
                    if (act is TutorialActivity) {
                        // continue tutorial
                        act.eventNextClicked()
                    } else {
                        // open main screen when coming from tutorial or splash
                        if (arguments?.getBoolean("open_from_tutorial_or_splash") == true) {
                            // Only when the screen was opened from the tutorial or splash: it logs
                            // the onboarding step and starts MainActivity in a new, cleared task,
                            // carrying the brand name along.
                            FirebaseTrackingHelper.getInstance(requireContext())
                                .trackOnboardingView(FirebaseTrackingHelper.OnboardingCondition.ONBOARDING_HOME)

                            val intent = Intent(requireContext(), MainActivity::class.java)
                            intent.putExtra("brand_selected", brandName)
                            intent.putExtra("open_from_tutorial", true)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)

                            activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.fade_out)
                        }
                        // Runs for every host that is not a TutorialActivity, whether or not
                        // MainActivity was started.
                        activity?.finish()
                    }
                }
        }

        binding.btnContinue.onClick {
            // Nothing happens unless an "event" argument was passed.
            arguments?.getString("event")?.let {
                val activity = requireActivity()

                // Each SkuDetails JSON is parsed into a Product, and the first one whose productId
                // matches the current selection is picked. If none matches, no billing flow
                // starts.
                val productItem =
                    billingHelper.purchaseList.find { productDetails ->
                        val product = Gson().fromJson(productDetails.originalJson, Product::class.java)
                        product.productId == productId
                    }

                productItem?.let { skuDetails ->
                    billingHelper.billingClient.launchBillingFlow(
                        activity,
                        BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                    )
                }
            }
        }

        // Called last, once the adapter and views exist, because the setup callback fills the list
        // through them.
        billingHelper.startConnection(requireContext())
    }

    /**
     * Runs after the billing client connects. The query lists the MONTHLY and HALF_YEAR ids as
     * subscriptions; the callback sorts whatever SKU details it receives into the products list.
     */
    private fun onBillingSetupFinished() {
        val querySkuDetailsParams =
            SkuDetailsParams.newBuilder().apply {
                val skuList =
                    arrayListOf(ProductId.MONTHLY.id, ProductId.HALF_YEAR.id)

                setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
            }

        val skuDetailsResponseListener = SkuDetailsListener(
            billingHelper,
            callback = { skuDetailsList: List<SkuDetails> ->
                // parse SkuDetails json into products
                coroutineScope.launch {
                    // The list is cleared first, so a repeated callback rebuilds it instead of
                    // adding duplicates.
                    products.clear()
                    skuDetailsList.forEach { s ->
                        val product = Gson().fromJson(s.originalJson, Product::class.java)
                        // Positions fix the display order: MONTHLY 0, any other subscription id 1,
                        // and lifetime or sale 2. The lifetime product is shown only without a
                        // sale, and the sale product only during one.
                        when {
                            product.productId == ProductId.ONE_TIME.id -> {
                                product.position = 2
                                lifetimeProduct = product
                                if (!hasSale) {
                                    products.add(product)
                                }
                            }
                            product.productId == ProductId.ONE_TIME_SALE.id -> {
                                product.position = 2
                                if (hasSale) {
                                    products.add(product)
                                }
                            }
                            else -> {
                                product.position =
                                    if (product.productId == ProductId.MONTHLY.id) 0 else 1
                                products.add(product)
                            }
                        }
                    }
                    // Example: if [half-year(1), lifetime(2), monthly(0)] arrive, sorting gives
                    // monthly, half-year, lifetime.
                    if (products.size > 1) {
                        products.sortBy {
                            it.position
                        }
                    }

                    // set the default selected product id: the lifetime product
                    if (products.size > 2) {
                        productId = products[2].productId
                    }

                    // The highlight uses lifetimeProduct, which is null if the ONE_TIME details
                    // were not delivered.
                    adapter?.selectedProduct = lifetimeProduct
                    binding.rvProducts.adapter?.notifyDataSetChanged()
                }
            },
            queryStep = 2
        )
        // The result arrives asynchronously. The callback posts its work onto the main-thread
        // scope before touching the list or views.
        billingHelper.billingClient.querySkuDetailsAsync(
            querySkuDetailsParams.build(),
            skuDetailsResponseListener
        )
    }

    private fun onPurchasesUpdated(purchase: Purchase) {
        // only completed payments unlock premium; pending ones are delivered again once settled
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }

        // start tracking event
        // update isPremium
        PaywallManager.getInstance()?.isPremium = true

        // Takes the first SKU on the purchase, or the current selection if the purchase lists
        // none.
        val prodId =
            if (purchase.skus.isNotEmpty()) purchase.skus[0] else productId
        // Picks both the tracked event and the item name. The else branch covers MONTHLY and any
        // id not listed here.
        val itemName = when (prodId) {
            ProductId.ONE_TIME.id -> {
                FirebaseTrackingHelper.getInstance(requireContext())
                    .trackEvent("ledremote_iap_lifetime")
                "ONE_TIME"
            }
            ProductId.ONE_TIME_SALE.id -> {
                FirebaseTrackingHelper.getInstance(requireContext())
                    .trackEvent("ledremote_iap_6month")
                "ONE_TIME_SALE"
            }
            ProductId.HALF_YEAR.id -> {
                FirebaseTrackingHelper.getInstance(requireContext())
                    .trackEvent("ledremote_iap_6month")
                "HALF_YEAR"
            }
            else -> {
                FirebaseTrackingHelper.getInstance(requireContext())
                    .trackEvent("ledremote_iap_monthly")
                "MONTHLY"
            }
        }

        // Seconds since the app's startTime. For example, a startTime 90,000 ms ago gives 90.
        // Without a LedRemoteApp, startTime is 0, so the value is seconds since the epoch.
        val startTime = (activity?.application as? LedRemoteApp)?.startTime ?: 0L
        val timeToPurchase = (System.currentTimeMillis() - startTime) / 1000
        // Sale purchases are logged under their own event name. All other products share one event
        // with the same parameters.
        if (prodId == ProductId.ONE_TIME_SALE.id) {
            // ensures the tracking helper exists before logging
            FirebaseTrackingHelper.getInstance(requireContext())
            FirebaseTrackingHelper.firebaseAnalytics.logEvent("ledremote_iap_lifetime_sale") {
                param("item_id", prodId)
                param("item_name", itemName)
                param("paywall_condition", storeCondition ?: "")
                param("time_to_purchase", timeToPurchase)
                param("time_to_purchase", timeToPurchase)
                param("brand_name", brandName ?: "")
            }
        } else {
            // ensures the tracking helper exists before logging
            FirebaseTrackingHelper.getInstance(requireContext())
            FirebaseTrackingHelper.firebaseAnalytics.logEvent("ledremote_in_app_purchases") {
                param("item_id", prodId)
                param("item_name", itemName)
                param("paywall_condition", storeCondition ?: "")
                param("time_to_purchase", timeToPurchase)
                param("time_to_purchase", timeToPurchase)
                param("brand_name", brandName ?: "")
            }
        }
        // end tracking event

        val activity = this@BillingFragment.activity
        // Inside the tutorial the flow simply advances. Any other host gets RESULT_OK and is
        // finished.
        if (activity is TutorialActivity) {
            activity.apply {
                eventNextClicked()
            }
        } else {
            // return the result to the calling screen
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Only a TutorialActivity supplies a name; any other host hides the label. The local variable
     * shadows the field, so the brandName used in analytics and intents is unchanged.
     */
    fun updateBrandName() {
        val activity = activity
        var brandName: String? = null
        if (activity is TutorialActivity) {
            brandName = activity.brandSelected
        }

        coroutineScope.launch {
            binding.tvBrandName.visibility = if (!brandName.isNullOrBlank()) {
                binding.tvBrandName.text = brandName
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Pads to two digits: 0 gives "00", 7 gives "07", and 42 stays "42".
     */
    private fun formatTwoDigits(time: Long) = when {
        time == 0L -> "00"
        time / 10 == 0L -> "0$time"
        else -> time.toString()
    }
}
