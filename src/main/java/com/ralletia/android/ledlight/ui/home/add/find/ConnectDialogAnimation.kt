package com.ralletia.android.ledlight.ui.home.add.find

import androidx.fragment.app.FragmentTransaction

import com.ralletia.android.ledlight.arch.extensions.applySlideInRightAnimation

/**
 * Animation for Connect Dialog.
 */
object ConnectDialogAnimation : (FragmentTransaction) -> Unit {

    /**
     * Invoke the animation.
     *
     * @param transaction - [FragmentTransaction].
     */
    override fun invoke(transaction: FragmentTransaction) {
        // One shared object, so every connect dialog transaction gets the same slide-in-from-right
        // transition.
        transaction.applySlideInRightAnimation()
    }
}
