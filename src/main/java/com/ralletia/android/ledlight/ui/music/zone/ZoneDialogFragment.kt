/*
 * Hosts a child fragment container in a dialog and picks its first page. When the "from_manage"
 * argument is true, it opens ZoneCreateFragment and passes on the "zone" argument; otherwise it
 * opens ZoneListFragment. After that, child pages change through addFragment and
 * removeTopFragment, which both use childFragmentManager.
 */
package com.ralletia.android.ledlight.ui.music.zone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.Zone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZoneDialogFragment : Hilt_ZoneDialogFragment() {

    val viewModel: ZoneViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zone_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation, the child fragment manager restores its pages itself, so adding the first
        // page again would stack a duplicate.
        if (savedInstanceState != null) return
        val fragment: Fragment = if (arguments?.getBoolean("from_manage") == true) {
            // This is null when no zone was passed, and it is forwarded as is.
            val zone = arguments?.getParcelable<Zone>("zone")
            ZoneCreateFragment().apply {
                arguments = Bundle().apply { putParcelable("zone", zone) }
            }
        } else {
            ZoneListFragment()
        }
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment, null)
        transaction.commit()
    }

    // The fragment is added to the back stack when requested, tagged with its class name
    fun addFragment(fragment: Fragment, addToBackStack: Boolean, t: (FragmentTransaction.() -> Unit) = {}) {
        val transaction = childFragmentManager.beginTransaction()
        // The caller's block runs before add, so it can set options such as animations that must
        // come before the operation.
        transaction.t()
        transaction.add(R.id.fragmentContainer, fragment, fragment.javaClass.simpleName)
        // Without a back stack entry, the back button does not remove this page.
        if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    fun removeTopFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // The top page is taken as the last entry in fragments, and last() throws when there is no
        // child fragment.
        transaction.remove(childFragmentManager.fragments.last())
        // At once: the callers look up the page beneath right after.
        transaction.commitNow()
        // This also drops the newest back stack entry, and the pop runs asynchronously, unlike the
        // removal above.
        childFragmentManager.popBackStack()
    }

    companion object
}
