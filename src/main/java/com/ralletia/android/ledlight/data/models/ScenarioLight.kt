/*
 * Holds one light's saved state within a Scenario and is parcelable so it travels with its parent;
 * the last four fields default to false, zero or empty.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScenarioLight(
    var id: Int,
    var idLight: String,
    var type: Int,
    var name: String,
    var status: Int,
    var color: Int,
    var brightness: Float,
    var isSelected: Boolean = false,
    var room: Int = 0,
    var mac: String = "",
    var accessKey: Int = 0,
    var deviceId: Int = 0
) : Parcelable
