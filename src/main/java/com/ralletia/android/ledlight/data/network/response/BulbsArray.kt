/*
 * Serializable mutable holder of a MAC string and device ID, both null until set.
 */
package com.ralletia.android.ledlight.data.network.response

import kotlinx.serialization.Serializable

@Serializable
class BulbsArray {
    var mac: String? = null
    var deviceID: Long? = null
}
