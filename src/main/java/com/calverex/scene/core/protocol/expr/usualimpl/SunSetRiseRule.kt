/*
 * Uses one map as the whole expression. The map holds the city ID, the minutes under a key named
 * by the sun type, and that sun type again under "type".
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

class SunSetRiseRule private constructor(cityId: String, type: SunType, minutes: Int): Rule() {

    enum class SunType(val sunType: String) {
        SUNRISE("sunrise"),
        SUNSET("sunset")
    }

    companion object {
        fun newInstance(cityId: String, type: SunType, minutes: Int): SunSetRiseRule {
            return SunSetRiseRule(cityId, type, minutes)
        }
    }

    init {
        // Clearing first leaves the map as the list's only item.
        expr.clear()
        val m = HashMap<String, Any>().apply {
            this["cityId"] = cityId
            this[type.sunType] = minutes
            this["type"] = type.sunType
        }
        expr.add(m)
    }


}
