/*
 * Decides the first screen of the add-lights flow by checking three runtime permissions and
 * placing either the light-type chooser or the permission screen into the fragment container.
 * addFragment is the single path for these screens, building a transaction, letting the caller
 * adjust it, adding the fragment and committing.
 */
package com.ralletia.android.ledlight.ui.home.add

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.arch.extensions.activityViewBinding
import com.ralletia.android.ledlight.databinding.ActivityAddLightsBinding
import com.ralletia.android.ledlight.ui.base.BaseActivity
import com.ralletia.android.ledlight.ui.home.add.permission.PermissionFragment
import com.ralletia.android.ledlight.ui.home.add.type.ChooseLightTypeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AddLightsActivity : Hilt_AddLightsActivity() {

    private val binding by activityViewBinding(ActivityAddLightsBinding::inflate)

    override fun initViews() {
        val smartPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val smartPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
        // On API 31 and later the check is for BLUETOOTH_CONNECT; older versions check the
        // BLUETOOTH permission instead.
        val smartPermission3 = ContextCompat.checkSelfPermission(
            this,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                Manifest.permission.BLUETOOTH_CONNECT
            else Manifest.permission.BLUETOOTH
        ) == PackageManager.PERMISSION_GRANTED

        // The permission screen is shown until every required permission is granted
        addFragment(
            if (smartPermission && smartPermission2 && smartPermission3) {
                ChooseLightTypeFragment()
            } else {
                PermissionFragment()
            }
        )
    }

    /**
     * The fragment is tagged with its simple class name, which is also used as the back stack name
     * when addToBackStack is true.
     */
    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        t: (FragmentTransaction) -> Unit = {}
    ) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // The caller's block runs before add(), so settings such as custom animations made there
        // apply to this fragment.
        t(fragmentTransaction)
        // Uses add rather than replace, so any fragment already in the container stays beneath the
        // new one.
        fragmentTransaction.add(R.id.fragmentContainer, fragment, fragment::class.java.simpleName)
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment::class.java.simpleName)
        }
        // commit() schedules the transaction to run later on the main thread rather than at once.
        fragmentTransaction.commit()
    }
}
