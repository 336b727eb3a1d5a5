/*
 * No-op function object run on touches of a ViewGroup's direct children.
 */
package com.ralletia.android.ledlight.arch.extensions

internal object TouchHideKeyboardAllViewAction : () -> Unit {
    override fun invoke() {
    }
}
