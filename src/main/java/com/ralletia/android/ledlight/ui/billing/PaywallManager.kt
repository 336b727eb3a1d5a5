/*
 * Keeps one shared instance whose isPremium flag, false until set, lets requestPurchased skip the
 * paywall.
 */
package com.ralletia.android.ledlight.ui.billing

import com.ralletia.android.ledlight.utils.SingletonNonContextHolder

@Suppress("PropertyName")
class PaywallManager {

    companion object : SingletonNonContextHolder<PaywallManager>(::PaywallManager)

    var isPremium = false
}
