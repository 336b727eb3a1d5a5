/*
 * Pairs a category name with the list of pictures it holds.
 */
package com.ralletia.android.ledlight.data.models

import androidx.annotation.Keep

@Keep
data class Category(
    val name: String,
    val pictures: List<Picture>
)
