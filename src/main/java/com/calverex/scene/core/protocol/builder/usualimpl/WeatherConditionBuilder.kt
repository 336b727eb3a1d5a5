/*
 * Builds a weather condition from a city, a weather type, a Rule and the shared condition
 * settings. Unlike the other condition builders, it takes entityId and entitySubIds from the
 * recorded city ID and weather type rather than from DEFAULT. Only entityType is fixed.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ConditionBase
import com.calverex.scene.core.enumerate.CondType
import com.calverex.scene.core.protocol.builder.IConditionBuilder
import com.calverex.scene.core.protocol.expr.Rule

class WeatherConditionBuilder : IConditionBuilder {
    private var rule: Rule? = null
    private var condType: CondType? = null
    private var extraInfo: Map<String, Any>? = null
    private var cityId: String = ""
    /**
     * Weather type used as entitySubIds; it is an empty string until setWeatherType runs.
     */
    private var wType: String = ""
    private var cityName: String = ""

    companion object DEFAULT {
        const val entityId = "cityId"
        const val entityType = 3
        const val entitySubIds = "weatherType"
        const val entityName = "cityName"
    }

    fun setCityId(cityId: String) = apply {
        this.cityId = cityId
    }

    fun setRule(rule: Rule) = apply {
        this.rule = rule
    }

    fun setWeatherType(weatherType: String) = apply {
        this.wType = weatherType
    }

    fun setCityName(cityName: String) = apply {
        this.cityName = cityName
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
            entityId = this@WeatherConditionBuilder.cityId
            entityType = DEFAULT.entityType
            entitySubIds = this@WeatherConditionBuilder.wType
            // The rule's own expr list becomes the single element, so ValueRule "temp", ">", 30
            // gives [["$temp", ">", 30]]. Without setRule, expr is null.
            expr = this@WeatherConditionBuilder.rule?.let { mutableListOf<Any>(it.expr) }
            condType = this@WeatherConditionBuilder.condType?.type
            extraInfo = this@WeatherConditionBuilder.extraInfo
        }
    }
}
