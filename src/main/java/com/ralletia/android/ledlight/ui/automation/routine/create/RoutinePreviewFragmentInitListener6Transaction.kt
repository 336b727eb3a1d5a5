/*
 * Transaction hook passed when RoutinePreviewFragmentInitListener6 adds its fragment, applying the
 * slide-up animation to that transaction.
 */
package com.ralletia.android.ledlight.ui.automation.routine.create

import androidx.fragment.app.FragmentTransaction

import com.ralletia.android.ledlight.arch.extensions.applySlideUpAnimation

object RoutinePreviewFragmentInitListener6Transaction : (FragmentTransaction) -> Unit {

    override fun invoke(transaction: FragmentTransaction) {
        transaction.applySlideUpAnimation()
    }
}
