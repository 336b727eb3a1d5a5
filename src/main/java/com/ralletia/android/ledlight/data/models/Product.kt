/*
 * Product record whose every field has a default, so it can be built empty; only position can
 * change afterwards.
 */
package com.ralletia.android.ledlight.data.models

data class Product(
    val productId: String = "",
    val type: String? = null,
    val title: String? = null,
    val name: String? = null,
    val description: String? = null,
    val price: String? = null,
    val price_amount_micros: Long = 0L,
    val price_currency_code: String? = null,
    val skuDetailsToken: String? = null,
    var position: Int? = null
)
