/*
 * Runs the add-light screen's final step three times in one test to check how the rating prompt's
 * answer persists between runs. connectedAndDone builds a fresh AddLightsActivity, mounts
 * ConnectDeviceDialogFragment with one LIFX light and taps Done. rating and asksForRating read the
 * prompt and its preference flag, and assertLightHandedBack checks that each activity finishes and
 * returns that light. The order of the three runs matters, because the flag that Rate writes in
 * the second run decides what happens in the third.
 */
package com.ralletia.android.ledlight.ui.customize

import com.ralletia.android.ledlight.StandInTest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralletia.android.ledlight.R
import com.ralletia.android.ledlight.data.models.LIGHT_STATUS
import com.ralletia.android.ledlight.data.models.Light
import com.ralletia.android.ledlight.data.models.LightType
import com.ralletia.android.ledlight.ui.home.add.AddLightsActivity
import com.ralletia.android.ledlight.ui.home.add.connect.ConnectDeviceDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J11: the rating dialog that follows a connected light. Close only moves on (and the dialog comes
 * back next time); Rate opens the store listing, moves on and is not asked again.
 */
@RunWith(RobolectricTestRunner::class)
class RatingDialogTest : StandInTest() {


    /** The add-light screen's last step: a LIFX light connected, Done tapped. */
    private fun connectedAndDone(): Pair<AddLightsActivity, ConnectDeviceDialogFragment> {
        val activity = Robolectric.buildActivity(AddLightsActivity::class.java).setup().get()
        val light = Light(idLight = "d073d5000001", name = "Desk", room = -1, status = LIGHT_STATUS.ON.ordinal, color = Color.WHITE, brightness = 50f, type = LightType.LIFX.ordinal)
        // The fragment takes its light type and lights from these argument keys; passing one light
        // makes the expected returned id list exactly one element long.
        val connect = ConnectDeviceDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("light_type", LightType.LIFX.ordinal)
                putParcelableArrayList("lights", arrayListOf(light))
            }
        }
        // commitNow attaches the fragment synchronously, so requireView works in the following
        // steps.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, connect).commitNow()
        idle { connect.requireView().findViewById<View>(R.id.btnDone).visibility == View.VISIBLE }
        connect.requireView().findViewById<View>(R.id.btnDone).performClick()
        return activity to connect
    }

    /**
     * Finds the prompt by its tag in the connect fragment's child manager and returns null if that
     * fragment is not a CustomizeRatingDialog or its dialog is not an AlertDialog, so the callers'
     * !! fails there.
     */
    private fun ConnectDeviceDialogFragment.rating(): AlertDialog? {
        idle { childFragmentManager.findFragmentByTag("CustomizeRatingDialog") != null }
        return (childFragmentManager.findFragmentByTag("CustomizeRatingDialog") as? CustomizeRatingDialog)?.dialog as? AlertDialog
    }

    /**
     * Defaults to true when the key is absent, so a run that has never answered the prompt counts
     * as still asking.
     */
    private fun ConnectDeviceDialogFragment.asksForRating() =
        viewModel.localRepository.sharedPreferences.getBoolean("KEY_FIRST_TIME_RATING", true)

    private fun assertLightHandedBack(activity: Activity) {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The added lights travel in a bundle nested inside the result intent, not as a top-level
        // extra.
        val added = shadowOf(activity).resultIntent.getBundleExtra("request_type_add_new_light")!!
            .getParcelableArrayList<Light>("lights_added")!!
        assertEquals(listOf("d073d5000001"), added.map { it.idLight })
    }

    @Test
    fun closeMovesOnAndAsksAgainRateOpensTheStoreAndStopsAsking() {
        val (first, firstConnect) = connectedAndDone()
        val closing = firstConnect.rating()!!
        closing.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle { first.isFinishing }
        assertLightHandedBack(first)
        // Close starts no other activity, unlike Rate below.
        assertNull(shadowOf(first).nextStartedActivity)
        assertTrue(firstConnect.asksForRating())

        val (second, secondConnect) = connectedAndDone()
        val rating = secondConnect.rating()!!
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle { second.isFinishing }
        val store = shadowOf(second).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store intent targets the app's own package name.
        assertEquals("market://details?id=${second.packageName}", store.dataString)
        assertLightHandedBack(second)
        assertFalse(secondConnect.asksForRating())

        // The next light connected moves on at Done without the dialog.
        val (third, thirdConnect) = connectedAndDone()
        // No rating() call here: the flag became false above, so Done alone finishes the screen.
        idle { third.isFinishing }
        assertLightHandedBack(third)
        assertNull(thirdConnect.childFragmentManager.findFragmentByTag("CustomizeRatingDialog"))
    }
}
