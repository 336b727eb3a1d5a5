/*
 * Routes each activity-launcher result back into HomeLightFragment, using the kind fixed at
 * construction. Kind 0 records an add-light event and opens the add-light flow. Kind 1 reloads the
 * lights from the parent home screen. Any other kind shows the add-light outcome, then passes the
 * fragment's lights to the view model's updateLights.
 */
package com.ralletia.android.ledlight.ui.home.light

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.ui.home.HomeFragment
import com.ralletia.android.ledlight.utils.tracking.FirebaseTrackingHelper

/**
 * Launcher result callbacks of [HomeLightFragment]; [kind] selects which launcher this one serves.
 */
class LightActivityResultHandler(
    private val fragment: HomeLightFragment,
    private val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (kind) {
            // This branch ignores the launcher's value.
            0 -> {
                val context = fragment.requireContext()
                val helper = FirebaseTrackingHelper.getInstance(context)
                val condition = FirebaseTrackingHelper.AddLightCondition.HOME.condition
                helper.trackAddLightCondition(condition)
                fragment.startAddLight()
            }
            1 -> {
                // Every kind other than 0 needs an ActivityResult here, and any other value makes
                // this cast throw.
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val homeFragment = fragment.parentFragment as? HomeFragment
                    if (homeFragment != null) {
                        // Nothing reloads unless the result is OK and the parent fragment is a
                        // HomeFragment.
                        fragment.reloadLights(homeFragment.lightData)
                    }
                }
            }
            else -> {
                val result = value as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing intent or a missing extra falls back to an empty Bundle.
                    val bundleExtra =
                        result.data?.getBundleExtra("request_type_add_new_light") ?: Bundle()
                    val recyclerView = fragment.binding.recyclerViewLight
                    fragment.showAddLightResult(bundleExtra, recyclerView)
                    val viewModel = fragment.viewModel
                    val context = fragment.requireContext()
                    val lights = fragment.getLights()
                    // getLights must return an ArrayList at runtime for this cast to succeed, and
                    // onLightsUpdated runs only when the view model calls back.
                    viewModel.updateLights(context, lights as ArrayList<Light>) {
                        fragment.onLightsUpdated()
                    }
                }
            }
        }
    }
}
