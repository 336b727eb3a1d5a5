/*
 * Holds add-light settings: a connect type, three subtitle strings, a Tuya paywall flag and a
 * light limit.
 */
package com.ralletia.android.ledlight.data.models

data class AddLightConfig(
    val connect_type: String,
    val manufacturer_type_subtitle: String,
    val ble_type_subtitle: String,
    val tuya_type_subtitle: String,
    val is_show_paywall_tuya_type: Boolean,
    val light_limit: Int
)
