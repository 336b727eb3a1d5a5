/*
 * Pairs a runtime permission string with icon, title and description resource ids and a mutable
 * granted flag, false by default.
 */
package com.ralletia.android.ledlight.data.models

data class RuntimePermission(
    val iconResource: Int,
    val titleResource: Int,
    val descriptionResource: Int,
    val runtimePermission: String,
    var isGranted: Boolean = false
)
