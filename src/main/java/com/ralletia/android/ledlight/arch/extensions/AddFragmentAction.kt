/*
 * Function object that takes a FragmentTransaction and does nothing when invoked.
 */
package com.ralletia.android.ledlight.arch.extensions

import androidx.fragment.app.FragmentTransaction

internal object AddFragmentAction : (FragmentTransaction) -> Unit {
    override fun invoke(p1: FragmentTransaction) {
    }
}
