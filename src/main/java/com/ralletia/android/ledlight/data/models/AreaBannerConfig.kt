/*
 * Plain holder for three nullable banner text fields: title, subtitle and CTA.
 */
package com.ralletia.android.ledlight.data.models

data class AreaBannerConfig(
    val area_banner_title: String?,
    val area_banner_subtitle: String?,
    val area_banner_CTA: String?
)
