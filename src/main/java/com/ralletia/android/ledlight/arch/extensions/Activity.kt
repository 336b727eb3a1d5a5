/*
 * Extension helpers for activities and contexts: a slide-in transition, screen and status bar
 * sizes in pixels, and showing or hiding the soft keyboard. setupTouchHideKeyboard attaches touch
 * listeners that run a no-op action object and then call hideKeyboard with the activity itself as
 * focusActivity. Touching a non-text view therefore hides the keyboard and clears the current
 * focus.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.ralletia.android.ledlight.R

fun Activity.applySlideInTransition() {
    this.overridePendingTransition(R.anim.slide_in_right, R.anim.no_slide)
}
fun FragmentActivity.getScreenHeight(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    return DisplayMetrics().let { metrics ->
        windowManager?.defaultDisplay?.getMetrics(metrics)
        metrics.heightPixels
    }
}
fun Context.getStatusBarHeight(): Int {
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the platform dimen is not found. In that case the fallback
    // reads an integer resource by a fixed id, multiplies it by the screen density and rounds up.
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else Math.ceil(resources.getInteger(2131427335).toDouble() * resources.displayMetrics.density).toInt()
}
fun Context.getScreenWidth(): Int {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    return DisplayMetrics().let { metrics ->
        windowManager?.defaultDisplay?.getMetrics(metrics)
        metrics.widthPixels
    }
}
fun Activity.hideKeyboard(
    view: View, focusActivity: Activity? = null
) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Flags of 0 ask for a plain hide for the window that the view is attached to.
    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    // This step is skipped when focusActivity is null, which is the default.
    focusActivity?.currentFocus?.clearFocus()
}
fun FragmentActivity.showKeyboard(editText: EditText) {
    editText.requestFocus()
    // Unlike hideKeyboard, this is a hard cast, so it throws if the service is not an
    // InputMethodManager.
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    // Moves the cursor to the end of any existing text.
    editText.setSelection(editText.length())
}
fun FragmentActivity.setupTouchHideKeyboard(view: View?) {
    val onTouchEditTextBlock: () -> Unit = TouchHideKeyboardAllViewAction
    val onTouchViewBlock: () -> Unit = TouchHideKeyboardAction
    // EditTexts get no listener, so they keep their own touch handling. Returning false leaves the
    // touch unconsumed, so normal click handling still runs.
    if (view !is EditText && view != null) {
        view.setOnTouchListener { _, _ ->
            onTouchViewBlock.invoke(); hideKeyboard(view, this); false
        }
    }
    // Only direct children are covered, not deeper descendants. Each child that is not an EditText
    // gets the same hide behavior.
    if (view is ViewGroup) {
        (0 until view.childCount).map { view.getChildAt(it) }.forEach { nestedView ->
            if (nestedView !is EditText && nestedView != null) {
                nestedView.setOnTouchListener { _, _ ->
                    onTouchEditTextBlock.invoke(); hideKeyboard(nestedView, this); false
                }
            }
        }
    }
}
