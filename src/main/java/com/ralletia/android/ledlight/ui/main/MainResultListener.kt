/*
 * Routes fragment results to the main activity according to the mode given at construction. In
 * mode 0 an add-option result opens either the add-lights flow or the add-room dialog inside the
 * home tab's nested pages. Otherwise a confirmed sale alert starts a purchase through the
 * activity's billing observer and logs the alert as opened. Nested lookups use safe casts, so a
 * missing or different fragment makes the result a no-op.
 */
package com.ralletia.android.ledlight.ui.main

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

import com.ralletia.android.ledlight.ui.billing.BillingLifecycleObserver
import com.ralletia.android.ledlight.ui.home.HomeContainerFragment
import com.ralletia.android.ledlight.ui.home.light.HomeLightFragment
import com.ralletia.android.ledlight.ui.home.room.HomeRoomFragment
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper

class MainResultListener(
    val activity: MainActivity,
    val mode: Int
): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Mode 0 handles the add-option result; any other mode handles the sale alert result
        if (mode == 0) {
            when (requestKey) {
                "request_type_option_add" -> {
                    val resultKey = result.getInt("option_type")
                    val homeFragment = activity.getPageFragment(MainPagerAdapter.PAGE.HOME.ordinal)
                    // Only option_type 1 takes the add-light path; any other value, including 0
                    // when the key is absent, falls to the add-room dialog on nested page 1.
                    if (resultKey == 1) {
                        FirebaseTrackingHelper.getInstance(activity).trackAddLightCondition(FirebaseTrackingHelper.AddLightCondition.MENU.condition)
                        (homeFragment as? HomeContainerFragment)?.getHomeFragment()?.getPageFragment(0)?.let {
                            (it as? HomeLightFragment)?.openAddLights()
                        }
                    } else {
                        (homeFragment as? HomeContainerFragment)?.getHomeFragment()?.getPageFragment(1)?.let {
                            (it as? HomeRoomFragment)?.showAddRoomDialog()
                        }
                    }
                }
            }
        } else {
            when (requestKey) {
                "request_sale" -> {
                    val resultKey = result.getInt("result")
                    // A missing result key reads as 0, which is RESULT_CANCELED, so only an
                    // explicit RESULT_OK triggers the purchase.
                    if (resultKey == Activity.RESULT_OK) {
                        activity.billingObserver.requestPurchased(activity,
                            storeCondition = BillingLifecycleObserver.StoreCondition.REOPEN.value,
                            paywallCondition = FirebaseTrackingHelper.PaywallCondition.REOPEN,
                            hasSake = true,
                            onPurchased = { activity.handleDisplayAds() })
                        FirebaseTrackingHelper.getInstance(activity).trackSaleAlertOpen(FirebaseTrackingHelper.PaywallCondition.REOPEN)
                    }
                }
            }
        }
    }
}
