/*
 * Counts down thirty seconds in one-second steps to keep the verification screen's resend link
 * disabled. Each tick greys the link and shows the seconds left, and finishing turns it blue
 * again, enables it and clears the hint.
 */
package com.ralletia.android.ledlight.ui.auth

import android.os.CountDownTimer
import com.ralletia.android.ledlight.R

class VerifyCodeCountDownTimer(
    private val fragment: CodeVerifyFragment
) : CountDownTimer(30000, 1000) {
    override fun onFinish() {

        fragment.binding.apply {
            tvResend.isEnabled = true
            tvResend.setTextColor(
                fragment.resources.getColor(R.color.blue_007AFF, null))
            hintText.text=""
            fragment.countDownTimer.cancel()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.binding.apply {
            tvResend.isEnabled= false
            tvResend.setTextColor(fragment.resources.getColor(R.color.grey_B0B0B0, null))
            // Integer division rounds down, so 29,500 ms left shows as 29.
            hintText.text = fragment.getString(R.string.resend_code_in_s,(millisUntilFinished / 1000).toString())
        }
    }
}
