/*
 * Builds a geofence condition. Setters store location data, a type, an id, a CondType and an
 * optional extra-info map, and build() turns them into a new ConditionBase with entity type 10 and
 * a one-element expr list taken from the GeofenceRule for the stored type.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.GeofenceRule

class GeofenceConditionBuilder : IConditionBuilder {
    private var geofenceType = ""
    private var address = ""
    private var lat = 0.0
    private var lng = 0.0
    private var radius = 0
    private var geofenceId = ""
    private var extraInfo: Map<String, Any?>? = null
    private var condType: CondType? = null

    override fun <T: IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    fun setAddress(address: String): GeofenceConditionBuilder {
        this.address = address
        return this
    }

    fun setGeofenceId(geofenceId: String): GeofenceConditionBuilder {
        this.geofenceId = geofenceId
        return this
    }

    fun setLat(lat: Double): GeofenceConditionBuilder {
        this.lat = lat
        return this
    }

    fun setLng(lng: Double): GeofenceConditionBuilder {
        this.lng = lng
        return this
    }

    fun setRadius(radius: Int): GeofenceConditionBuilder {
        this.radius = radius
        return this
    }

    fun setGeofenceType(type: String): GeofenceConditionBuilder {
        this.geofenceType = type
        return this
    }

    override fun<T: IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any?>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    /**
     * Shapes the location into nested maps. For example, address "Home", radius 200, lat 31.2 and
     * lng 121.5 give {geotitle=Home, radius=200, center={longitude=121.5, latitude=31.2}}; with no
     * setters called, the values are an empty title, radius 0 and a 0.0, 0.0 centre.
     */
    private fun makeExtraInfo(): Map<String, Any?> {
        val extraInfos = mutableMapOf<String, Any?>()
        extraInfos["geotitle"] = address
        extraInfos["radius"] = radius
        val center = mutableMapOf<String, Double?>()
        center["longitude"] = lng
        center["latitude"] = lat
        extraInfos["center"] = center
        return extraInfos
    }

    override fun build(): Any {
        val conditionBase = ConditionBase()
        conditionBase.entityId = geofenceId
        conditionBase.entityType = entityType
        // Sub ids are the fixed companion string, not a caller value.
        conditionBase.entitySubIds = entitySubIds
        conditionBase.expr = mutableListOf(GeofenceRule.newInstance(geofenceType).expr)
        conditionBase.condType = condType?.type
        // A non-empty caller map replaces the generated one entirely, so address, radius and
        // coordinates then never reach the condition; a null or empty map falls back to
        // makeExtraInfo().
        conditionBase.extraInfo = if (!extraInfo.isNullOrEmpty()) extraInfo else makeExtraInfo()

        return conditionBase
    }

    companion object DEFAULT {
        const val entityType: Int = 10
        const val entityId = "geofenceId"
        const val entityName = "address"
        const val entitySubIds = "condition"
    }
}
