/*
 * Hosts a single child fragment in R.id.fragmentContainer and swaps it synchronously.
 */
package com.ralletia.android.ledlight.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R

abstract class BaseContainerFragment : Fragment(R.layout.fragment_container) {

    /**
     * Swaps the child in place, tagged with its class name.
     */
    fun replaceFragment(fragment: BaseFragment, t: (FragmentTransaction) -> Unit = {}) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Runs before replace, so options set here, such as animations, apply to this swap.
        t(fragmentTransaction)
        fragmentTransaction.replace(R.id.fragmentContainer, fragment, fragment::class.java.name)
        fragmentTransaction.commit()
        // Flushes the commit so the new child can be found by its tag as soon as this returns.
        childFragmentManager.run {
            executePendingTransactions()
        }
    }
}
