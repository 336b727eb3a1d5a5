/*
 * Drops clicks that come within debounceInterval milliseconds of the last accepted one.
 */
package com.ralletia.android.ledlight.utils

import android.view.View

class DebounceOnClickListener(
    private val debounceInterval: Long,
    private val listenerBlock: (View) -> Unit
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // Skipped clicks leave lastClickTime unchanged: with 500 ms, clicks at 1000, 1300, 1600
        // run, skip, run.
        if (now - lastClickTime >= debounceInterval) {
            lastClickTime = now
            listenerBlock(v)
        }
    }

}
