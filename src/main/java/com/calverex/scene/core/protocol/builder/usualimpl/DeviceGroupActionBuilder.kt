/*
 * Builds an action that targets a device group. build() creates a new ActionBase with the fixed
 * executor from the companion and the stored group id as entity id, and passes both property maps
 * through as given, null included.
 */
package com.calverex.scene.core.protocol.builder.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.builder.IActionBuilder

open class DeviceGroupActionBuilder : IActionBuilder {
    /**
     * Declared nullable, but it starts empty and setGroupId accepts only non-null, so the action's
     * entityId is an empty string until a group is set.
     */
    private var groupId: String? = ""
    private var extraProperty: Map<String, Any?>? = null
    private var executorProperty: Map<String, Any?>? = null

    fun setGroupId(groupId: String): DeviceGroupActionBuilder {
        this.groupId = groupId
        return this
    }

    override fun<T: IActionBuilder> setExecutorProperty(executorProperty: Map<String, Any?>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun<T: IActionBuilder> setExtraProperty(extraProperty: Map<String, Any?>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    override fun build(): Any {
        val actionBase = ActionBase()
        actionBase.actionExecutor = actionExecutor
        actionBase.executorProperty = executorProperty
        actionBase.extraProperty = extraProperty
        actionBase.entityId = groupId
        return actionBase
    }

    companion object DEFAULT {
        const val entityId = "groupId"
        const val actionExecutor = "deviceGroupDpIssue"
    }
}
