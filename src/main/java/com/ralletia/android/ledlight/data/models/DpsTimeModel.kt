/*
 * Pairs an untyped, nullable dps value with a nullable time string, both private.
 */
package com.ralletia.android.ledlight.data.models

data class DpsTimeModel(
    private var dps: Any?,
    private var time: String?
)
