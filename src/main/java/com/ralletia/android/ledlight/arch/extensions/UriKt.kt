/*
 * Decodes an image Uri into a Bitmap through ImageDecoder on Android 9 (P) and later, and through
 * the deprecated MediaStore call on older versions, which the suppression covers.
 */
package com.ralletia.android.ledlight.arch.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

@Suppress("DEPRECATION")
fun Uri.loadBitmap(context: Context): Bitmap? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val source = ImageDecoder.createSource(context.contentResolver, this)
        ImageDecoder.decodeBitmap(source)
    } else {
        MediaStore.Images.Media.getBitmap(context.contentResolver, this)
    }
}
