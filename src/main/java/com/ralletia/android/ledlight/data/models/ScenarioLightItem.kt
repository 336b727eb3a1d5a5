/*
 * Pairs an optional room with a scenario light that can be reassigned; both start null.
 */
package com.ralletia.android.ledlight.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScenarioLightItem(
    val room: Room? = null,
    var light: ScenarioLight? = null,
) : Parcelable
