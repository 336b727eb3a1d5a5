/*
 * Supplies a transaction callback that applies the slide-up animation when a fragment is pushed.
 */
package com.ralletia.android.ledlight.ui.automation.scenario.create.suggest

import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation

object OpenCreateScenarioAnimation : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.applySlideUpAnimation()
    }

}
