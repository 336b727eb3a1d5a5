/*
 * Generates a Palette asynchronously and hands onResult two colors, dominant then muted. A missing
 * swatch gives TRANSPARENT, and a null palette gives null.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.graphics.Bitmap
import android.graphics.Color
import androidx.palette.graphics.Palette

fun Bitmap.createPaletteAsync(onResult: (List<Int?>) -> Unit) {
    val tempColor = mutableListOf<Int?>()
    val newPalette = Palette.Builder(this)

    newPalette.generate {

            tempColor.add(it?.getDominantColor(Color.TRANSPARENT))
            tempColor.add(it?.getMutedColor(Color.TRANSPARENT))
            onResult(tempColor)
    }
}
