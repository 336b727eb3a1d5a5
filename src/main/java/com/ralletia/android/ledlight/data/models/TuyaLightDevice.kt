/*
 * Holds one device's id and two string-keyed maps, all mutable and starting empty.
 */
package com.ralletia.android.ledlight.data.models

data class TuyaLightDevice(
    var codeMap: Map<String, String> = LinkedHashMap(),
    var deviceId: String = "",
    var dps: Map<String, Any> = LinkedHashMap()
)
