/*
 * Counts down in one-second ticks, showing the remaining whole seconds on the tutorial's Next
 * button, then enables the button and restores its plain label.
 */
package com.ralletia.android.ledlight.ui.tutorial

import android.os.CountDownTimer
import com.ralletia.android.ledlight.LedRemoteApp
import com.ralletia.android.ledlight.R

class CountDownVideoTimer(
    private val activity: TutorialActivity,
    private val app: LedRemoteApp,
    millisInFuture: Long,
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        activity.binding.btnNext.isEnabled = true
        activity.binding.btnNext.text = app.getString(R.string.next)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 4999 ms left shows "4".
        val countDown = (millisUntilFinished / 1000)
        activity.binding.btnNext.text = app.getString(R.string.next_in, countDown.toString())
    }
}
