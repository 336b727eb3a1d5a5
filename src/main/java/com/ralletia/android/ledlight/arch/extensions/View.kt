package com.ralletia.android.ledlight.arch.extensions

import android.view.View
import android.widget.CompoundButton
import com.ralletia.android.ledlight.utils.DebounceOnClickListener

/**
 * Clicks closer together than this many milliseconds count once.
 */
private const val CLICK_INTERVAL = 500L

/**
 * Runs [action] on a click, ignoring a repeat click that comes within [CLICK_INTERVAL].
 */
fun View.onClick(action: (View) -> Unit) {
    setOnClickListener(DebounceOnClickListener(CLICK_INTERVAL, action))
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Moves the switch's thumb straight to its state, without the sliding animation.
 */
fun CompoundButton.disableSwitchAnimation() {
    jumpDrawablesToCurrentState()
}
