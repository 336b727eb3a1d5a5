/*
 * Mutable serializable device properties: a bulb list and a version string, both null until set or
 * decoded.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
class CyncDeviceProperty {
    var bulbsArray: ArrayList<BulbsArray>? = null
    var version: String? = null
}
