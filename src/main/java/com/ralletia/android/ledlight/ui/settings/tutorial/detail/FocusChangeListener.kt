/*
 * Reacts to focus changes in one of two modes picked by the type code. In search mode the target
 * is cast to TutorialDetailActivity: gaining focus shows its cancel label, and losing focus calls
 * the activity's hideKeyboard and hides that label. Any other type treats the target as an array
 * of EditText and calls ViewUtils.hideKeyboard only once none of those fields holds focus.
 */
package com.ralletia.android.ledlight.ui.settings.tutorial.detail

import android.view.View
import android.widget.EditText
import com.ralletia.android.ledlight.arch.extensions.hideKeyboard
import com.ralletia.android.ledlight.arch.extensions.hide
import com.ralletia.android.ledlight.arch.extensions.show
import com.google.android.material.internal.ViewUtils

/**
 * The target must match the type: an activity for typeSearch, an EditText array otherwise, or the
 * cast fails at runtime.
 */
class FocusChangeListener constructor(
    private val type: Int,
    private val target: Any
) :
    View.OnFocusChangeListener {

    //region essentials
    companion object {
        const val typeSearch = 0
    }
    //endregion

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            typeSearch -> {
                val activity = target as TutorialDetailActivity
                with(activity.binding) {
                    if (hasFocus) {
                        tvCancel.show()
                    } else {
                        activity.hideKeyboard(edtSearch, null)
                        tvCancel.hide()
                    }
                }
            }
            else -> {
                // keep the keyboard while any of the fields still has focus
                (target as Array<EditText>).forEach {
                    if (it.hasFocus())
                        // Because forEach is inline, this return leaves onFocusChange itself and
                        // not just the lambda.
                        return
                }
                ViewUtils.hideKeyboard(v)
            }
        }
    }
}
