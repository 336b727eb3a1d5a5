/*
 * Function object that takes a list of color ints and does nothing when invoked.
 */
package com.ralletia.android.ledlight.arch.extensions

internal object CreatePaletteAsyncAction : (List<Int>) -> Unit {
    override fun invoke(p1: List<Int>) {
    }
}
