/*
 * Collects a push-notification action's settings through chained setters, and build copies them
 * into a new ActionBase. The builder keeps its fields, so each build call returns a fresh
 * ActionBase that holds the current values and the same map references.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.builder.IActionBuilder

/**
 * 通知手机消息
 */
class NotifyActionBuilder: IActionBuilder {
    private var notifyType: String? = null
    private var executorProperty: Map<String, Any>? = null
    private var extraProperty: Map<String, Any>? = null

    companion object DEFAULT {
        const val actionExecutor = "appPushTrigger"
    }

    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: Map<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: Map<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    fun setNotifyType(notifyType: String) = apply {
        this.notifyType = notifyType
    }

    override fun build(): Any {
        return ActionBase().apply {
            // The executor comes from setNotifyType, so it stays null if that setter was never
            // called.
            this.actionExecutor = this@NotifyActionBuilder.notifyType
            this.executorProperty = this@NotifyActionBuilder.executorProperty
            this.extraProperty = this@NotifyActionBuilder.extraProperty
        }
    }
}
