/*
 * Assembles a delay action. Setters store minutes, seconds and two property maps, and build()
 * turns them into a fresh ActionBase whose executor and entity id both come from the companion
 * constants. The delay lengths reach the action only when no executor map was supplied.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.builder.IActionBuilder

open class DelayActionBuilder : IActionBuilder {
    private var extraProperty: Map<String, Any?>? = null
    private var executorProperty: Map<String, Any?>? = null
    private var minutes: Int = 0
    private var seconds: Int = 0

    fun setMinutes(minutes: Int): DelayActionBuilder {
        this.minutes = minutes
        return this
    }
    fun setSeconds(seconds: Int): DelayActionBuilder {
        this.seconds = seconds
        return this
    }

    override fun<T : IActionBuilder> setExecutorProperty(executorProperty: Map<String, Any?>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun<T : IActionBuilder> setExtraProperty(extraProperty: Map<String, Any?>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    override fun build(): Any {
        val actionBase = ActionBase()
        actionBase.actionExecutor = actionExecutor
        // An empty map is treated like null. For example, setMinutes(2).setSeconds(30) with no map
        // gives {minutes="2", seconds="30"}, while any non-empty map is passed on as is and the
        // two counts are dropped.
        if (executorProperty.isNullOrEmpty()) {
            val executorProperties = mutableMapOf<String, Any?>()
            executorProperties["minutes"] = minutes.toString()
            executorProperties["seconds"] = seconds.toString()
            actionBase.executorProperty = executorProperties
        } else {
            actionBase.executorProperty = executorProperty
        }
        actionBase.extraProperty = extraProperty
        actionBase.entityId = entityId

        return actionBase
    }

    companion object DEFAULT {
        const val entityId = "delay"
        const val actionExecutor = "delay"
    }
}
