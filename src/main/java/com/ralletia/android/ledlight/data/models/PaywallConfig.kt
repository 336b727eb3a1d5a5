/*
 * Holds two nullable flags plus optional button text and benefits, which default to null.
 */
package com.ralletia.android.ledlight.data.models

data class PaywallConfig(
    val show_paywall_with_music : Boolean?,
    val show_paywall_add_light : Boolean?,
    val buttonText : String? = null,
    val benefits : List<String>? = null
)
