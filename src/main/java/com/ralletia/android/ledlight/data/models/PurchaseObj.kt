/*
 * Holds the time of a single purchase as a Long.
 */
package com.ralletia.android.ledlight.data.models

data class PurchaseObj(
    val purchaseTime: Long
)
