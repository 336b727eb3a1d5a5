/*
 * No-op function object that setupTouchHideKeyboard runs on touches of the top-level view.
 */
package com.ralletia.android.ledlight.arch.extensions

internal object TouchHideKeyboardAction : () -> Unit {
    override fun invoke() {
    }
}
