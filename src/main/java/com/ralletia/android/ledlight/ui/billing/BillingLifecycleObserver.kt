/*
 * Opens the paywall screen for a result, or runs the caller's callback at once when the premium
 * flag is already set. Register it as a lifecycle observer first: onCreate creates the result
 * launcher, and requestPurchased uses it on a main-thread coroutine. Until then requestPurchased
 * skips the screen and calls its own onPurchased directly. A result from the screen instead runs
 * the constructor's onPurchased, not the one passed to requestPurchased. Each request that is not
 * premium also plays a slide transition and logs a paywall_view event with its condition.
 */
package com.ralletia.android.ledlight.ui.billing

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@Suppress("PropertyName")
class BillingLifecycleObserver<T : FragmentActivity>(
    private val activity: T,
    private val openFromTutorialOrSplash: Boolean,
    private val openFromOnboarding: Boolean,
    private val onPurchased: () -> Unit = {},
) : DefaultLifecycleObserver {

    // Stays null until onCreate registers it.
    private var purchaseLauncher: ActivityResultLauncher<Intent>? = null

    // Values passed to the paywall as the "event" extra; LIMIT is the default.
    enum class EventBilling(val value: String) {
        ONBOARDING("onboarding"),
        REOPEN("reopen"),
        LIMIT("limit"),
        HIDE_APP("hide_app")
    }

    // Values passed as the "store_condition" extra; LIMIT is the default.
    enum class StoreCondition(val value: String) {
        SETTING("Setting"),
        AT_LAUNCH("At launch"),
        ONBOARDING("Onboarding"),
        LIMIT("Limit"),
        ICON("Icon"),
        HIDE_APP("hide_app"),
        REOPEN("reopen")
    }

    fun requestPurchased(
        context: Context,
        event: String? = EventBilling.LIMIT.value,
        storeCondition: String = StoreCondition.LIMIT.value,
        paywallCondition : FirebaseTrackingHelper.PaywallCondition,
        brandName: String? = null,
        hasSake : Boolean = false,
        onPurchased: () -> Unit,
    ) {
        scope.launch {
            // A null instance is treated as not premium.
            if (PaywallManager.getInstance()?.isPremium == true) {
                onPurchased.invoke()
            } else {
                val intent = Intent(context, BillingActivity::class.java)
                intent.putExtra("event", event)
                intent.putExtra("brand_name", brandName)
                intent.putExtra("store_condition", storeCondition)
                intent.putExtra("open_from_tutorial_or_splash", openFromTutorialOrSplash)
                intent.putExtra("has_sake", hasSake)
                intent.putExtra("open_from_onboarding", openFromOnboarding)
                if (purchaseLauncher != null) {
                    purchaseLauncher?.launch(intent)
                } else {
                    onPurchased.invoke()
                }
                // Applied right after the launch, so the paywall slides in from the right.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                FirebaseTrackingHelper.getInstance(activity).trackEventWithParam("paywall_view", "paywall_condition", paywallCondition.condition)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registering against owner has to happen before it reaches STARTED, hence onCreate. Any
        // result, whatever its code, triggers onPurchased. Each observer has its own key, so one
        // owner's unregister leaves the others' launchers in place.
        purchaseLauncher = activity.activityResultRegistry.register(
            "key_${System.identityHashCode(this)}", owner, ActivityResultContracts.StartActivityForResult()
        ) {
            onPurchased.invoke()
        }
    }


    private val scope: CoroutineScope
    // A supervisor job keeps one failed request from cancelling the scope, so later requests can
    // still launch.
    private val job: CompletableJob = SupervisorJob()

    init {
        // Exceptions thrown by launched coroutines end here and are dropped, rather than reaching
        // the thread's uncaught handler.
        val exceptionHandler = CoroutineExceptionHandler { _, error ->
            error.message
        }
        scope = CoroutineScope(Dispatchers.Main + job + exceptionHandler)
    }

}
