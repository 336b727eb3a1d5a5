/*
 * Holds three nullable strings: a light banner's title, subtitle and CTA.
 */
package com.ralletia.android.ledlight.data.models

data class LightBannerConfig(
    val light_banner_title: String?,
    val light_banner_subtitle: String?,
    val light_banner_CTA: String?
)
