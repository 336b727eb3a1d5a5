/*
 * Carries four numbered headline and subtitle pairs plus video fields; all are nullable except
 * timeButtonVideoActive, which needs a value.
 */
package com.ralletia.android.ledlight.data.models

data class OnBoardingConfig(
    val headline_1 : String?,
    val subtitle_1 : String?,
    val headline_2 : String?,
    val subtitle_2 : String?,
    val headline_3 : String?,
    val subtitle_3 : String?,
    val headline_4 : String?,
    val subtitle_4 : String?,
    val videoStatus : Int?,
    val videoUrl: String?,
    val timeButtonVideoActive : Int,
)
