/*
 * Checks that a purchase query sent right after the billing connection is started, with no store
 * present, answers false to its first callback, has not called its second, leaves the purchased
 * list empty and keeps the premium flag off.
 */
package com.ralletia.android.ledlight.ui.billing

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** J15: with no store, the billing library's answer leaves the user unpaid and lists no products. */
@RunWith(RobolectricTestRunner::class)
class BillingHelperTest {

    /**
     * Polls done for up to ten seconds of wall-clock time, running queued main-looper tasks and
     * then sleeping 20 ms each round; on timeout it returns quietly and leaves the assertions to
     * fail.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun purchaseQueryAnswersUnpaid() {
        val helper = BillingHelper()
        helper.startConnection(RuntimeEnvironment.getApplication())
        var answer: Boolean? = null
        var restored = false
        helper.queryPurchasedProducts({ answer = it }, { restored = true })
        waitFor { answer != null }
        assertEquals(false, answer)
        assertFalse(restored)
        assertTrue(helper.purchasedProducts.isEmpty())
        assertFalse(PaywallManager.getInstance()!!.isPremium)
    }
}
