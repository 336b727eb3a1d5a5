/*
 * Collects a device id, a sub id, a comparison Rule, a CondType and an extra-info map, and build()
 * copies them into a new ConditionBase tagged with entity type 1. Setters return the builder for
 * chaining, and the two overridden setters return it cast to whatever IConditionBuilder subtype
 * the caller names.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.IConditionBuilder
import com.calverex.scene.core.protocol.expr.Rule

class DeviceConditionBuilder : IConditionBuilder {
    /**
     * Because of the empty-string defaults, build() without setDevId or setDpId yields blank ids,
     * not null.
     */
    private var devId: String = ""
    private var devName: String = ""
    private var dpId: String = ""
    private var rule: Rule? = null
    private var condType: CondType? = null
    private var extraInfo: Map<String, Any?>? = null

    override fun <T: IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    fun setDevId(devId: String): DeviceConditionBuilder {
        this.devId = devId
        return this
    }

    fun setDevName(devName: String): DeviceConditionBuilder {
        this.devName = devName
        return this
    }

    fun setDpId(dpId: String): DeviceConditionBuilder {
        this.dpId = dpId
        return this
    }

    fun setRule(rule: Rule): DeviceConditionBuilder {
        this.rule = rule
        return this
    }

    override fun<T: IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any?>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun build(): Any {
        val conditionBase = ConditionBase()
        conditionBase.entityId = devId
        conditionBase.entityType = entityType
        conditionBase.entitySubIds = dpId
        // Only the Rule's expr reaches the condition, wrapped as a one-element list. With no rule
        // set, expr stays null rather than becoming an empty list.
        conditionBase.expr = rule?.let{ mutableListOf(it.expr) }
        conditionBase.condType = condType?.type
        conditionBase.extraInfo = extraInfo

        return conditionBase
    }

    /**
     * build() reads only entityType from here; the condition's entity id and sub ids come from
     * devId and dpId instead.
     */
    companion object DEFAULT {
        const val entityType: Int = 1
        const val entityId = "deviceId"
        const val entityName = "deviceName"
        const val entitySubIds = "dpId"
    }
}
