/*
 * Wraps an optional list of brand strings that defaults to null.
 */
package com.ralletia.android.ledlight.data.models

import androidx.annotation.Keep

@Keep
data class BrandConfig(
    val brands: List<String>? = null
)
