/*
 * Builds a sunrise/sunset condition. Setters record a city, a minute count, a sun type and the
 * shared condition settings. build writes these into a new ConditionBase along with the fixed
 * entity values from DEFAULT. SunSetRiseRule turns the three recorded values into the expression,
 * so setSunType must run before build for the condition to carry any expr.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.IConditionBuilder
import com.calverex.scene.core.protocol.expr.usualimpl.SunSetRiseRule

class SunRiseSetConditionBuilder: IConditionBuilder {
    private var condType: CondType? = null
    private var extraInfo: Map<String, Any>? = null
    private var cityId: String = ""
    /**
     * Defaults to 0, and cityId defaults to an empty string; both pass into the rule unchanged
     * when their setters never ran.
     */
    private var minutes: Int = 0
    private var sunType: SunSetRiseRule.SunType? = null

    companion object DEFAULT {
        const val entityId = "sunsetriseTimer"
        const val entityType = 16
        const val entitySubIds = "sunsetriseTimer"
        const val entityName = "cityName"
    }

    fun setCityId(cityId: String) = apply {
        this.cityId = cityId
    }

    fun setMinutes(minutes: Int) = apply {
        this.minutes = minutes
    }

    fun setSunType(sunType: SunSetRiseRule.SunType) = apply {
        this.sunType = sunType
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
            // expr is only set when a sun type was chosen
            this@SunRiseSetConditionBuilder.sunType?.let {
                // Example: city "c1", SUNSET and 30 give a single map {cityId=c1, sunset=30,
                // type=sunset}.
                expr = SunSetRiseRule.newInstance(cityId, it, minutes).expr
            }
            condType = this@SunRiseSetConditionBuilder.condType?.type
            extraInfo = this@SunRiseSetConditionBuilder.extraInfo
        }
    }


}
