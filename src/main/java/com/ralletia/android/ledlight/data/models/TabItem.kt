/*
 * Pairs two Int resource values, a title and an icon, for one tab.
 */
package com.ralletia.android.ledlight.data.models

data class TabItem(
    val titleResource: Int,
    val iconResource: Int,
)
