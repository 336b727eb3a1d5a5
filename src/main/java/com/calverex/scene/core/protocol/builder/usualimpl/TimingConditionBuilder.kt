/*
 * Builds a timer condition. Setters record a time zone, loops, time and date plus the shared
 * condition settings, and build stores them in a new ConditionBase with the fixed timer entity
 * values. Unlike the sunrise builder, this one always produces an expression, even when no timing
 * setter ran; in that case the map holds empty strings.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.TimerRule

class TimingConditionBuilder: IConditionBuilder {
    private var condType: CondType? = null
    private var extraInfo: Map<String, Any>? = null
    /**
     * When this is null or empty, the timeZoneId key is left out of the rule's map.
     */
    private var timeZoneId: String? = null
    private var loops: String = ""
    private var time: String = ""
    private var date: String = ""

    companion object DEFAULT {
        const val entityId = "timer"
        const val entityType = 6
        const val entitySubIds = "timer"
    }

    fun setTimeZoneId(zoneId: String?) = apply {
        timeZoneId = zoneId
    }

    fun setLoops(loops: String) = apply {
        this.loops = loops
    }

    fun setTime(time: String) = apply {
        this.time = time
    }

    fun setDate(date: String) = apply {
        this.date = date
    }

    override fun <T : IConditionBuilder> setCondType(condType: CondType): T {
        this.condType = condType
        return this as T
    }

    override fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T {
        this.extraInfo = extraInfo
        return this as T
    }

    override fun build(): Any {
        return ConditionBase().apply {
            entityId = DEFAULT.entityId
            entityType = DEFAULT.entityType
            entitySubIds = DEFAULT.entitySubIds
            expr = TimerRule.newInstance(timeZoneId, loops, time, date).expr
            // Stays null when setCondType was never called, because only the enum's type is
            // stored.
            condType = this@TimingConditionBuilder.condType?.type
            extraInfo = this@TimingConditionBuilder.extraInfo
        }
    }


}
